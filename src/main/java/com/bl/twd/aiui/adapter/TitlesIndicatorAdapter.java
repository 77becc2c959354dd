/*
 * Creates pager tab titles from layout_titles_indicator, with a text view and an indicator view
 * per tab. Selection changes the TextView typeface directly and also replaces its layout params.
 * The selected title is 20sp bold with no top margin, and the others are 18sp normal, pushed down
 * 3dp. Tapping a title moves the inherited viewPager to its position.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;
import com.bl.twd.utils.Utils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TitlesIndicatorAdapter extends TabNavigatorAdapter {
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // With no navigator indicator, the indicator view in each title's layout marks the current
        // tab.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(R.layout.layout_titles_indicator);
        final TextView titleTv = (TextView) view.findViewById(R.id.home_indicator_text);
        final View indicator = view.findViewById(R.id.home_indicator_ima);
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicator.setVisibility(View.VISIBLE);
                titleTv.setTextSize(20);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleTv.setTypeface(null, Typeface.BOLD);
                // Height is fixed at 30dp converted to pixels; the new RelativeLayout params
                // require the text view's parent to be a RelativeLayout and drop any rules the
                // layout file set on it.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dip2px(context,30));
                params.setMargins(0, 0, 0, 0);
                titleTv.setLayoutParams(params);

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicator.setVisibility(View.GONE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                titleTv.setTextSize(18);
                titleTv.setTypeface(null, Typeface.NORMAL);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 30));
                // The 3dp top margin inside the same 30dp-high box lowers the smaller 18sp
                // deselected title relative to the 20sp selected one, whose margin is 0.
                params.setMargins(0, Utils.dip2px(context, 3), 0 ,0);
                titleTv.setLayoutParams(params);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });

        // The title text is set once here from the inherited titles list; the callbacks above
        // change only its style and placement.
        String selectTitle = titles.get(position);
        titleTv.setText(selectTitle);

        return view;
    }
}
