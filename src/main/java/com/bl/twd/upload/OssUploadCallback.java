package com.bl.twd.upload;

import com.bl.twd.oss.UploadCallback;

/**
 * The upload result callback under the name the uploads of CloudUploader use; the same as
 * UploadCallback.
 */
public interface OssUploadCallback extends UploadCallback {
}
