/*
 * Binds a ChatFragment's views from its inflated layout into the fragment's fields, and sends
 * clicks on four of those views to the fragment's single onViewClicked method. The constructor
 * looks up each view by id through ButterKnife's Utils helpers. These fail with an exception that
 * quotes the description string when an id is missing or the view has the wrong class. The four
 * clickable views are also kept in private fields, so unbind can detach their listeners after it
 * has nulled the fragment's own fields. unbind may run only once per binding.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;
import com.bl.twd.widget.SlideRecyclerView;

public class ChatFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null in unbind, and that null is how a second unbind
     * is detected.
     */
    private ChatFragment target;

    /**
     * The clickable views are held here as well as in the fragment fields, because unbind clears
     * the fragment fields before it removes the listeners.
     */
    private View sendView;

    private View resetView;

    private View stopView;

    /**
     * photo_fetch_iv has no matching fragment field, so this is the only reference unbind has to
     * it.
     */
    private View photoFetchView;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment fragment, View source) {
        target = fragment;

        fragment.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview , "field 'mNestedScrollView'", NestedScrollView.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view , "field 'mRecyclerView'", SlideRecyclerView.class);
        fragment.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et , "field 'mInputEt'", EditText.class);
        fragment.sendBottomRecycler = Utils.findRequiredViewAsType(source, R.id.send_bottom_recycler , "field 'sendBottomRecycler'", RecyclerView.class);
        View view;
        // A single lookup serves both the field and the listener, so the description names both.
        // castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.m_send_iv , "field 'mSendIv' and method 'onViewClicked'");
        fragment.mSendIv = Utils.castView(view, R.id.m_send_iv , "field 'mSendIv'", ImageView.class);
        sendView = view;
        // All four listeners call the same onViewClicked with the tapped view, so the fragment
        // must tell them apart by view or id. The debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_tv , "field 'mResetTv' and method 'onViewClicked'");
        fragment.mResetTv = Utils.castView(view, R.id.reset_tv , "field 'mResetTv'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.mFreeTimesTv = Utils.findRequiredViewAsType(source, R.id.free_times_tv , "field 'mFreeTimesTv'", TextView.class);
        fragment.mChatExpLl = Utils.findRequiredViewAsType(source, R.id.chat_exp_ll , "field 'mChatExpLl'", LinearLayout.class);
        fragment.mExpTitleTv = Utils.findRequiredViewAsType(source, R.id.exp_title_tv , "field 'mExpTitleTv'", TextView.class);
        fragment.mExpSubNameTv = Utils.findRequiredViewAsType(source, R.id.exp_subName_tv , "field 'mExpSubNameTv'", TextView.class);
        fragment.mChatExpRv = Utils.findRequiredViewAsType(source, R.id.chat_exp_rv , "field 'mChatExpRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.m_stop_tv , "field 'mStopTv' and method 'onViewClicked'");
        fragment.mStopTv = Utils.castView(view, R.id.m_stop_tv , "field 'mStopTv'", TextView.class);
        stopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // This view is bound only for clicks; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.photo_fetch_iv , "method 'onViewClicked'");
        photoFetchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so an exception thrown later still leaves this
        // binding marked as cleared.
        target = null;

        fragment.mNestedScrollView = null;
        fragment.mRecyclerView = null;
        fragment.mInputEt = null;
        fragment.sendBottomRecycler = null;
        fragment.mSendIv = null;
        fragment.mResetTv = null;
        fragment.mFreeTimesTv = null;
        fragment.mChatExpLl = null;
        fragment.mExpTitleTv = null;
        fragment.mExpSubNameTv = null;
        fragment.mChatExpRv = null;
        fragment.mStopTv = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping the fragment reachable.
        sendView.setOnClickListener(null);
        sendView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        stopView.setOnClickListener(null);
        stopView = null;
        photoFetchView.setOnClickListener(null);
        photoFetchView = null;
    }
}
