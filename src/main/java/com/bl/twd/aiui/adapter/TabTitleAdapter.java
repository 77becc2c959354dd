/*
 * Builds each tab from a layout holding a text and a marker image, taking its title from the
 * inherited titles list. The navigator's select and deselect callbacks switch the two between the
 * highlighted and plain styles. A tap moves the inherited viewPager to that tab's position.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Tab titles with a marker image under the selected one, which is also bold and in the theme
 * colour. Tapping a title moves the pager to its page.
 */
public class TabTitleAdapter extends TabNavigatorAdapter {

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null draws no sliding indicator, because the marker image inside each title
        // plays that role.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(R.layout.layout_home_indicator);
        final TextView titleTv = view.findViewById(R.id.home_indicator_text);
        final ImageView indicatorIv = view.findViewById(R.id.home_indicator_ima);
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // The selected tab shows its marker and a bold title in the theme colour.
                indicatorIv.setVisibility(View.VISIBLE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                titleTv.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // INVISIBLE rather than GONE keeps the marker's space, so titles do not change
                // height as the selection moves.
                indicatorIv.setVisibility(View.INVISIBLE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleTv.setTypeface(null, Typeface.NORMAL);
            }

            // Swipe progress is ignored, so the styles switch at once on select and deselect
            // instead of blending during a drag.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        // viewPager must be set through setViewPager or bindViewPager before any tap, or the click
        // fails.
        view.setOnClickListener(v -> viewPager.setCurrentItem(position));
        // position indexes titles, whose size is the tab count, so it stays in range while the
        // list is unchanged.
        titleTv.setText(titles.get(position));
        return view;
    }
}
