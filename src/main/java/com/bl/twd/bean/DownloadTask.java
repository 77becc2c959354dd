package com.bl.twd.bean;

/**
 * A piece of background music being fetched: where from and to, its progress and state.
 * sourceType says where the file comes from: Raw (the bundled track), Store (downloaded) or
 * Local.
 */
public class DownloadTask {
    public enum DownloadState {
        Waiting, Downloading, Paused, Finished, Failed
    }

    public enum SourceType {
        Raw, Store, Local
    }

    public String id;
    /** The key its list row is registered under: the music id. */
    public String tag;
    public String name;
    public String url;
    public String path;
    /** Size in MB. */
    public String size;
    /** Price in coins. */
    public int score;
    public int rawResId;
    public long delayMs;
    public long downloadedBytes;
    public long totalBytes;
    public DownloadState state = DownloadState.Waiting;
    /** The same state, under the name the music tab reads. */
    public DownloadState status = DownloadState.Waiting;
    public SourceType sourceType = SourceType.Store;
}
