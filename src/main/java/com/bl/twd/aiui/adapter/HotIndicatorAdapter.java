/*
 * Builds the tab titles for a MagicIndicator navigator, using the titles and viewPager inherited
 * from TabNavigatorAdapter. Each title inflates a layout whose text view is marked selected or
 * deselected as its tab gains or loses selection. Tapping a title moves the pager to that tab.
 * getIndicator returns no indicator.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HotIndicatorAdapter extends TabNavigatorAdapter {


    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.layout_hot_indicator);
        final TextView tv = (TextView) titleView.findViewById(R.id.indicator_text);

        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {
                tv.setSelected(false);
            }

            @Override
            public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {


            }

            @Override
            public void onSelected(int index, int totalCount) {
                tv.setSelected(true);

            }

            @Override
            public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {


            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index captured when the view was built, which is the tab this title
                // belongs to.
                viewPager.setCurrentItem(index);

            }
        });
        // titles must hold an entry at index, or get throws.
        tv.setText(titles.get(index));
        return titleView;
    }
}
