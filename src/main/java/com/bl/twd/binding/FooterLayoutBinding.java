/*
 * Binds the views of the item_footer_layout layout. inflate reads the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up the input field and the size label by ID
 * and wraps them together with the root. The resulting object only holds references, and callers
 * reach the views through its public fields and getRoot.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public final class FooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChineseNumberEditText footerInputEt;

  @NonNull
  public final TextView footerSizeTv;

  private FooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChineseNumberEditText footerInputEt, @NonNull TextView footerSizeTv) {
    this.rootView = rootView;
    this.footerInputEt = footerInputEt;
    this.footerSizeTv = footerSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters while attachment
    // stays under the flag. A true attachToParent needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.item_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_input_et;
      ChineseNumberEditText footerInputEt = rootView.findViewById(id);
      if (footerInputEt == null) {
        break missingId;
      }

      id = R.id.footer_size_tv;
      TextView footerSizeTv = rootView.findViewById(id);
      if (footerSizeTv == null) {
        break missingId;
      }

      return new FooterLayoutBinding((ConstraintLayout) rootView, footerInputEt, footerSizeTv);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
