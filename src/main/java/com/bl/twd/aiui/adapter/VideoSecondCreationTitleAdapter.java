/*
 * Makes pager tab titles from layout_video_second_creation_indicator, each holding a single text
 * view. Selection only flips that view's selected state, so any visual change has to come from
 * state-dependent resources on the text view. A tap moves the inherited viewPager to the title's
 * position.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class VideoSecondCreationTitleAdapter extends TabNavigatorAdapter {

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No navigator indicator is supplied and no indicator view is looked up here, so the
        // text's selected state is the only cue.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(R.layout.layout_video_second_creation_indicator);
        final TextView titleTv = (TextView) view.findViewById(R.id.indicator_text);
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                // setSelected refreshes the drawable state, letting selectors keyed on
                // state_selected switch the text's look.
                titleTv.setSelected(true);

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleTv.setSelected(false);

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });

        // The text comes from the inherited titles list at this position, and the selection
        // callbacks never restyle it.
        String selectTitle = titles.get(position);
        titleTv.setText(selectTitle);

        return view;
    }
}
