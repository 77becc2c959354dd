/*
 * Creates the tab titles for a MagicIndicator CommonNavigator. Each title is inflated from
 * layout_vip_center_indicator and labelled from the inherited titles list at its position. The
 * text colour is the only thing selection changes. Clicking a title moves the inherited viewPager
 * to that position through selectPage. getIndicator returns null, so no indicator is drawn.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class VipCenterIndicatorAdapter extends TabNavigatorAdapter {

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        //定制指示器
        CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);

        pagerTitleView.setContentView(R.layout.layout_vip_center_indicator);
        final TextView indicatorText = pagerTitleView.findViewById(R.id.indicator_text);

        pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // onDeselected sets the grey color and onSelected sets white; the progress callbacks stay empty, so
            // the change is instant.
            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorText.setTextColor(ContextCompat.getColor(context, R.color._D3D3D3));
            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicatorText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });

        // The lambda captures this title's position. The clicked view is passed along, but
        // selectPage does not use it.
        pagerTitleView.setOnClickListener(view -> selectPage(position, view));
        // The text is set once, after the listener is attached, and no callback changes it.
        indicatorText.setText(titles.get(position));

        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /**
     * Moves the pager to the given page; the view argument has no effect.
     */
    private void selectPage(int position, View view) {
        viewPager.setCurrentItem(position);
    }
}
