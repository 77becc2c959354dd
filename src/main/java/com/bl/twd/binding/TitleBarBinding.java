/*
 * Binds the common_title layout and exposes each of its views under several names, so code written
 * against different naming schemes can share one binding. bind finds six children by id and treats
 * the LinearLayout root itself as the bar, and the private constructor copies those references
 * into every alias field. Because the aliases are final references assigned once, any of them can
 * be used interchangeably; changing the view behind one name means changing the constructor, where
 * all its aliases are set together.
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
 * Binding for R.layout.common_title. The root view is exposed twice, as getRoot() and as
 * titleBarLl, and both are the same object.
 */
public final class TitleBarBinding implements ViewBinding {
  /**
   * Public here, unlike the private root of the other bindings, so callers can read it directly as
   * well as through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout titleBarLl;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as plain View, so any widget under R.id.partline satisfies the lookup.
   */
  @NonNull
  public final View partline;

  /**
   * RelativeLayout found under R.id.title_layout inside the root; it has no alias field.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The same views under the names that the code written for common_title5 uses; both title
   * layouts carry the same ids, so bind() serves either.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View partLine;

  /**
   * The same views under the names the screens including common_title also read: the title,
   * the right-hand button (the works list) and the bar itself as the status-bar anchor.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Same TextView as rightTv and tvRight, found under R.id.m_right_tv.
   */
  @NonNull
  public final TextView workListButton;

  /**
   * statusBarView, titleRoot and fullscreen, like titleBar and titleBarLl, all point to the root
   * LinearLayout, so a change made through any of them, such as padding, shows on that one view.
   */
  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final LinearLayout fullscreen;

  /**
   * Only nine views are passed in; the alias fields are derived here, so the constructor is the
   * one place that decides which view each alias names.
   */
  private TitleBarBinding(@NonNull LinearLayout root, @NonNull ImageView backIv,
      @NonNull ImageView rightIv, @NonNull TextView rightTv, @NonNull LinearLayout titleBarLl,
      @NonNull ImageView shareIv, @NonNull TextView titleTv, @NonNull View partline,
      @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.backIv = backIv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.titleBarLl = titleBarLl;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
    this.partline = partline;
    this.titleLayout = titleLayout;
    // Aliases for the common_title5 names, each the same reference as the matching field assigned
    // above.
    this.ivBack = backIv;
    this.ivRight = rightIv;
    this.tvRight = rightTv;
    this.titleBar = titleBarLl;
    this.ivShare = shareIv;
    this.tvTitle = titleTv;
    this.partLine = partline;
    // titleText shares titleTv, workListButton shares rightTv, and the last three all reuse
    // titleBarLl, which is the root.
    this.titleText = titleTv;
    this.workListButton = rightTv;
    this.statusBarView = titleBarLl;
    this.titleRoot = titleBarLl;
    this.fullscreen = titleBarLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups fixes which id is reported when several are missing: m_back_iv is
      // checked first and title_layout last.
      id = R.id.m_back_iv;
      ImageView backIv = rootView.findViewById(R.id.m_back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightIv = rootView.findViewById(R.id.m_right_iv);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = rootView.findViewById(R.id.m_right_tv);
      if (rightTv == null) {
        break missingId;
      }

      // The bar is the root itself, so it needs no lookup and cannot be missing, but a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout titleBarLl = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView shareIv = rootView.findViewById(R.id.m_share_iv);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = rootView.findViewById(R.id.m_title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.partline;
      View partline = rootView.findViewById(R.id.partline);
      if (partline == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      return new TitleBarBinding((LinearLayout) rootView, backIv, rightIv, rightTv, titleBarLl,
          shareIv, titleTv, partline, titleLayout);
    }
    // Reached only by a break; id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
