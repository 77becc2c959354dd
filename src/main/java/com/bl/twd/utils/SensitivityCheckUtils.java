package com.bl.twd.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bl.twd.api.TextChecker;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.TextCheckListener;

import java.util.List;

/**
 * Sensitive-word checks of user text through the moderation client (TextChecker). Its result
 * codes: 0 passed, 1 flagged (with the words), 2 the check could not be made. The RequestCallback2
 * forms answer on the main thread: onSuccess(text) when the text may go on, onFailed("200", words)
 * when it is flagged.
 */
public class SensitivityCheckUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The raw check; the listener is called on the worker thread.
     */
    public static void sensitivityCheck(Context context, String text, TextCheckListener listener) {
        new TextChecker(context).checkText(text, listener);
    }

    /**
     * The pre-check of a creation request. With check false (the request carries no narration
     * text of the user's) it passes at once. When the checker cannot be reached the text passes
     * too: the server checks it again and answers with illegalTexts.
     */
    public static void tweetSensitivityCheck(Context context, String text, boolean check, RequestCallback2 callback) {
        if (!check) {
            MAIN.post(() -> callback.onSuccess(text));
            return;
        }
        sensitivityCheck(context, text, (type, words, joined) -> MAIN.post(() -> {
            if (type == 1) {
                callback.onFailed("200", words);
            } else {
                callback.onSuccess(text);
            }
        }));
    }

    /**
     * The sensitive-word tool: passes only on a completed clean check.
     */
    public static void tweetSensitivityCheck2(Context context, String text, RequestCallback2 callback) {
        sensitivityCheck(context, text, (type, words, joined) -> MAIN.post(() -> {
            if (type == 0) {
                callback.onSuccess(text);
            } else if (type == 1) {
                callback.onFailed("200", words);
            } else {
                Toast.makeText(context, "检测失败,请重试", Toast.LENGTH_SHORT).show();
                callback.onFailed("检测失败", (List<String>) null);
            }
        }));
    }
}
