/*
 * Builds tab titles from layout_tools_indicator, where a tap is reported to an OnToolClickListener
 * instead of paging a ViewPager. Each title holds a text view and an indicator image. The
 * navigator's selection callbacks show the image and make the text bold in one color, or hide the
 * image and make the text normal in another. Text size is left as the layout sets it, and the
 * title text comes from the inherited titles list.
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

public class ToolsTitleAdapter extends TabNavigatorAdapter {

    /**
     * Optional: while it is null, taps on titles are ignored.
     */
    private OnToolClickListener listener;

    public void setItemClickListener(OnToolClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives the tapped tab's index; this adapter does not change the page itself.
     */
    public interface OnToolClickListener{
        void onItemClick(int index);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        CommonPagerTitleView view = new CommonPagerTitleView(context);
        view.setContentView(R.layout.layout_tools_indicator);
        final TextView titleTv = (TextView) view.findViewById(R.id.home_indicator_text);
        final ImageView indicatorIma = (ImageView) view.findViewById(R.id.home_indicator_ima);
        view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicatorIma.setVisibility(View.VISIBLE);
                titleTv.setTextColor(ContextCompat.getColor(context,R.color._333333));
                // Styling a fresh copy from toString() removes any previous span, so repeated
                // selection never stacks bold spans.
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
                titleTv.setTextColor(ContextCompat.getColor(context,R.color._6D7995));
                SpannableString spannableString = new SpannableString(titleTv.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL),0,spannableString.length(), 0);
                titleTv.setText(spannableString);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes the listener optional, and position is captured per title,
                // so the title at index 2 always reports 2.
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });

        String selectTitle = titles.get(position);
        titleTv.setText(selectTitle);

        return view;
    }
}
