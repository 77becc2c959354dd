/*
 * Wraps a layout with a ConstraintLayout root and four required children: two RoundImageViews, an
 * ImageView and a TextView. The inflate overloads build the tree and pass it to bind. bind
 * resolves every child by ID and either returns a binding whose fields are all non-null or throws
 * naming the first missing ID.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class ItemCartoomTweetStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView bgSelectIv;

  /**
   * Bound from R.id.iv, so the field name and the resource ID differ.
   */
  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView tv;

  private ItemCartoomTweetStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bgSelectIv, @NonNull RoundImageView ivContent,
      @NonNull ImageView moreIv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bgSelectIv = bgSelectIv;
    this.ivContent = ivContent;
    this.moreIv = moreIv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoomTweetStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoomTweetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment, if requested, happens in the next
    // step, so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.item_cartoom_tweet_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoomTweetStyleBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.bg_select_iv;
      RoundImageView bgSelectIv = (RoundImageView) rootView.findViewById(id);
      if (bgSelectIv == null) {
        break missingId;
      }

      // If bg_select_iv and iv are both absent, only bg_select_iv is reported, because the block
      // breaks at the first null.
      id = R.id.iv;
      RoundImageView ivContent = (RoundImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = (ImageView) rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // This cast fails if the inflated root is not a ConstraintLayout.
      return new ItemCartoomTweetStyleBinding((ConstraintLayout) rootView, bgSelectIv, ivContent,
          moreIv, tv);
    }
    // getResourceName throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
