/*
 * Creates the menu tab titles for a MagicIndicator CommonNavigator. Each title and cover image
 * comes from VipCenterMenuDataKt.getVipMenuList() at the tab's position rather than from the
 * inherited titles. A highlight view in each title is toggled by the selection callbacks. A click
 * goes to the OnMenuClickListener given through setListener instead of changing a page.
 * getIndicator returns null, so no indicator is drawn.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.twd.R;
import com.bl.twd.network.bean.VipCenterMenu;
import com.bl.twd.network.bean.VipCenterMenuDataKt;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class VipMenuNavigatorAdapter extends TabNavigatorAdapter {

    private OnMenuClickListener listener;

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
        pagerTitleView.setContentView(R.layout.layout_vip_center_menu_indicator);

        final TextView tvDes = (TextView) pagerTitleView.findViewById(R.id.tvDes);
        final View viewBg = pagerTitleView.findViewById(R.id.viewBg);
        final ImageView ivCover = (ImageView) pagerTitleView.findViewById(R.id.ivCover);
        // The menu list is fetched again for every title view, and position must be below its size
        // or get throws.
        List<VipCenterMenu> vipMenuList = VipCenterMenuDataKt.getVipMenuList();

        tvDes.setText(vipMenuList.get(position).getTitle());
        // getImgsrc is passed as a drawable resource id.
        ivCover.setImageResource(vipMenuList.get(position).getImgsrc());
        // onDeselected shows the highlight background and onSelected hides it. The two progress callbacks do
        // nothing, so the change is instant rather than faded.
        pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int totalCount) {
                viewBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                viewBg.setVisibility(View.GONE);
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
                // Clicks that come before setListener, or after it is given null, are dropped.
                if (listener != null) {
                    listener.onMenuClick(position, v);
                }
            }
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /**
     * Receives the tapped tab's position and its title view. The adapter itself never changes the
     * selection, so any page change is up to the listener.
     */
    public interface OnMenuClickListener {
        void onMenuClick(int position, View v);
    }
}
