package com.bl.twd.aiui.adapter.recyclerview;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.Bills;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Expense records: what each one was for and when it happened.
 */
public class BillsAdapter extends BaseQuickAdapter<Bills.HistoryBean, BaseViewHolder> {

    public BillsAdapter() {
        super(R.layout.item_expend_records);
    }

    /**
     * Replaces the shown records; a null list shows none.
     */
    public void setData(List<Bills.HistoryBean> list) {
        setList(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Bills.HistoryBean bean) {
        holder.setText(R.id.title_tv, bean.getDescription());
        holder.setText(R.id.time_tv, bean.getTime());
    }
}
