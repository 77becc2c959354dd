package com.bl.twd.aiui.activity;

import android.content.Context;
import android.content.Intent;

import com.bl.twd.aiui.activity.main.GalleryFilmActivity2;

/**
 * Opens the text-to-video screen (图文成片) with a text to start from, as the novel detail's
 * "create" button does.
 */
public class AiTextNavigator {

    public static void openAiText(Context context, String text) {
        Intent intent = new Intent(context, GalleryFilmActivity2.class);
        intent.putExtra("key", text);
        context.startActivity(intent);
    }
}
