package com.bl.twd.oss;

/**
 * The uploads of the creation screens (pictures and videos for generate_video,
 * video_second_creation, remove_subtitle, AIDraw …), through OssUploader.
 */
public class VideoOssUploader {

    private static volatile VideoOssUploader instance;

    public static VideoOssUploader getInstance() {
        if (instance == null) {
            synchronized (VideoOssUploader.class) {
                if (instance == null) {
                    instance = new VideoOssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Stores localPath as <category>/<objectKey>.<extension>. extra is not used.
     */
    public void upload(String localPath, String category, String objectKey, String extension, String extra,
                       UploadCallback callback) {
        OssUploader.getInstance().upload(localPath, category, OssUploader.objectName(objectKey, extension), callback);
    }
}
