/*
 * Lists TextBean entries as single text rows that show each item's content, with the text view set
 * up for child clicks.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatExpAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TextBean, ChatExpAdapter.ChatExpHolder> {
    public ChatExpAdapter() {
        super(R.layout.item_chat_exp);
        // Registering tv lets taps on it reach the adapter's item child click listener.
        addChildClickViewIds(R.id.tv);
    }

    @Override
    protected void convert(@NonNull ChatExpHolder holder, TextBean item) {
        holder.text.setText(item.content);
    }

    static class ChatExpHolder extends BaseViewHolder {
        private final TextView text = (TextView) findView(R.id.tv);

        public ChatExpHolder(@NonNull View view) {
            super(view);
        }
    }
}
