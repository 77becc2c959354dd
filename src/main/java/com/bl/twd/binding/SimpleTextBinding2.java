/*
 * Binds a layout with a LinearLayout root to a single TextView. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the id if the TextView is absent.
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

public final class SimpleTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only child view held. It must be a TextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView textView;

  private SimpleTextBinding2(@NonNull LinearLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so this returns the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_cjxurbb27_activity_ndpdlc2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_text_wtyegu;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Built once the lookup succeeds. The root must be a LinearLayout for the cast to pass.
      return new SimpleTextBinding2((LinearLayout) rootView, textView);
    }
    // With only one lookup, this always reports tv_text_wtyegu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
