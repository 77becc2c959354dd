/*
 * Reads every audio entry of the media store's external volume into Mp3Info objects, newest first,
 * and formats millisecond durations for display.
 */
package com.bl.twd.manager.bean;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bl.twd.network.bean.Mp3Info;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The audio files on the device, from the media store.
 */
public class LocalMusic {

    public static List<Mp3Info> getMp3Infos(Context context) {
        List<Mp3Info> list = new ArrayList<>();
        // The getters below read columns by index, so their indexes must follow this order.
        String[] projection = {
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED};
        // One formatter serves the whole loop, and it uses the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Try-with-resources closes the cursor; a null cursor from the resolver yields an empty
        // list.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                Mp3Info info = new Mp3Info();
                info.setTitle(cursor.getString(0));
                info.setArtist(cursor.getString(1));
                info.setFileName(cursor.getString(2));
                info.setUrl(cursor.getString(3));
                info.setDuration(cursor.getLong(4));
                // DATE_ADDED is in seconds, hence the factor 1000 for Date's milliseconds.
                info.setCreateTime(format.format(new Date(cursor.getLong(5) * 1000)));
                list.add(info);
            }
        }
        return list;
    }

    /**
     * A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatTime(long millis) {
        // 3725000 ms is 3725 s with hours 1, so the result is 1:02:05; 65000 ms has no hours and
        // gives 01:05.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
