package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a scrolling row of the
 * adapter's titles. The selected page's title is told it is selected and scrolled into view; the
 * titles between two pages are told how far the pager moves. With skimOver off, a jump over
 * several pages tells only the two ends.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private View mIndicatorView;
    private CommonNavigatorAdapter mAdapter;
    private boolean mSkimOver;
    private int mSelected;
    private int mLastSelected;
    private int mScrollState;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        notifyDataSetChanged();
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    /** Builds the titles (and indicator) again from the adapter, keeping the selected page. */
    public void notifyDataSetChanged() {
        mTitleContainer.removeAllViews();
        if (mIndicatorView != null) {
            mContent.removeView(mIndicatorView);
            mIndicatorView = null;
        }
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        // The indicator is only laid under the titles here and is never told of scrolling or
        // selection, because this stub's IPagerIndicator has no methods; the library's indicator
        // is given the title positions and the pager's page events.
        IPagerIndicator indicator = mAdapter.getIndicator(getContext());
        if (indicator instanceof View) {
            mIndicatorView = (View) indicator;
            mContent.addView(mIndicatorView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            onPageSelected(Math.min(mSelected, count - 1));
        }
    }

    private IPagerTitleView titleAt(int index) {
        View child = mTitleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    public void onPageSelected(int position) {
        mLastSelected = mSelected;
        mSelected = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        final View selected = mTitleContainer.getChildAt(position);
        if (selected != null) {
            mScrollView.post(() -> mScrollView.smoothScrollTo(
                    selected.getLeft() - (mScrollView.getWidth() - selected.getWidth()) / 2, 0));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitleContainer.getChildCount();
        if (position < 0 || position + 1 >= count) {
            return;
        }
        notifyMove(position, count, positionOffset, false);
        notifyMove(position + 1, count, positionOffset, true);
    }

    private void notifyMove(int index, int count, float offset, boolean entering) {
        boolean end = index == mSelected || index == mLastSelected;
        if (!mSkimOver && mScrollState == ViewPager.SCROLL_STATE_SETTLING && !end) {
            return;
        }
        IPagerTitleView title = titleAt(index);
        if (title == null) {
            return;
        }
        // leftToRight is always true here, whichever way the pager moves, unlike the library's
        // navigator, which works out the direction from the scroll offsets before calling onEnter
        // and onLeave.
        if (entering) {
            title.onEnter(index, count, offset, true);
        } else {
            title.onLeave(index, count, offset, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }
}
