/*
 * Holds typed references to the views of the fragment_extract_copy layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout, add it to a parent only on request, and
 * hand the root to bind. bind looks up the ten child views by id in a fixed order and builds the
 * binding only when every one is found. The first id that is missing ends the lookup, and its
 * resource name is reported in a NullPointerException.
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
 * Binding for R.layout.fragment_extract_copy: the dubbing (anchor, name, speed), background
 * music and video settings rows, the material types and the material list.
 */
public final class FragmentExtractCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDubbing;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAnchorSpeed;

  @NonNull
  public final LinearLayout layoutBgm;

  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final LinearLayout layoutVideoSetting;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvMaterial;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so each public
   * field is non-null for the life of the binding.
   */
  private FragmentExtractCopyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDubbing, @NonNull ImageView ivAnchor,
      @NonNull TextView tvAnchorName, @NonNull TextView tvAnchorSpeed,
      @NonNull LinearLayout layoutBgm, @NonNull TextView tvBgm,
      @NonNull LinearLayout layoutVideoSetting, @NonNull TextView tvRatio,
      @NonNull RecyclerView rvType, @NonNull RecyclerView rvMaterial) {
    this.rootView = rootView;
    this.layoutDubbing = layoutDubbing;
    this.ivAnchor = ivAnchor;
    this.tvAnchorName = tvAnchorName;
    this.tvAnchorSpeed = tvAnchorSpeed;
    this.layoutBgm = layoutBgm;
    this.tvBgm = tvBgm;
    this.layoutVideoSetting = layoutVideoSetting;
    this.tvRatio = tvRatio;
    this.rvType = rvType;
    this.rvMaterial = rvMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentExtractCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtractCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root itself;
    // the parent only supplies layout params. When attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.fragment_extract_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtractCopyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labelled block can name the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return at its end is the
    // only normal exit.
    missingId: {
      id = R.id.layout_dubbing;
      LinearLayout layoutDubbing = rootView.findViewById(id);
      if (layoutDubbing == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = rootView.findViewById(id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_anchor_speed;
      TextView tvAnchorSpeed = rootView.findViewById(id);
      if (tvAnchorSpeed == null) {
        break missingId;
      }

      id = R.id.layout_bgm;
      LinearLayout layoutBgm = rootView.findViewById(id);
      if (layoutBgm == null) {
        break missingId;
      }

      id = R.id.tv_bgm;
      TextView tvBgm = rootView.findViewById(id);
      if (tvBgm == null) {
        break missingId;
      }

      id = R.id.layout_video_setting;
      LinearLayout layoutVideoSetting = rootView.findViewById(id);
      if (layoutVideoSetting == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = rootView.findViewById(id);
      if (tvRatio == null) {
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

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new FragmentExtractCopyBinding((LinearLayout) rootView, layoutDubbing, ivAnchor,
          tvAnchorName, tvAnchorSpeed, layoutBgm, tvBgm, layoutVideoSetting, tvRatio, rvType,
          rvMaterial);
    }
    // getResourceName gives the full "package:type/name" form of the id, for example the one for
    // tv_ratio when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
