/*
 * Wraps the tele_title_bar_layout layout: a ConstraintLayout root with a back ImageView and a
 * title TextView. bind first casts the root to fill the container field, then looks up m_back_iv
 * and m_title_tv. It returns a binding when both exist and otherwise throws a NullPointerException
 * naming the missing id. The inflate methods produce the view tree and feed it to bind.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.twd.R;

/**
 * Bindings for {@code tele_title_bar_layout.xml}.
 */
public final class TitleBarBinding3 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final ImageView mBackIv;

  @androidx.annotation.NonNull
  public final TextView mTitleTv;

  private TitleBarBinding3(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout container,
      @androidx.annotation.NonNull ImageView mBackIv,
      @androidx.annotation.NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.container = container;
    this.mBackIv = mBackIv;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind {@code tele_title_bar_layout.xml} to it's corresponding parts.
   */
  @androidx.annotation.NonNull
  public static TitleBarBinding3 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when child views are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.m_back_iv;
      ImageView mBackIv = rootView.findViewById(R.id.m_back_iv);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView mTitleTv = rootView.findViewById(R.id.m_title_tv);
      if (mTitleTv == null) {
        break missingId;
      }

      // rootView is cast a second time here; this cannot fail, because the same cast already
      // passed above.
      return new TitleBarBinding3((ConstraintLayout) rootView, container, mBackIv, mTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind {@code tele_title_bar_layout.xml}.
   */
  @androidx.annotation.NonNull
  public static TitleBarBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@code tele_title_bar_layout.xml}.
   *
   * @param attachToParent When {@code true}, the inflated XML file will be attached to the parent.
   * Otherwise, the parent is only used to instantiate the layout params.
   */
  @androidx.annotation.NonNull
  public static TitleBarBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the returned binding always wraps the inflated
    // layout root.
    View root = inflater.inflate(R.layout.tele_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
