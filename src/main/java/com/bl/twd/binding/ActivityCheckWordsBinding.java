/*
 * Wraps the activity_check_words layout: inflate builds the view tree and hands its root to bind,
 * which finds five required child views by id. bind stores them, with the RelativeLayout root, in
 * final fields of one holder. Callers reach the views through the public fields and pass getRoot()
 * to whatever displays the layout.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ActivityCheckWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView sizeTv;

  private ActivityCheckWordsBinding(@NonNull RelativeLayout root, @NonNull ImageView bgIv,
      @NonNull TextView checkTv, @NonNull LinearLayout deleteLl, @NonNull EditText inputEt,
      @NonNull TextView sizeTv) {
    this.root = root;
    this.bgIv = bgIv;
    this.checkTv = checkTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to build layout params from, and the
    // root's own layout width and height attributes are not applied. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is done by hand next, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_check_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the first view that was
    // not found, and the exception below names that id.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.m_check_tv;
      TextView checkTv = rootView.findViewById(id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = rootView.findViewById(id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCheckWordsBinding((RelativeLayout) rootView, bgIv, checkTv, deleteLl,
          inputEt, sizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
