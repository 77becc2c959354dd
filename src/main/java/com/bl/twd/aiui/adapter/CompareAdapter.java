/*
 * Shows a ListView of word comparison results, one row per CompareInfos in the list given to
 * setCompareInfos, with each word beside its score as a percentage. Rows are reused through a
 * CompareViewHolder stored in the view's tag.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bl.twd.R;
import com.bl.twd.network.bean.CompareInfos;
import com.bl.twd.utils.Utils;

import java.util.List;

public class CompareAdapter extends BaseAdapter {

    Context context;
    List<CompareInfos> compareInfos;

    public CompareAdapter(Context context) {
        this.context = context;
    }

    public void setCompareInfos(List<CompareInfos> compareInfos) {
        // Stores the reference only, so notifyDataSetChanged is needed before a visible list
        // refreshes.
        this.compareInfos = compareInfos;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return compareInfos == null ? 0 : compareInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return compareInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CompareViewHolder holder;
        if (convertView == null) {
            //根据自定义的Item布局加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_compare, null);
            holder = new CompareViewHolder();
            holder.wordText = convertView.findViewById(R.id.m_txt_tv);
            holder.rateText = convertView.findViewById(R.id.m_rate_tv);

            //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
            convertView.setTag(holder);

        } else {
            holder = (CompareViewHolder) convertView.getTag();
        }
        holder.wordText.setText(compareInfos.get(position).word);
        // The score is multiplied by 100, turned into a string and passed to Utils.setFormat with
        // the pattern 0.##, and then % is appended. A score of 0.5 becomes the string 50.0 before
        // formatting.
        holder.rateText.setText(Utils.setFormat("0.##", compareInfos.get(position).score * 100 + "") + "%");

        return convertView;
    }

    private static class CompareViewHolder {

        TextView wordText;
        TextView rateText;

    }
}
