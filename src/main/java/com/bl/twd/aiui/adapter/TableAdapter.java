/*
 * Feeds a list or grid view from a plain string array, one text cell per entry, with one entry
 * marked as chosen. setItems swaps the array and asks for a redraw. getView reuses row views
 * through a ViewHolder stored in the view tag, then restyles the cell on every bind. selectedIndex
 * is read only inside getView, so a change to it shows only after a redraw.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;

/**
 * Option grid of one creation field. The option at selectedIndex gets the highlighted background
 * and the theme colour; the caller sets selectedIndex and redraws.
 */
public class TableAdapter extends BaseAdapter {

    Context context;
    String[] items;
    public int selectedIndex = 0;

    public TableAdapter(Context context) {
        this.context = context;
    }

    public void setItems(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array, as before the first setItems, gives an empty grid instead of failing.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the root layout attributes from the XML are not applied by a
            // parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the colour, because a reused view would otherwise
        // keep the last item's look. For example, with selectedIndex 2 only position 2 gets the
        // light blue background.
        if (position == selectedIndex) {
            holder.mNameTv.setBackgroundResource(R.drawable.rect_blue_light_8);
            holder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.mNameTv.setBackgroundResource(R.drawable.rect_white_8);
            holder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        holder.mNameTv.setText(items[position]);
        return convertView;
    }

    static class ViewHolder {
        TextView mNameTv;

        ViewHolder(View view) {
            mNameTv = view.findViewById(R.id.m_name_tv);
        }
    }
}
