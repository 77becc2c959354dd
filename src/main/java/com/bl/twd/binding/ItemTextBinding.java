/*
 * Binds a LinearLayout-rooted text item to its single required TextView. inflate builds the view
 * tree and delegates to bind. bind resolves the TextView once, so callers read contentTv directly
 * instead of searching the tree each time.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentTv;

  private ItemTextBinding(@NonNull LinearLayout root, @NonNull TextView contentTv) {
    this.root = root;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    TextView contentTv = (TextView) rootView.findViewById(R.id.content_tv);
    if (contentTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTextBinding((LinearLayout) rootView, contentTv);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent only after inflation, and bind still
    // receives the item root, not the parent.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
