/*
 * Binds the common_title5 title bar layout: a LinearLayout root with back, right, share and title
 * views, a separator view and a RelativeLayout. The inflate overloads inflate the layout and defer
 * to bind. bind checks each child id in order and either builds the binding or throws with the
 * name of the first missing id. The root appears twice in the result, as rootLayout and as
 * titleBar.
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

/**
 * 标题栏 控件封装
 */
public final class TitleBarBinding4 implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  /**
   * Same object as rootLayout, taken from the root rather than looked up by id, so it needs no
   * null check.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View partLine;

  @NonNull
  public final RelativeLayout titleLayout;

  private TitleBarBinding4(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull TextView tvRight,
      @NonNull LinearLayout titleBar, @NonNull ImageView ivShare,
      @NonNull TextView tvTitle, @NonNull View partLine,
      @NonNull RelativeLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.titleBar = titleBar;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
    this.partLine = partLine;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TitleBarBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only sets layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.common_title5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding4 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.m_back_iv;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Assigning titleBar leaves id unchanged, so a failed cast surfaces as ClassCastException
      // rather than the missing-view message; the cast runs only after the first three lookups
      // succeed.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.partline;
      View partLine = rootView.findViewById(id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so the constructor receives the same instance in
      // two arguments.
      return new TitleBarBinding4((LinearLayout) rootView, ivBack, ivRight, tvRight, titleBar,
          ivShare, tvTitle, partLine, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
