/*
 * Renders text tabs through BaseQuickAdapter and tracks one selected index. convert compares each
 * item's list position with selectedPosition to pick the colour and font weight, and
 * setSelectedPosition redraws only the old and the new tab.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The tabs of the creative-avatar editor. The selected tab, the first one to begin with, is bold
 * and in the theme colour.
 */
public class CreativeAvatarTabRVAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public CreativeAvatarTabRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean bean) {
        TextView titleView = holder.getView(R.id.tv);
        titleView.setText(bean.title);
        // The position comes from looking the bean up in the data list, not from the holder.
        boolean selected = getItemPosition(bean) == selectedPosition;
        titleView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.theme_color : R.color.title_color));
        titleView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // The old index is refreshed as well, so the previous tab loses its bold theme style.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }
}
