/*
 * Inflates the fragment_work layout, rooted in a RelativeLayout, and keeps typed references to
 * eight of its views, among them a SmartRefreshLayout, a RecyclerView and the app's
 * DraggableImageView. The inflate overloads hand the inflated root to bind, which finds each view
 * by ID in declaration order and passes them to the private constructor. Instances cannot change
 * once built, and a missing ID makes bind throw rather than return.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.DraggableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WorkBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout and returned by getRoot, so the layout's top element must be a
   * RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView mBackIv;

  /**
   * Typed as DraggableImageView, so the cast in bind throws if refresh_iv is a plain ImageView in
   * the layout.
   */
  @NonNull
  public final DraggableImageView refreshIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView workRv;

  /**
   * Private, so bind is the only way in; bgIv and mBackIv are both ImageView and textTitle and
   * tvTip both TextView, so the argument order in bind decides which field gets which view.
   */
  private WorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull FrameLayout flTitle, @NonNull ImageView mBackIv,
      @NonNull DraggableImageView refreshIv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textTitle,
      @NonNull TextView tvTip, @NonNull RecyclerView workRv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.flTitle = flTitle;
    this.mBackIv = mBackIv;
    this.refreshIv = refreshIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textTitle = textTitle;
    this.tvTip = tvTip;
    this.workRv = workRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the RelativeLayout root that bind casts, while parent,
    // if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If the layout has bg_iv, flTitle and m_back_iv but not refresh_iv, the block is left at the
    // fourth lookup with id equal to R.id.refresh_iv, and the exception names it.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = (FrameLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = (ImageView) rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      DraggableImageView refreshIv = (DraggableImageView) rootView.findViewById(id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.work_rv;
      RecyclerView workRv = (RecyclerView) rootView.findViewById(id);
      if (workRv == null) {
        break missingId;
      }

      return new WorkBinding((RelativeLayout) rootView, bgIv, flTitle, mBackIv, refreshIv,
          smartRefreshLayout, textTitle, tvTip, workRv);
    }
    // Resources.getResourceName turns the integer ID into package:type/entry, so the message reads
    // as the XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
