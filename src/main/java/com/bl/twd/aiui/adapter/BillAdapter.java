/*
 * Feeds a ListView with billing history, one row per Bills.HistoryBean in the list given to
 * setBills. getView reuses rows through a BillViewHolder kept in the view's tag. It picks the
 * amount text and the type label from the record's numeric type code, and it always fills in the
 * description, trade number and time. The holder keeps the type label's original colours and
 * background, so each bind can undo styling left behind by an earlier invoice row.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;
import com.bl.twd.network.bean.Bills;

import java.util.List;

public class BillAdapter extends BaseAdapter {

    Context context;
    List<Bills.HistoryBean> bills;

    public BillAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference, so the caller must notify the adapter before the ListView
     * redraws.
     */
    public void setBills(List<Bills.HistoryBean> bills) {
        this.bills = bills;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView does not ask getItem or getView for
        // anything before setBills.
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int i) {
        return bills.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BillViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bill, null);
            holder = new BillViewHolder();
            holder.descText = convertView.findViewById(R.id.desc);
            holder.tradeText = convertView.findViewById(R.id.trade);
            holder.coinsText = convertView.findViewById(R.id.coins);
            holder.typeText = convertView.findViewById(R.id.type_tv);
            holder.mTipText = convertView.findViewById(R.id.m_tip_tv);
            // These are read once, when the row has just been inflated and is still untouched, so
            // they hold the layout values that the per-bind reset below restores.
            holder.typeColors = holder.typeText.getTextColors();
            holder.typeBackground = holder.typeText.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder) convertView.getTag();
        }
        // The type arrives as a string, and anything that does not parse as an int throws
        // NumberFormatException here.
        int type = Integer.parseInt(bills.get(position).getType());
        // Rows are recycled, so the amount is made visible again after a type-15 row may have
        // hidden it, and the type label gets back its layout colour and background.
        holder.coinsText.setVisibility(View.VISIBLE);
        holder.typeText.setTextColor(holder.typeColors);
        holder.typeText.setBackground(holder.typeBackground);
        switch (type) {
            case 18:
                holder.coinsText.setText(bills.get(position).getFee() + "元");
                holder.typeText.setText("真人配音");
                break;
            case 15:
                holder.coinsText.setVisibility(View.GONE);
                holder.typeText.setText("会员导出");
                break;
            // Types 12 to 14 are invoice rows: white text on the rect_theme_7 background, then a
            // label chosen by state. For example, type "13" with state "2" shows 已驳回, and a state
            // outside "0" to "3" keeps 开发票.
            case 12:
            case 13:
            case 14:
                holder.coinsText.setText(bills.get(position).getFee() + "元");
                holder.typeText.setText("开发票");
                holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.typeText.setBackgroundResource(R.drawable.rect_theme_7);
                if ("1".equals(bills.get(position).getState())) {
                    holder.typeText.setText("审核中");
                } else if ("2".equals(bills.get(position).getState())) {
                    holder.typeText.setText("已驳回");
                } else if ("3".equals(bills.get(position).getState())) {
                    holder.typeText.setText("已开票");
                } else if ("0".equals(bills.get(position).getState())) {
                    holder.typeText.setText("开发票");
                }
                break;
            // Any other type shows the fee without the 元 suffix, under the 客服更新 label.
            default:
                holder.coinsText.setText(bills.get(position).getFee());
                holder.typeText.setText("客服更新");
                break;
        }

        holder.descText.setText(bills.get(position).getDescription());
        // The trade number and the time share one view on two lines, for example 流水号:T1 with the
        // time on the line below.
        holder.tradeText.setText("流水号:" + bills.get(position).getTradeno() + "\n" + bills.get(position).getTime());
        return convertView;
    }

    private static class BillViewHolder {
        TextView descText;
        TextView coinsText;
        TextView tradeText;
        TextView mTipText;
        TextView typeText;
        ColorStateList typeColors;
        Drawable typeBackground;
    }
}
