/*
 * Lists PersonalInfo records in a ListView, one row each showing the record's content and time. A
 * ButterKnife view holder is stored in each row's tag. setData replaces the whole list and
 * refreshes at once.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.network.bean.PersonalInfo;

import java.util.List;

/**
 * Rows of the personal-information record: what was collected and when.
 */
public class HistoryAdapter extends BaseAdapter {

    Context context;
    List<PersonalInfo> data;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list rather than copying it. Passing null empties the view, because
     * getCount then returns 0.
     */
    public void setData(List<PersonalInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is offered for reuse, and its holder is kept in the tag
        // for later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Content and time are shown as stored, with no formatting applied.
        PersonalInfo info = data.get(position);
        holder.mContentTv.setText(info.content);
        holder.mTimeTv.setText(info.time);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_content_tv)
        TextView mContentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
