/*
 * Connects AggregateSearchActivity to its layout. The constructor looks up each bound view in the
 * given root, stores it in the matching activity field and routes clicks on search_tv to
 * onViewClicked; unbind reverses all of it. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set. unbind clears the target first and
 * throws if it is called again.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class AggregateSearchActivity_ViewBinding implements Unbinder {
  private AggregateSearchActivity target;

  private View searchTvView;

  @UiThread
  public AggregateSearchActivity_ViewBinding(AggregateSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AggregateSearchActivity_ViewBinding(final AggregateSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has a different type.
    target.mTrendingSearchTv = Utils.findRequiredViewAsType(source, R.id.trending_search_tv, "field 'mTrendingSearchTv'", TextView.class);
    target.mTrendingSearchRv = Utils.findRequiredViewAsType(source, R.id.trending_search_rv, "field 'mTrendingSearchRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchResultLl = Utils.findRequiredViewAsType(source, R.id.search_result_ll, "field 'mSearchResultLl'", NestedScrollView.class);
    target.mAiCreationTv = Utils.findRequiredViewAsType(source, R.id.ai_creation_tv, "field 'mAiCreationTv'", TextView.class);
    target.mAiCreationRv = Utils.findRequiredViewAsType(source, R.id.ai_creation_rv, "field 'mAiCreationRv'", RecyclerView.class);
    target.mPrivateAssistantTv = Utils.findRequiredViewAsType(source, R.id.private_assistant_tv, "field 'mPrivateAssistantTv'", TextView.class);
    target.mPrivateAssistantRv = Utils.findRequiredViewAsType(source, R.id.private_assistant_rv, "field 'mPrivateAssistantRv'", RecyclerView.class);
    target.mAiToolsTv = Utils.findRequiredViewAsType(source, R.id.ai_tools_tv, "field 'mAiToolsTv'", TextView.class);
    target.mAiToolsRv = Utils.findRequiredViewAsType(source, R.id.ai_tools_rv, "field 'mAiToolsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener.
    searchTvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AggregateSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind fails the check above.
    this.target = null;

    target.mTrendingSearchTv = null;
    target.mTrendingSearchRv = null;
    target.mSearchEt = null;
    target.mSearchResultLl = null;
    target.mAiCreationTv = null;
    target.mAiCreationRv = null;
    target.mPrivateAssistantTv = null;
    target.mPrivateAssistantRv = null;
    target.mAiToolsTv = null;
    target.mAiToolsRv = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
