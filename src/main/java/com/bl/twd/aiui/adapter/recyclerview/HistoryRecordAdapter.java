/*
 * Displays saved history records as their content text and a formatted timestamp. It supports the
 * list library's load-more paging through LoadMoreModule. The delete view is registered as a child
 * click target, so the owner handles deletions through the adapter's child click listener.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.db.entity.HistoryRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryRecordAdapter extends BaseQuickAdapter<HistoryRecord, HistoryRecordAdapter.HistoryViewHolder>
        implements LoadMoreModule {

    /**
     * The pattern puts three spaces between the date and the time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
    /**
     * One Date is reused for every bind. convert sets its time before formatting, so no value
     * carries over between rows.
     */
    private Date date = new Date();

    public HistoryRecordAdapter() {
        super(R.layout.item_history_records);
        addChildClickViewIds(R.id.item_history_delete);
    }

    @Override
    protected void convert(@NonNull HistoryViewHolder holder, HistoryRecord bean) {
        TextView content = holder.getView(R.id.item_history_content);
        TextView time = holder.getView(R.id.item_history_time);
        content.setText(bean.content);
        // Date.setTime reads bean.time as milliseconds since the epoch.
        date.setTime(bean.time);
        time.setText(dateFormat.format(date));
    }

    static class HistoryViewHolder extends BaseViewHolder {

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
