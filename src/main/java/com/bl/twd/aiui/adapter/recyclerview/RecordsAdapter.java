package com.bl.twd.aiui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.db.entity.HistoryRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Collected messages, each with the assistant's avatar, the text and the time it was saved. Pages
 * are appended through the load-more module.
 */
public class RecordsAdapter extends BaseQuickAdapter<HistoryRecord, BaseViewHolder> implements LoadMoreModule {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");

    public RecordsAdapter() {
        super(R.layout.item_records);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryRecord record) {
        holder.setImageResource(R.id.head_iv, R.mipmap.icon_role_left);
        holder.setText(R.id.content_tv, record.text);
        holder.setText(R.id.time_tv, dateFormat.format(new Date(record.time)));
    }
}
