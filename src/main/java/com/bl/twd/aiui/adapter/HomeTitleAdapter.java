/*
 * Builds the tab titles for a pager navigator, each a CommonPagerTitleView inflated from
 * layout_home_indicator with a text view and an indicator image. The navigator calls onSelected
 * and onDeselected as the current page changes, and these switch the image, text color, size and
 * weight. Tapping a title moves the inherited viewPager to that tab. The inherited titles and
 * viewPager must be set before the navigator asks for title views.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeTitleAdapter extends TabNavigatorAdapter {
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No shared indicator is supplied; the per-title image toggled in the listener marks the
        // current tab instead.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(R.layout.layout_home_indicator);
        final TextView titleTv = (TextView) view.findViewById(R.id.home_indicator_text);
        final ImageView indicatorIma = (ImageView) view.findViewById(R.id.home_indicator_ima);
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicatorIma.setVisibility(View.VISIBLE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                // Plain float sizes are in sp, so the selected title is 16sp against 15sp when
                // deselected.
                titleTv.setTextSize(16);
                // Rebuilding from getText().toString() drops any earlier StyleSpan, so bold is
                // applied to a plain copy rather than layered over old styling.
                SpannableString spannableString = new SpannableString(titleTv.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,spannableString.length(), 0);
                titleTv.setText(spannableString);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorIma.setVisibility(View.GONE);
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleTv.setTextSize(15);
                // The plain copy has no bold span left, so the NORMAL span leaves the whole text
                // regular.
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

        // The initial text is the title at this index; its style stays as the layout defines it
        // until the navigator first reports selection.
        String selectTitle = titles.get(position);
        titleTv.setText(selectTitle);

        return view;
    }
}
