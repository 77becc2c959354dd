/*
 * Binds the marketing-tweet screen layout, a LinearLayout root holding an included title bar and a
 * RecyclerView. Both inflate overloads inflate unattached and pass the root to bind, which
 * resolves the include first through IncludeTitleBinding.bind and then the list. The first missing
 * id ends in a NullPointerException naming it.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for R.layout.market_tweet: the title bar and the list of marketing-tweet kinds.
 */
public final class MarketTweetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: reach the bar's widgets as title.titleTv and its root as
   * title.getRoot().
   */
  @NonNull
  public final IncludeTitleBinding title;

  @NonNull
  public final RecyclerView recyclerView;

  private MarketTweetBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding title,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTweetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is looked up, so a bar missing one of its own
      // views throws here with that inner id, even if the list is also absent.
      IncludeTitleBinding binding_title = IncludeTitleBinding.bind(title);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after every lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      return new MarketTweetBinding((LinearLayout) rootView, binding_title, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
