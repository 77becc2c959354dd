package com.bl.twd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Shows a streamed answer as if it were typed: each text handed to {@link #setTypingText(String)}
 * is queued and appended a few characters at a time. The send flag marks a request that has
 * been sent and not yet answered. Whenever the queue has been typed out, the
 * {@link StreamListener} is told.
 */
public class StreamEditText extends AppCompatEditText {

    public interface StreamListener {
        void onFinished();
    }

    private static final long TYPE_DELAY_MS = 30;
    private static final int CHARS_PER_STEP = 2;

    private final StringBuilder pending = new StringBuilder();
    private boolean send;
    private boolean typing;
    private StreamListener streamListener;

    private final Runnable typeStep = new Runnable() {
        @Override
        public void run() {
            if (pending.length() == 0) {
                typing = false;
                if (streamListener != null) {
                    streamListener.onFinished();
                }
                return;
            }
            int n = Math.min(CHARS_PER_STEP, pending.length());
            // Keeps a surrogate pair together.
            if (n < pending.length() && Character.isHighSurrogate(pending.charAt(n - 1))) {
                n++;
            }
            String part = pending.substring(0, n);
            pending.delete(0, n);
            append(part);
            postDelayed(this, TYPE_DELAY_MS);
        }
    };

    public StreamEditText(Context context) {
        super(context);
    }

    public StreamEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Queues text to be typed after what is already queued. */
    public void setTypingText(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        pending.append(text);
        if (!typing) {
            typing = true;
            post(typeStep);
        }
    }

    /** Stops typing, drops what is queued and clears the text for a new answer. */
    public void resetTyping() {
        removeCallbacks(typeStep);
        pending.setLength(0);
        typing = false;
        setText("");
    }

    public boolean isTyping() {
        return typing;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public boolean isSending() {
        return send;
    }

    public void setOnStreamListener(StreamListener listener) {
        this.streamListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(typeStep);
        typing = false;
        super.onDetachedFromWindow();
    }
}
