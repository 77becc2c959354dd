/*
 * Binds a title-bar layout with a LinearLayout root, gathering three ImageViews, two TextViews, a
 * plain View and a RelativeLayout. The root is stored twice: privately for getRoot and publicly as
 * titleBar. bind resolves each child by ID and builds the binding only once all seven are present.
 * inflate creates the tree and then calls bind.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/** Bindings for {@code common_title2.xml}. */
public final class TitleBarBinding2 implements ViewBinding {
  /**
   * Same object as titleBar: both are the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /** ImageView {@code m_back_iv}. */
  @NonNull
  public final ImageView backImage;

  /** ImageView {@code m_right_iv}. */
  @NonNull
  public final ImageView rightImage;

  /** TextView {@code m_right_tv}. */
  @NonNull
  public final TextView rightText;

  /** The root LinearLayout. */
  @NonNull
  public final LinearLayout titleBar;

  /** ImageView {@code m_share_iv}. */
  @NonNull
  public final ImageView shareImage;

  /** TextView {@code m_title_tv}. */
  @NonNull
  public final TextView titleText;

  /** View {@code partline}. */
  @NonNull
  public final View divider;

  /** RelativeLayout {@code title_layout}. */
  @NonNull
  public final RelativeLayout titleLayout;

  private TitleBarBinding2(@NonNull LinearLayout rootView, @NonNull ImageView mBackIv,
      @NonNull ImageView mRightIv, @NonNull TextView mRightTv, @NonNull LinearLayout titleBar,
      @NonNull ImageView mShareIv, @NonNull TextView mTitleTv, @NonNull View partline,
      @NonNull RelativeLayout titleLayout) {
    this.rootLayout = rootView;
    this.backImage = mBackIv;
    this.rightImage = mRightIv;
    this.rightText = mRightTv;
    this.titleBar = titleBar;
    this.shareImage = mShareIv;
    this.titleText = mTitleTv;
    this.divider = partline;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the inflated root is returned unattached and
    // attached below on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_back_iv;
      ImageView mBackIv = rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView mRightIv = rootView.findViewById(id);
      if (mRightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView mRightTv = rootView.findViewById(id);
      if (mRightTv == null) {
        break missingId;
      }

      // The root cast sits between lookups. If m_back_iv, m_right_iv and m_right_tv are present
      // but the root is not a LinearLayout, a ClassCastException is thrown before m_share_iv is
      // checked.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView mShareIv = rootView.findViewById(id);
      if (mShareIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView mTitleTv = rootView.findViewById(id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.partline;
      // Typed as View, so a widget of any class with the ID partline passes this check.
      View partline = rootView.findViewById(id);
      if (partline == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new TitleBarBinding2((LinearLayout) rootView, mBackIv, mRightIv, mRightTv, titleBar,
          mShareIv, mTitleTv, partline, titleLayout);
    }
    // id holds the last ID tried; for example, after a break at title_layout the message names
    // title_layout, even though the six earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
