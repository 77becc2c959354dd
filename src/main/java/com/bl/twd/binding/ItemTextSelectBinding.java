/*
 * Wraps a selectable text item whose root is a LinearLayout and exposes its ConstraintLayout
 * container, content TextView and ImageView. inflate turns the layout into views and passes the
 * root to bind. bind resolves the three ids in a fixed order and builds the holder only after all
 * of them are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ItemTextSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView icon;

  private ItemTextSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView contentText,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.contentText = contentText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_select3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order cl, content_tv, iv. findViewById also tests the root itself and
      // then searches depth first, so the first view carrying each id is the one kept.
      id = R.id.cl;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_tv;
      // findViewById is generic and casts at the assignment, so a view with this id that is not a
      // TextView throws ClassCastException here rather than reaching the missing-view path.
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type fails here even when all three
      // children were found.
      return new ItemTextSelectBinding((LinearLayout) rootView, container, contentText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
