/*
 * Binds a layout with the same shape as the one in SingleTextLayoutBinding: a LinearLayout root
 * holding one TextView, exposed as tvText, but found under a different id. inflate loads that
 * layout and hands the root to bind, which returns a binding or throws naming the missing id;
 * getRoot returns the root.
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

public final class SingleTextLayoutVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private SingleTextLayoutVariantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextLayoutVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextLayoutVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource differs from SingleTextLayoutBinding's, so the two bindings are not
    // interchangeable even though their fields match.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_txglsi8_activity_imtknc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextLayoutVariantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_text_ycybhv;
      TextView tvText = rootView.findViewById(R.id.tv_text_ycybhv);
      if (tvText == null) {
        break missingId;
      }

      // Only a found tvText reaches this line, and the cast requires a LinearLayout root.
      return new SingleTextLayoutVariantBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
