/*
 * Binds the dialog_style_bg layout: a LinearLayout root with a close image, a name text, a
 * RecyclerView and a view under the ID space. Callers get an instance from either inflate
 * overload, which inflates the layout and calls bind, or from bind on an existing root. bind
 * checks the four children in declaration order and throws with the first missing ID's resource
 * name, so a returned binding has every field set.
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

public final class DialogStyleBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any widget carrying the ID space satisfies the lookup.
   */
  @NonNull
  public final View space;

  private DialogStyleBgBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView nameText, @NonNull RecyclerView recyclerView, @NonNull View space) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as passed by the single-argument overload, means the root is built without
    // container layout params. With a parent, params are derived but attachment waits for addView.
    View root = inflater.inflate(R.layout.dialog_style_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleBgBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // The lookup covers rootView and its descendants only, so the same ID name appearing in
      // another layout does not interfere.
      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new DialogStyleBgBinding((LinearLayout) rootView, closeImage, nameText, recyclerView,
          space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
