/*
 * Binds the item_ai_curses_left layout, rooted in a ConstraintLayout, to a GradientView and a
 * TextView. Each inflate overload inflates and then calls bind, and bind can also be used alone on
 * an existing view. An instance exists only after both lookups succeed.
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

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ItemAiCursesLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by id num_tv but held as GradientView, so that view must be a GradientView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientView numberView;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the sole caller, so both views are non-null when stored.
   */
  private ItemAiCursesLeftBinding(@NonNull ConstraintLayout root,
      @NonNull GradientView numberView, @NonNull TextView titleText) {
    this.root = root;
    this.numberView = numberView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAiCursesLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCursesLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater returns the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_ai_curses_left, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCursesLeftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.num_tv;
      GradientView numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout for the cast
      // to pass.
      return new ItemAiCursesLeftBinding((ConstraintLayout) rootView, numberView, titleText);
    }
    // For example, if num_tv is found but title_tv is not, the message names title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
