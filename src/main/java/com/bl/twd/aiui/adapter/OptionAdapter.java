/*
 * Backs a ListView of option rows, each showing an image, a name and a hint taken from three
 * parallel arrays set through the setters. The row count comes from names, while getView reads
 * imageIds and hints at the same index. So those two arrays must be set and be at least as long as
 * names.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.twd.R;

public class OptionAdapter extends BaseAdapter {

    Context context;
    String[] names;
    String[] hints;
    int[] imageIds;
    public int selectedIndex = -1;

    public OptionAdapter(Context context) {
        this.context = context;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setHints(String[] hints) {
        this.hints = hints;
    }

    public void setImageIds(int[] imageIds) {
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        // A null names array gives an empty list, whatever the other arrays hold.
        return names == null ? 0 : names.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's name string only, not the image or the hint.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        OptionViewHolder holder;
        if (convertView == null) {
            //根据自定义的Item布局加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option, null);
            holder = new OptionViewHolder();
            holder.image = convertView.findViewById(R.id.m_pic_iv);
            holder.nameText = convertView.findViewById(R.id.m_name_tv);
            holder.hintText = convertView.findViewById(R.id.m_hint_tv);

            //将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
            convertView.setTag(holder);

        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        // All three views are set on every bind, so a reused row keeps nothing from its previous
        // position.
        holder.image.setImageResource(imageIds[position]);
        holder.nameText.setText(names[position]);
        holder.hintText.setText(hints[position]);

        return convertView;
    }

    private static class OptionViewHolder {

        ImageView image;
        TextView nameText;
        TextView hintText;

    }
}
