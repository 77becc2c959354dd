/*
 * Produces tab title views for a pager navigator from layout_video_innovation_indicator, each with
 * a text view and an indicator view. Both states keep the text at 19sp. On selection the indicator
 * appears and the text turns title_color and bold; on deselection the indicator hides and the text
 * takes a parsed hex color in regular weight. Clicks set the inherited viewPager to the title's
 * position.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class VideoInnovationTitleAdapter extends TabNavigatorAdapter {
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Null means the navigator draws no indicator, and the indicator view inside each title
        // does that job.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(R.layout.layout_video_innovation_indicator);
        final TextView titleTv = (TextView) view.findViewById(R.id.indicator_text);
        final View indicator = view.findViewById(R.id.indicator_ima);


        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicator.setVisibility(View.VISIBLE);
                // Both states use 19sp, so only weight, color and the indicator tell the selected
                // tab apart.
                titleTv.setTextSize(19);
                titleTv.setTextColor(ContextCompat.getColor(context,R.color.title_color));
                // Converting through toString() discards the old span and leaves a plain string
                // for the single BOLD span.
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
                titleTv.setTextSize(19);
                // The deselected color comes from a literal hex string rather than a color
                // resource, so edits to the resource colors do not reach it.
                titleTv.setTextColor(Color.parseColor("#666666"));
                SpannableString spannableString = new SpannableString(titleTv.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL),0,spannableString.length(), 0);
                titleTv.setText(spannableString);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });

        // The initial text is the inherited title at this position; its styling waits for the
        // first selection callback.
        String selectTitle = titles.get(position);
        titleTv.setText(selectTitle);

        return view;
    }
}
