/*
 * Lists TextBean rows that may each carry a paired bean in mTextBean, which appears as a second
 * text and icon in the same row. Selection can target either the row bean or its paired bean. An
 * isChild value of 2 targets the paired bean, and any other value targets the row bean. Mode 0
 * makes selectItem pick a single item through selectSingle; any other mode toggles items.
 * getSelectedItems and getSelectedTitles read the flags back in list order, checking each row bean
 * before its paired bean.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class TextSelectAdapter2 extends ItemListAdapter<TextBean> {

    //0单选 1多选
    private int mode = 0;

    public TextSelectAdapter2(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectSingle(int pos, int isChild) {
        for (int i = 0, size = getItems().size(); i < size; i++) {
            TextBean item = getItems().get(i);
            item.selected = false;
            if (item.mTextBean != null) {
                item.mTextBean.selected = false;
            }
        }
        if (isChild == 2) {
            getItems().get(pos).mTextBean.selected = true;
        } else {
            getItems().get(pos).selected = true;
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void toggleSelect(int pos, int isChild) {
        // Flips only the target flag and keeps every other selection, which gives multi-select.
        if (isChild == 2) {
            getItems().get(pos).mTextBean.toggleSelected();
        } else {
            getItems().get(pos).toggleSelected();
        }
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Joins the titles of the selected items with "、" and deletes the trailing separator. For
     * example, titles A and B give "A、B", and no selection gives an empty string.
     */
    public String getSelectedTitles() {
        StringBuilder result = new StringBuilder();
        List<TextBean> textBeans = getSelectedItems();
        for (int i = 0, size = textBeans.size(); i < size; i++) {
            result.append(textBeans.get(i).title).append("、");
        }
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoubleTextHolder();
    }

    /**
     * The row bean is checked before its paired bean. In mode 0 the method returns at the first
     * set flag, so the list holds at most one item even if several flags were set elsewhere.
     */
    public List<TextBean> getSelectedItems() {
        List<TextBean> selectedList = new ArrayList<>();
        for (int i = 0, size = getItems().size(); i < size; i++) {
            TextBean item = getItems().get(i);
            if (item.selected) {
                selectedList.add(item);
                if (mode == 0) {
                    return selectedList;
                }
            }
            if (item.mTextBean != null && item.mTextBean.selected) {
                selectedList.add(item.mTextBean);
                if (mode == 0) {
                    return selectedList;
                }
            }
        }
        return selectedList;
    }

    /**
     * Chooses the selection rule from the current mode. Changing the mode does not touch flags
     * that are already set.
     */
    public void selectItem(int position, int isChild) {
        if (mode == 0) {
            selectSingle(position, isChild);
        } else {
            toggleSelect(position, isChild);
        }
    }

    private final class DoubleTextHolder extends BaseItemViewHolder {
        private final TextView contentTv;
        private final TextView contentTv2;
        private final ImageView ivSelect;
        private final ImageView ivSelect2;

        {
            contentTv = findViewById(R.id.content_tv);
            contentTv2 = findViewById(R.id.content_tv2);
            ivSelect = findViewById(R.id.iv);
            ivSelect2 = findViewById(R.id.iv2);
        }

        private DoubleTextHolder() {
            super(R.layout.item_text_select_double);
        }

        @Override
        public void bind(final int position) {
            // The paired views are shown or hidden on every bind, because a recycled holder may
            // still show the previous row's paired bean. Only the paired icon gets its image from
            // imgId; the row icon only reflects its selected state.
            TextBean textBean = getItemAt(position);
            contentTv.setText(textBean.title);
            ivSelect.setSelected(textBean.selected);
            if (textBean.mTextBean != null) {
                contentTv2.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.VISIBLE);
                contentTv2.setText(textBean.mTextBean.title);
                ivSelect2.setImageResource(textBean.mTextBean.imgId);
                ivSelect2.setSelected(textBean.mTextBean.selected);
            } else {
                contentTv2.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.GONE);
            }
        }
    }
}
