/*
 * Wraps the item_video_duration_select2 layout and exposes its one TextView as contentTv. inflate
 * creates the view tree, optionally adds it to a parent, and hands it to bind, which checks for
 * content_tv and keeps the root as a LinearLayout.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ItemVideoDurationSelectBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  private ItemVideoDurationSelectBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDurationSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDurationSelectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means bind gets the new item's own root,
    // not the parent; with attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_video_duration_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDurationSelectBinding2 bind(@NonNull View rootView) {
    TextView contentTv = (TextView) rootView.findViewById(R.id.content_tv);
    if (contentTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout; any other root class throws
    // ClassCastException.
    return new ItemVideoDurationSelectBinding2((LinearLayout) rootView, contentTv);
  }
}
