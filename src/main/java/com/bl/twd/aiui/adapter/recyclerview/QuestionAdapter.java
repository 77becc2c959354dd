/*
 * Turns plain question strings into TextBean items and shows each one's content in an
 * item_chat_exp row. setItems replaces the whole list, and setItemClickListener forwards to the
 * base adapter's item-click hook.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample questions of an assistant. Each question is held as a TextBean whose content is the
 * question text.
 */
public class QuestionAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.item_chat_exp);
    }

    public void setItems(List<String> questions) {
        List<TextBean> beans = new ArrayList<>();
        // An empty list of questions clears all rows.
        for (String question : questions) {
            TextBean bean = new TextBean(question);
            // content is set explicitly because convert reads content, not whatever the
            // constructor fills in.
            bean.content = question;
            beans.add(bean);
        }
        setList(beans);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        holder.setText(R.id.tv, item.content);
    }
}
