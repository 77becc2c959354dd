/*
 * Binds a dialog layout whose LinearLayout root holds two TextViews, which are found by ID in a
 * fixed order. inflate creates the view tree and hands it to bind. bind can also wrap a tree
 * inflated elsewhere, as long as both IDs exist under it.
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

/** Bindings for {@code dialog_ok.xml}. */
public final class OkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /** TextView {@code content_tv}. */
  @NonNull
  public final TextView contentText;

  /** TextView {@code ok_tv}. */
  @NonNull
  public final TextView okText;

  private OkDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView mOkTv) {
    this.rootLayout = rootView;
    this.contentText = contentTv;
    this.okText = mOkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the inflater returns it directly; attaching is
    // a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      // Reached only when content_tv was found; if ok_tv is absent, the exception names ok_tv, not
      // content_tv.
      TextView mOkTv = rootView.findViewById(id);
      if (mOkTv == null) {
        break missingId;
      }

      return new OkDialogBinding((LinearLayout) rootView, contentTv, mOkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
