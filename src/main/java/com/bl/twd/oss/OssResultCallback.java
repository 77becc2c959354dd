package com.bl.twd.oss;

/**
 * The upload result callback under the name the time-limited upload uses; the same as
 * UploadCallback.
 */
public interface OssResultCallback extends UploadCallback {
}
