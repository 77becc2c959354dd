/*
 * Binds each second-level category to an item_tools_child row, writing only its name.
 * BaseQuickAdapter supplies the list and the holder creation.
 */
package com.bl.twd.aiui.adapter;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.CategoryTwo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The tools of one tools-page group, shown by name.
 */
public class ToolsListChildAdapter extends BaseQuickAdapter<CategoryTwo, BaseViewHolder> {

    public ToolsListChildAdapter() {
        super(R.layout.item_tools_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CategoryTwo item) {
        holder.setText(R.id.tvName, item.getName());
    }
}
