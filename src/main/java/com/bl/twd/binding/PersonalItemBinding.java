/*
 * Binds a list-item layout with a LinearLayout root and eight required descendants: two
 * LinearLayouts, an ImageView and five TextViews. bind looks each one up by ID, in alphabetical
 * order of the ID names, and stops at the first that is absent. A binding object therefore exists
 * only when every view was found. The inflate overloads create the tree and end in the same bind
 * call, so both entry points get the same checks.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/** Bindings for {@code adapter_personal.xml}. */
public final class PersonalItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. containerLayout comes from a lookup rather than from this cast, so it
   * is a descendant unless the root itself carries the ID layout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /** LinearLayout {@code layout}. */
  @NonNull
  public final LinearLayout containerLayout;

  /** ImageView {@code m_arrow_iv}. */
  @NonNull
  public final ImageView arrowImage;

  /** TextView {@code m_collect_num_tv}. */
  @NonNull
  public final TextView collectNumText;

  /** LinearLayout {@code m_info_ll}. */
  @NonNull
  public final LinearLayout infoLayout;

  /** TextView {@code m_look_tv}. */
  @NonNull
  public final TextView lookText;

  /** TextView {@code m_name_tv}. */
  @NonNull
  public final TextView nameText;

  /** TextView {@code m_objective_tv}. */
  @NonNull
  public final TextView objectiveText;

  /** TextView {@code m_scene_tv}. */
  @NonNull
  public final TextView sceneText;

  private PersonalItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView mArrowIv, @NonNull TextView mCollectNumTv, @NonNull LinearLayout mInfoLl,
      @NonNull TextView mLookTv, @NonNull TextView mNameTv, @NonNull TextView mObjectiveTv,
      @NonNull TextView mSceneTv) {
    this.rootLayout = rootView;
    this.containerLayout = layout;
    this.arrowImage = mArrowIv;
    this.collectNumText = mCollectNumTv;
    this.infoLayout = mInfoLl;
    this.lookText = mLookTv;
    this.nameText = mNameTv;
    this.objectiveText = mObjectiveTv;
    this.sceneText = mSceneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PersonalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only supplies layout params; the returned root is not yet attached,
    // and addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. For example, if m_arrow_iv and m_scene_tv are
    // both absent, the break at the arrow check leaves id as m_arrow_iv, and the later views are
    // never searched.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_arrow_iv;
      ImageView mArrowIv = rootView.findViewById(id);
      if (mArrowIv == null) {
        break missingId;
      }

      id = R.id.m_collect_num_tv;
      TextView mCollectNumTv = rootView.findViewById(id);
      if (mCollectNumTv == null) {
        break missingId;
      }

      id = R.id.m_info_ll;
      LinearLayout mInfoLl = rootView.findViewById(id);
      if (mInfoLl == null) {
        break missingId;
      }

      id = R.id.m_look_tv;
      TextView mLookTv = rootView.findViewById(id);
      if (mLookTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = rootView.findViewById(id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_objective_tv;
      TextView mObjectiveTv = rootView.findViewById(id);
      if (mObjectiveTv == null) {
        break missingId;
      }

      id = R.id.m_scene_tv;
      TextView mSceneTv = rootView.findViewById(id);
      if (mSceneTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root cast here throws
      // ClassCastException if the root is not a LinearLayout.
      return new PersonalItemBinding((LinearLayout) rootView, layout, mArrowIv, mCollectNumTv,
          mInfoLl, mLookTv, mNameTv, mObjectiveTv, mSceneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
