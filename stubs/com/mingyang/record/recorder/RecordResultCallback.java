// Stand-in for com.mingyang.record's recording result callback (a private library that can't be
// had here).
package com.mingyang.record.recorder;

public interface RecordResultCallback extends RecordCallback {
}
