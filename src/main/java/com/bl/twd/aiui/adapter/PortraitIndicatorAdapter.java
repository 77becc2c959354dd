/*
 * Builds the tab titles of a MagicIndicator CommonNavigator from the inherited titles list, one
 * CommonPagerTitleView per position inflated from layout_portrait_indicator. The selection
 * callbacks restyle the row's background, text colour and text weight. A click moves the inherited
 * viewPager to that tab. getIndicator supplies no indicator, so the title views alone show which
 * tab is selected.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PortraitIndicatorAdapter extends TabNavigatorAdapter {

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        //定制指示器
        CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);

        pagerTitleView.setContentView(R.layout.layout_portrait_indicator);
        final LinearLayout indicatorLayout = pagerTitleView.findViewById(R.id.indicator_ll);
        final TextView indicatorText = pagerTitleView.findViewById(R.id.indicator_text);

        pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // onDeselected clears the background, uses the title color and drops bold. onSelected does the
            // reverse with white bold text.
            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorLayout.setBackgroundResource(R.drawable.transparent);
                indicatorText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                // Both states set 16, so the size never changes; only colour, weight and
                // background do.
                indicatorText.setTextSize(16);
                // toString drops any earlier span, so wrapping the text again with one span over
                // its full length leaves exactly one style, here normal weight.
                SpannableString ss = new SpannableString(indicatorText.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.NORMAL);
                ss.setSpan(span,0,ss.length(),0);
                indicatorText.setText(ss);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicatorLayout.setBackgroundResource(R.drawable.rect_theme_30);
                indicatorText.setTextColor(ContextCompat.getColor(context, R.color.white));
                indicatorText.setTextSize(16);
                // Same rebuild as in onDeselected but with a bold span, so switching back and
                // forth never stacks styles.
                SpannableString ss = new SpannableString(indicatorText.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                ss.setSpan(span,0,ss.length(),0);
                indicatorText.setText(ss);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });

        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only changes the page and does not restyle the title itself.
                viewPager.setCurrentItem(position);
            }
        });
        // The title text is set once, here. The callbacks later read it back to rebuild the styled
        // span, so they never change the words.
        indicatorText.setText(titles.get(position));

        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null supplies no indicator, so the selected state shows only through the title
        // view.
        return null;
    }
}
