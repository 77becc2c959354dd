/*
 * Renders a chat conversation and types assistant replies out one character at a time. Each row
 * picks a holder by role: user text, assistant text, or an animated placeholder for any other
 * role. appendText queues incoming text chunks and, when nothing is typing, finds the assistant
 * row's TextView and calls startTyping. The runnable started there appends a character every
 * TYPING_DELAY_MS, mirrors the text into the row's StreamInfo and walks the queue until it runs
 * out. The typing and streamDone flags are shared by that runnable, the holders' menu visibility
 * and callers, and finishReply resets them.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.callback.LoadCallback;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.StreamInfo;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.TextColorSizeHelper;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

public class ChatAdapter extends ItemListAdapter<StreamInfo> implements HandlerHost, ToastHelper {

    /**
     * Values returned by getItemViewType. Any role other than user or assistant maps to
     * VIEW_TYPE_NONE and gets an AnimHolder.
     */
    private static final int VIEW_TYPE_USER = 1;
    private static final int VIEW_TYPE_ASSISTANT = 0;
    private static final int VIEW_TYPE_NONE = -1;
    public static final long TYPING_DELAY_MS = 50L;

    /**
     * Must be set through setListener before typing starts, because onStart and onStop are called
     * on it without a null check.
     */
    StreamListener listener;
    /**
     * Optional. Its onStart is called once the whole queue has been typed.
     */
    private LoadCallback loadCallback;

    public ChatAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Queue of chunks waiting to be typed. pendingIndex points at the chunk in progress and is
     * only reset by finishReply().
     */
    private List<String> pendingTexts = new ArrayList<>();
    private volatile int pendingIndex = 0;
    /**
     * typing stays true from startTyping until the queue runs out or finishReply runs. While it is
     * true, appendText only queues text.
     */
    private volatile boolean typing = false;
    /**
     * TextHolder shows its menu only while both streamDone and typing are false.
     */
    private volatile boolean streamDone = false;
    /**
     * Holds the last chunk typed to its end. A chunk equal to it is skipped instead of being typed
     * again.
     */
    private String lastTyped = null;
    private void postScrollBottom(){
        // Sends a CouponMp3Holder marked SCROLL_BOTTOM on the RxBus refresh tag after each typing
        // step.
        RxBus.get().post("refresh",new CouponMp3Holder("SCROLL_BOTTOM"));
    }

    /**
     * The typing guard turns a second call into a no-op while a loop is running, so only one loop
     * writes into the TextView.
     */
    final synchronized void startTyping(final int position, final TextView holder) {
        if (typing) {
            return;
        }
        typing = true;
        listener.onStart();
        postDelayed(new Runnable() {
            int charIndex = 0;
            // Starts at pendingIndex, which after a finished queue still points at the last typed
            // chunk. That chunk equals lastTyped, so the first run skips it and advance moves on
            // to the newly appended one.
            String currentText = pendingTexts.get(pendingIndex);

            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // Empty chunks and a repeat of lastTyped are not typed; control goes straight to
                // advance.
                if (!StringUtil.isEmpty(currentText) && !currentText.equals(lastTyped)) {
                    if (charIndex < currentText.length()) {
                        // The next text is built from what the TextView already shows, so earlier
                        // chunks are kept and extended by one character.
                        String content = holder.getText().toString() + currentText.charAt(charIndex);
                        int first = content.indexOf("```");
                        // A fence counts only when it starts after the first character. With a
                        // single fence the span runs to the end: for "ab```x", first and last are
                        // both 2, so last becomes 6 and copyStr is "```x".
                        if(first>0) {

                            int last  = content.lastIndexOf("```");
                            if(first == last){
                                last = content.length();
                            }
                            List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
                            String copyStr = content.substring(first,last);

                            // The code part gets a 16dp green clickable span. Tapping it copies
                            // copyStr, fences included, and shows a toast.
                            spanInfoList.add(new TextColorSizeHelper.SpanInfo(copyStr,
                                    com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(getContext(), 16.0F),
                                    Color.parseColor("#43B478"),
                                    new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            ClipboardHelper.getInstance().copyWithPermission(getContext(), copyStr);
                                            showShort("复制成功");
                                        }
                                    }, false, false));
                            holder.setText(TextColorSizeHelper.getTextSpan(getContext(), content, spanInfoList));
                            holder.setMovementMethod(LinkMovementMethod.getInstance());
                        }else{
                            holder.setText(content);
                        }

                        // The guard keeps the write-back inside the list in case rows were
                        // removed, so a later rebind shows the typed text.
                        if (position < getItemCount()) {
                            getItemAt(position).setContent(holder.getText().toString());
                        }
                        charIndex++;
                        // Reschedules this same runnable, so charIndex and currentText carry over
                        // between characters.
                        postDelayed(this, TYPING_DELAY_MS);
                    } else {
                        lastTyped = currentText;
                        advance();
                    }
                } else {
                    advance();
                }
                postScrollBottom();
            }

            private void advance() {
                // Compares against the live queue size, so chunks added while typing is true are
                // picked up by this runnable without another startTyping.
                if (pendingIndex < pendingTexts.size() - 1) {
                    pendingIndex++;
                    charIndex = 0;
                    currentText = pendingTexts.get(pendingIndex);
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    // 所有文本都已完成打字
                    typing = false;
                    if (position < getItemCount()) {
                        getItemAt(position).setContent(holder.getText().toString());
                    }
                    if(loadCallback!=null){
                        loadCallback.onStart();
                    }

                    listener.onStop();
                }
            }
        }, TYPING_DELAY_MS);
    }

    /**
     * Queues the chunk and starts typing when idle. The first post scrolls so the row gets laid
     * out, and the nested post looks up its holder afterwards. If no TextHolder is found, the
     * chunk just stays queued.
     */
    public synchronized void appendText(String text, final int position) {
        pendingTexts.add(text);
        if (!typing) {
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerView().scrollToPosition(position);
                    getRecyclerView().post(new Runnable() {
                        @Override
                        public void run() {
                            // If no TextHolder is found, typing stays false, so the next
                            // appendText call tries again.
                            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
                            if (holder instanceof TextHolder) {
                                startTyping(position, ((TextHolder) holder).contentTv);
                            }
                            if (holder instanceof AnimHolder) {
                            }
                            if (holder instanceof UserHolder) {
                            }
                        }
                    });
                }
            });
        }
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    @Override
    public int getItemViewType(int position) {
        StreamInfo streamInfo = getItemAt(position);
        // "user" maps to 1, "assistant" to 0, and any other role, null included, to -1.
        return "user".equals(streamInfo.getRole())?VIEW_TYPE_USER:"assistant".equals(streamInfo.getRole())?VIEW_TYPE_ASSISTANT:VIEW_TYPE_NONE;
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ASSISTANT:
                return new TextHolder();
            case VIEW_TYPE_USER:
                return new UserHolder();

            default:
                return new AnimHolder();
        }
    }

    @Override
    public void cancelAll() {
        // Runs HandlerHost's default cancelAll first, then resets the typing state through
        // finishReply.
        HandlerHost.super.cancelAll();
        finishReply();
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Clears the queue and sets streamDone to true, which marks the reply as finished.
     */
    public  void finishReply(){
        // Also rewinds pendingIndex and clears lastTyped, so the next appendText begins a fresh
        // queue at index 0.
        pendingTexts.clear();
        pendingIndex =0;
        typing = false;
        streamDone = true;
        lastTyped = null;
    }

    public void setListener(StreamListener listener) {
        this.listener = listener;
    }

    public void setStreamDone(boolean streamDone) {
        this.streamDone = streamDone;
    }

    public boolean isTyping() {
        return typing;
    }

    public boolean isStreamDone() {
        return streamDone;
    }

    public interface StreamListener {
        void onStart();
        void onStop();
    }

    final class UserHolder extends BaseItemViewHolder {

        private final TextView contentTv = (TextView) findViewById(R.id.content_tv);
        private final ImageView headIv = (ImageView) findViewById(R.id.head_iv);

        private UserHolder() {
            super(R.layout.item_chat_right);
        }

        @Override
        public void bind(int position) {
            StreamInfo streamInfo = getItemAt(position);
            contentTv.setText(streamInfo.getContent());
            // Every user row shows the shared UserProfile photo, with a gray head placeholder
            // while it loads.
            ImageLoader.with(getContext()).placeholder(R.mipmap.icon_head_gray).load(UserProfile.getInstance().photo).into(headIv);
        }
    }

    final class AnimHolder extends BaseItemViewHolder {

        private final ImageView animIv = (ImageView) findViewById(R.id.anim_iv);
        /**
         * The cast requires anim_iv's drawable to be an AnimationDrawable.
         */
        private final AnimationDrawable animation = (AnimationDrawable) animIv.getDrawable();
        private AnimHolder() {
            super(R.layout.item_chat_letf_anim);
        }

        @Override
        public void bind(int position) {
            // Stopping, rewinding to frame 0 and starting again makes a recycled holder replay the
            // animation from the beginning.
            animation.stop();
            animation.selectDrawable(0);
            animation.start();
        }
    }

    final class TextHolder extends BaseItemViewHolder {
        final TextView contentTv = (TextView) findViewById(R.id.content_tv);
        private final LinearLayout menuLayout = (LinearLayout) findViewById(R.id.menu_ll);

        private TextHolder() {
            super(R.layout.item_chat_letf);
        }
        @Override
        public void bind(final int position) {
            StreamInfo streamInfo = getItemAt(position);
            // Uses the same fence rule as the typing loop, except every ``` is removed from both
            // the copied text and the shown text.
            int first = streamInfo.getContent().indexOf("```");
            if(first>0) {

                int last  = streamInfo.getContent().lastIndexOf("```");
                if(first == last){
                    last = streamInfo.getContent().length();
                }
                List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
                String copyStr = streamInfo.getContent().substring(first,last).replaceAll("```","");
                spanInfoList.add(new TextColorSizeHelper.SpanInfo(copyStr,
                        com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(getContext(), 16.0F),
                        Color.parseColor("#43B478"),
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Logger.debug("dddd");
                                ClipboardHelper.getInstance().copyWithPermission(getContext(), copyStr);
                                showShort("复制成功");
                            }
                        }, false, false));
                contentTv.setText(TextColorSizeHelper.getTextSpan(getContext(), streamInfo.getContent().replaceAll("```",""), spanInfoList));
                contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                contentTv.setText(streamInfo.getContent());
            }

            // The menu appears only when the reply is neither finished nor being typed.
            if (!streamDone && !typing ) {
                menuLayout.setVisibility(View.VISIBLE);
            } else {
                menuLayout.setVisibility(View.GONE);
            }
            Logger.debug(streamInfo.getContent());
        }
    }
}
