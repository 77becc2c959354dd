/*
 * Holds the views of the item_ai_curses_right layout: a LinearLayout root, a RecyclerView and a
 * TextView, each looked up once so callers can read fields instead of searching again. Both
 * inflate overloads build the tree and pass its root to bind, which can also be called on a tree
 * inflated elsewhere. bind either returns a holder with every field set or throws, so no field is
 * ever null.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class AiCursesRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final TextView titleTv;

  private AiCursesRightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCursesRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCursesRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added by hand below. A non-null parent still gives
    // the root that parent's layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_ai_curses_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCursesRightBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before its lookup, so a break leaves id on the first view not found:
    // if child_rv exists but title_tv does not, the message names title_tv.
    missingId: {
      id = R.id.child_rv;
      RecyclerView childRv = (RecyclerView) rootView.findViewById(id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new AiCursesRightBinding((LinearLayout) rootView, childRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
