/*
 * Builds a typed view holder for the tutorial details layout. Both inflate overloads end in bind,
 * which looks up each required ID in field order, wraps the included title view in its own
 * binding, and passes the found views to the private constructor. The first absent ID stops the
 * lookup and becomes a NullPointerException naming that ID, so a holder exists only when all seven
 * children and the LinearLayout root are present. Fields are final and set once, so the holder
 * keeps the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for R.layout.activity_tutorial_details: a tutorial's name, file type and size, its
 * pictures, and the download button; vipMaskView covers the pictures for non-members.
 */
public final class ActivityTutorialDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final RecyclerView tutorialImgRv;

  @NonNull
  public final TextView vipMaskView;

  /**
   * Stores the arguments unchanged; reached only from bind, after each one has passed its null
   * check.
   */
  private ActivityTutorialDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull ImageView typeIv, @NonNull TextView titleTv,
      @NonNull TextView sizeTv, @NonNull TextView downloadTv, @NonNull RecyclerView tutorialImgRv,
      @NonNull TextView vipMaskView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.typeIv = typeIv;
    this.titleTv = titleTv;
    this.sizeTv = sizeTv;
    this.downloadTv = downloadTv;
    this.tutorialImgRv = tutorialImgRv;
    this.vipMaskView = vipMaskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs; with
    // true and a parent it would hand back the parent instead.
    View root = inflater.inflate(R.layout.activity_tutorial_details, parent, false);
    // When attachToParent is true, parent must be non-null or this dereference throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump straight to the error path with id still
      // holding that lookup's ID; if type_iv is absent, for example, id is R.id.type_iv when the
      // break runs.
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.type_iv;
      ImageView typeIv = rootView.findViewById(id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = rootView.findViewById(id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.tutorial_img_rv;
      RecyclerView tutorialImgRv = rootView.findViewById(id);
      if (tutorialImgRv == null) {
        break missingId;
      }

      id = R.id.vip_mask_view;
      TextView vipMaskView = rootView.findViewById(id);
      if (vipMaskView == null) {
        break missingId;
      }

      return new ActivityTutorialDetailsBinding((LinearLayout) rootView, binding_titleBar, typeIv,
          titleTv, sizeTv, downloadTv, tutorialImgRv, vipMaskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
