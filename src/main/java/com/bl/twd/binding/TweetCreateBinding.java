/*
 * Binds the fragment_video_second_creation_audio layout to public final fields: two RecyclerViews,
 * a TextView and a ConstraintLayout under a NestedScrollView root. bind looks up material_rv,
 * material_tab_rv, title_style_tv and vfx_select_cl in that order and throws naming the first one
 * missing. The constructor stores each list twice, so rvContent is materialRv and rvTab is
 * materialTabRv under other names.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class TweetCreateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final RecyclerView materialTabRv;

  @NonNull
  public final TextView titleStyleTv;

  @NonNull
  public final ConstraintLayout vfxSelectCl;

  /**
   * The same lists under the names TweetCreateFragment uses.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Set only in the constructor, from the same parameter as materialTabRv.
   */
  @NonNull
  public final RecyclerView rvTab;

  private TweetCreateBinding(@NonNull NestedScrollView root, @NonNull RecyclerView materialRv,
      @NonNull RecyclerView materialTabRv, @NonNull TextView titleStyleTv,
      @NonNull ConstraintLayout vfxSelectCl) {
    this.root = root;
    this.materialRv = materialRv;
    this.materialTabRv = materialTabRv;
    this.titleStyleTv = titleStyleTv;
    this.vfxSelectCl = vfxSelectCl;
    // These are aliases, not copies: an adapter or scroll listener set through rvContent is the
    // one materialRv has. Both names stay equal because every field is final.
    this.rvContent = materialRv;
    this.rvTab = materialTabRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static TweetCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TweetCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. The addView below attaches, so bind receives the
    // NestedScrollView root.
    View root = inflater.inflate(R.layout.fragment_video_second_creation_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TweetCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If title_style_tv and vfx_select_cl are both absent, the two lists pass, the third check
    // breaks, and only title_style_tv is reported.
    missingId: {
      id = R.id.material_rv;
      RecyclerView materialRv = rootView.findViewById(id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      RecyclerView materialTabRv = rootView.findViewById(id);
      if (materialTabRv == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      TextView titleStyleTv = rootView.findViewById(id);
      if (titleStyleTv == null) {
        break missingId;
      }

      id = R.id.vfx_select_cl;
      ConstraintLayout vfxSelectCl = rootView.findViewById(id);
      if (vfxSelectCl == null) {
        break missingId;
      }

      // A root other than a NestedScrollView fails this cast with ClassCastException.
      return new TweetCreateBinding((NestedScrollView) rootView, materialRv, materialTabRv,
          titleStyleTv, vfxSelectCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
