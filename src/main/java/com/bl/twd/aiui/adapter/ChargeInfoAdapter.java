/*
 * Lists membership plans from a ChargeInfo list and highlights the row at the public
 * selectedPosition (the first row by default) with the VIP background and colors. Each row shows a
 * duration label, the promotion price, the struck-through original price and a per-day price. A
 * plan with a quantity of 360 or more is shown as lifetime membership with a discount icon.
 * setChargeInfos only stores the list, so the caller must call notifyDataSetChanged after it.
 */
package com.bl.twd.aiui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;

import java.util.List;

public class ChargeInfoAdapter extends BaseAdapter {
    List<ChargeInfo> chargeInfos;
    Context context;

    /**
     * This is the index drawn as selected, with no bounds check. A value outside the list simply
     * highlights no row.
     */
    public int selectedPosition = 0;

    public ChargeInfoAdapter(Context context) {
        this.context = context;
    }

    public void setChargeInfos(List<ChargeInfo> chargeInfos) {
        this.chargeInfos = chargeInfos;
    }


    @Override
    public int getCount() {
        return null != chargeInfos ? chargeInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws if no list has been set, unlike getCount, which treats a null list as empty.
        return chargeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VipViewHolder holder;//声明一个变量
        if (convertView == null) {//第一次缓存中都值肯定为空所以会状态进入
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip, null);//得到并实例化每一个item的view
            holder = new VipViewHolder();//声明实例化holder
            holder.container = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.timeText = convertView.findViewById(R.id.m_time_tv);//实例化标题
            holder.priceText = convertView.findViewById(R.id.m_price_tv);
            holder.oldPriceText = convertView.findViewById(R.id.m_old_price_tv);
            holder.unitText = convertView.findViewById(R.id.m_unit_tv);
            holder.tipText = convertView.findViewById(R.id.m_tip_tv);
            holder.discountIcon = convertView.findViewById(R.id.discounts_iv);


            convertView.setTag(holder);
        } else {
            holder = (VipViewHolder) convertView.getTag();
        }
        // Both styles are set in full on every bind, so a recycled row never keeps the highlight.
        if (selectedPosition == position) {
            holder.container.setBackgroundResource(R.drawable.bg_vip_r10);
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.vip_name));
            holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.vip_price));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.vip_price));
            holder.tipText.setTextColor(ContextCompat.getColor(context, R.color.vip_day));

        } else {
            holder.container.setBackgroundResource(R.drawable.bg_unvip_r10);
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.tipText.setTextColor(ContextCompat.getColor(context, R.color._FF9595A3));
        }


        // Quantity must parse as an integer count of months. When quantity is 360 or more, the
        // title is ignored and the row shows the lifetime label at a fixed 0.1 per day. Below 360,
        // a blank title gets a generated "N个月" label and a "低至" prefix on the per-day price, and a
        // non-blank title is shown as given.
        if (StringUtil.isEmpty(chargeInfos.get(position).getTitle())) {
            if (Integer.parseInt(chargeInfos.get(position).getQuantity()) >= 360) {
                holder.discountIcon.setVisibility(View.VISIBLE);
                holder.timeText.setText("终身会员");
                holder.tipText.setText("0.1元/天");
            } else {
                holder.discountIcon.setVisibility(View.GONE);
                holder.timeText.setText(chargeInfos.get(position).getQuantity() + "个月");
                // The per-day price counts a month as 30 days. For example, a promotion price of
                // 90 with quantity 3 is divided by 90 days.
                holder.tipText.setText("低至" + Utils.div(chargeInfos.get(position).getPromotionPrice(), "" + Integer.parseInt(chargeInfos.get(position).getQuantity()) * 30, 1) + "元/天");
            }
        } else {
            if (Integer.parseInt(chargeInfos.get(position).getQuantity()) >= 360) {
                holder.discountIcon.setVisibility(View.VISIBLE);
                holder.tipText.setText("0.1元/天");
                holder.timeText.setText("终身会员");
            } else {
                holder.discountIcon.setVisibility(View.GONE);
                holder.timeText.setText(chargeInfos.get(position).getTitle());
                holder.tipText.setText(Utils.div(chargeInfos.get(position).getPromotionPrice(), "" + Integer.parseInt(chargeInfos.get(position).getQuantity()) * 30, 1) + "元/天");
            }
        }
        holder.priceText.setText(Utils.setFormat("#.##", chargeInfos.get(position).getPromotionPrice()) );

        holder.oldPriceText.setText("原价" + Utils.setFormat("#.##", chargeInfos.get(position).getPrice()) );
        // setFlags replaces the paint's whole flag set rather than adding to it, which is why
        // anti-aliasing is switched back on on the next line.
        holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线设置
        holder.oldPriceText.getPaint().setAntiAlias(true);//去掉锯齿


        return convertView;
    }

    private static class VipViewHolder {//ViewHolder静态类
        TextView timeText, priceText, oldPriceText, tipText, unitText;//存放item的控件
        LinearLayout container;
        ImageView discountIcon;
    }


}
