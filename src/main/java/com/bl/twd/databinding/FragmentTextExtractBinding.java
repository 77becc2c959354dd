/*
 * Binds the views of the fragment_text_extract layout to final fields so callers reach them
 * without their own lookups. Inflation never attaches through the inflater: the root is added to
 * the parent only when requested, then passed to bind. bind finds the ten required children by id,
 * one after another, and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.bl.twd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for R.layout.fragment_text_extract: the dubbing (anchor and speed), background music
 * and video settings rows, the material types and the material list.
 */
public final class FragmentTextExtractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDubbing;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvDubbing;

  @NonNull
  public final LinearLayout llBgm;

  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final LinearLayout llVideoSetting;

  @NonNull
  public final TextView tvVideoSetting;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvMaterial;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentTextExtractBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDubbing, @NonNull ImageView ivAnchor, @NonNull TextView tvAnchor,
      @NonNull TextView tvDubbing, @NonNull LinearLayout llBgm, @NonNull TextView tvBgm,
      @NonNull LinearLayout llVideoSetting, @NonNull TextView tvVideoSetting,
      @NonNull RecyclerView rvType, @NonNull RecyclerView rvMaterial) {
    this.rootView = rootView;
    this.llDubbing = llDubbing;
    this.ivAnchor = ivAnchor;
    this.tvAnchor = tvAnchor;
    this.tvDubbing = tvDubbing;
    this.llBgm = llBgm;
    this.tvBgm = tvBgm;
    this.llVideoSetting = llVideoSetting;
    this.tvVideoSetting = tvVideoSetting;
    this.rvType = rvType;
    this.rvMaterial = rvMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root given to bind, cast to LinearLayout before construction.
    return rootView;
  }

  @NonNull
  public static FragmentTextExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root's layout_ attributes are
    // then not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so root is
    // always the layout's own top view and can be bound directly. A true flag with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.fragment_text_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextExtractBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that, after a break, the failing id is still known.
    int id;
    // Labelled block: breaking out skips the return and falls through to the error below.
    missingId: {
      id = R.id.ll_dubbing;
      LinearLayout llDubbing = rootView.findViewById(id);
      if (llDubbing == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = rootView.findViewById(id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = rootView.findViewById(id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_dubbing;
      TextView tvDubbing = rootView.findViewById(id);
      if (tvDubbing == null) {
        break missingId;
      }

      id = R.id.ll_bgm;
      LinearLayout llBgm = rootView.findViewById(id);
      if (llBgm == null) {
        break missingId;
      }

      id = R.id.tv_bgm;
      TextView tvBgm = rootView.findViewById(id);
      if (tvBgm == null) {
        break missingId;
      }

      id = R.id.ll_video_setting;
      LinearLayout llVideoSetting = rootView.findViewById(id);
      if (llVideoSetting == null) {
        break missingId;
      }

      id = R.id.tv_video_setting;
      TextView tvVideoSetting = rootView.findViewById(id);
      if (tvVideoSetting == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = rootView.findViewById(id);
      if (rvMaterial == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentTextExtractBinding((LinearLayout) rootView, llDubbing, ivAnchor, tvAnchor,
          tvDubbing, llBgm, tvBgm, llVideoSetting, tvVideoSetting, rvType, rvMaterial);
    }
    // Converts the numeric id into its "package:type/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
