/*
 * Supplies tab title views for a pager navigator from layout_luxury_car_indicator, each with a
 * text view and an indicator view. Selection callbacks from CommonPagerTitleView show or hide the
 * indicator and switch the text between two parsed hex colors, bold and normal, at a fixed 14sp. A
 * click on a title sets the inherited viewPager to that tab, and the text shown is the inherited
 * titles entry at the same position.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class LuxuryCarTitleAdapter extends TabNavigatorAdapter {
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null leaves the navigator without a drawn indicator, so selection is shown
        // only by the indicator view inside each title.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(R.layout.layout_luxury_car_indicator);
        final TextView titleTv = (TextView) view.findViewById(R.id.indicator_text);
        final View indicator = view.findViewById(R.id.indicator_ima);
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicator.setVisibility(View.VISIBLE);
                // Size is the same 14sp in both states, so only color, weight and the indicator
                // mark the selected tab.
                titleTv.setTextSize(14);
                titleTv.setTextColor(Color.parseColor("#4366FF"));
                // toString() strips existing spans first, so each state change styles a plain copy
                // and bold never piles up.
                SpannableString spannableString = new SpannableString(titleTv.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,spannableString.length(), 0);
                titleTv.setText(spannableString);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicator.setVisibility(View.GONE);
                titleTv.setTextSize(14);
                titleTv.setTextColor(Color.parseColor("#333333"));
                SpannableString spannableString = new SpannableString(titleTv.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL),0,spannableString.length(), 0);
                titleTv.setText(spannableString);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the view is built, so each title
                // always switches to its own page.
                viewPager.setCurrentItem(position);
            }
        });

        String selectTitle = titles.get(position);
        titleTv.setText(selectTitle);

        return view;
    }
}
