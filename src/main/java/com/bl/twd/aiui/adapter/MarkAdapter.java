/*
 * Backs a list or grid widget with an array of title strings, one TextView cell per entry. Which
 * cells look checked comes from checkedMap, keyed by position, which the caller replaces through
 * setCheckedMap, while setTitles swaps the data. Neither setter refreshes the widget, so
 * notifyDataSetChanged has to follow for changes to show.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;

import java.util.HashMap;

public class MarkAdapter extends BaseAdapter {
    private int selectedPosition = 0;      // 选中的位置
    Context context;
    public int mode = 0;
    String[] titles;

    public int extraCount;

    /**
     * Starts empty, so until setCheckedMap is called every cell is drawn unchecked.
     */
    HashMap<Integer, Boolean> checkedMap = new HashMap<>();

    public MarkAdapter(Context context){
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so no rows are drawn before setTitles.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells use the holder type declared by TableAdapter, cached on the view through setTag so
        // a recycled convertView skips inflation and view lookup.
        TableAdapter.ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table,null);
            holder = new TableAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (TableAdapter.ViewHolder)convertView.getTag();
        }
        // A missing key and a false value both fall to the unchecked branch; for example with
        // {2=true}, row 2 gets the rect_blue_light_8 background and theme_color text while rows 0,
        // 1 and 3 get rect_white_8 and title_color.
        if (checkedMap.get(position) != null && checkedMap.get(position)){
            holder.mNameTv.setBackgroundResource(R.drawable.rect_blue_light_8);
            holder.mNameTv.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
        }else {
            holder.mNameTv.setBackgroundResource(R.drawable.rect_white_8);
            holder.mNameTv.setTextColor(ContextCompat.getColor(context,R.color.title_color));

        }
        holder.mNameTv.setText(titles[position]);
        return convertView;
    }

    public void setCheckedMap(HashMap<Integer,Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    static class ViewHolder{
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

}
