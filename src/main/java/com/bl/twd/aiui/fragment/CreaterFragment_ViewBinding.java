/*
 * Assigns CreaterFragment's seven view fields from the inflated layout and nulls them again on
 * unbind. No listeners are involved. Each lookup throws at bind time if its id is absent from the
 * layout or the view has a different class.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CreaterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw IllegalStateException.
     */
    private CreaterFragment target;

    @UiThread
    public CreaterFragment_ViewBinding(CreaterFragment target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll , "field 'mRootLl'", ConstraintLayout.class);
        target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.magic_indicator , "field 'homeTabLayout'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager , "field 'mViewPager'", ViewPager.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et , "field 'mSearchEt'", EditText.class);
        target.mSearchSortGv = Utils.findRequiredViewAsType(source, R.id.search_sort_gv , "field 'mSearchSortGv'", GridView.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll , "field 'mContentLl'", LinearLayout.class);
        target.mCreativeSuggestionIv = Utils.findRequiredViewAsType(source, R.id.creative_suggestion_iv , "field 'mCreativeSuggestionIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreaterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used even if nulling the fields later fails.
        this.target = null;

        target.mRootLl = null;
        target.homeTabLayout = null;
        target.mViewPager = null;
        target.mSearchEt = null;
        target.mSearchSortGv = null;
        target.mContentLl = null;
        target.mCreativeSuggestionIv = null;
    }
}
