/*
 * Adapts two parallel string lists for a ListView. The row count comes from the names list, and
 * each row binds the name and the tip at the same index. A ButterKnife view holder is kept in each
 * row's tag, so recycled rows skip the view lookups.
 */
package com.bl.twd.aiui.activity.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;

import java.util.List;

/**
 * One row per requested permission: its name and the reason the app gives for it. Names and tips
 * are index-aligned.
 */
public class PermissionAdapter extends BaseAdapter {

    /**
     * Held to inflate rows, so it must be able to supply a LayoutInflater.
     */
    Context context;
    List<String> tips;
    List<String> permissionNames;

    public PermissionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Neither setter calls notifyDataSetChanged, so a list set after the adapter is attached shows
     * only on the next refresh.
     */
    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setPermissionNames(List<String> permissionNames) {
        this.permissionNames = permissionNames;
    }

    @Override
    public int getCount() {
        // Null names mean no rows. Tips never change the count, so surplus tips are never shown.
        return permissionNames == null ? 0 : permissionNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below getCount. It returns the name, not the tip.
        return permissionNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is offered for reuse. A reused row brings back the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_permission, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mPermissionTv.setText(permissionNames.get(position));
        // A missing tip leaves the row with the name only.
        holder.mTipTv.setText(tips != null && position < tips.size() ? tips.get(position) : "");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_permission_tv)
        TextView mPermissionTv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
