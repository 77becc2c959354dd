package com.bl.twd.aiui.adapter;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the tab title adapters: holds the titles, one tab per title, and the pager that a tapped
 * title moves to its page.
 */
public abstract class TabNavigatorAdapter extends CommonNavigatorAdapter {

    protected ViewPager viewPager;
    protected List<String> titles = new ArrayList<>();

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void bindViewPager(ViewPager viewPager) {
        setViewPager(viewPager);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        setTitles(Arrays.asList(titles));
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }
}
