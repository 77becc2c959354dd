package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.twd.R;

/**
 * Bindings for {@code twd_com_bl_twd_yunebdb29_activity_kxjufb1.xml}.
 */
public final class SimpleTextBinding5 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvTextIugdzd;

  private SimpleTextBinding5(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView tvTextIugdzd) {
    this.rootView = rootView;
    this.tvTextIugdzd = tvTextIugdzd;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind {@code twd_com_bl_twd_yunebdb29_activity_kxjufb1.xml} to it's corresponding parts.
   */
  @androidx.annotation.NonNull
  public static SimpleTextBinding5 bind(@androidx.annotation.NonNull View rootView) {
    // Only one view is required, so id is always tv_text_iugdzd when the exception below is
    // reached.
    int id;
    missingId: {
      id = R.id.tv_text_iugdzd;
      TextView tvTextIugdzd = rootView.findViewById(R.id.tv_text_iugdzd);
      if (tvTextIugdzd == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view handed in is not a LinearLayout.
      return new SimpleTextBinding5((LinearLayout) rootView, tvTextIugdzd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind {@code twd_com_bl_twd_yunebdb29_activity_kxjufb1.xml}.
   */
  @androidx.annotation.NonNull
  public static SimpleTextBinding5 inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@code twd_com_bl_twd_yunebdb29_activity_kxjufb1.xml}.
   *
   * @param attachToParent When {@code true}, the inflated XML file will be attached to the parent.
   * Otherwise, the parent is only used to instantiate the layout params.
   */
  @androidx.annotation.NonNull
  public static SimpleTextBinding5 inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root pointing at the inflated layout rather than at parent; attachment
    // happens next, by hand.
    View root = inflater.inflate(R.layout.twd_com_bl_twd_yunebdb29_activity_kxjufb1, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
