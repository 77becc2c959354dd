package com.bl.twd.aiui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Gives FragmentSwitcher its pages: how many, a new fragment for a position, and the tag it is
 * kept under.
 */
public interface FragmentProvider {
    int getCount();

    Fragment createFragment(int position);

    String getTag(int position);
}
