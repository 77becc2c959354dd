// Stand-in for com.mingyang.record's recording callback (a private library that can't be had
// here): gets the path of the finished recording.
package com.mingyang.record.recorder;

public interface RecordCallback {
    void onResult(String path);
}
