/*
 * Supplies, by position, each tab's fragment and title, plus the tab count.
 */
package com.bl.twd.aiui.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentTabProvider {

    Fragment getFragment(int position);

    int getCount();

    String getTitle(int position);
}
