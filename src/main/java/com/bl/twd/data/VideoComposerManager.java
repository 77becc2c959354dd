/*
 * Holds one process-wide instance that keeps the MusicDbHelper for the first context it is asked
 * with.
 */
package com.bl.twd.data;

import android.content.Context;

public class VideoComposerManager {

    private static VideoComposerManager instance;
    MusicDbHelper store;

    public VideoComposerManager(Context context) {
        this.store = MusicDbHelper.getInstance(context);
    }

    /**
     * Synchronized, so concurrent first calls create one instance; later contexts are ignored.
     */
    public static synchronized VideoComposerManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoComposerManager(context);
        }
        return instance;
    }

}
