/*
 * Holds the views of the dialog_check_next layout: a CheckBox, a LinearLayout and a TextView under
 * a LinearLayout root. Both inflate overloads pass the inflated root to bind. bind finds each view
 * by id and builds the binding only when all three are present; otherwise it throws an exception
 * naming the first missing id.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class DialogCheckNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The view with id checknextbtn must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Called only from bind, after each view has been checked non-null.
   */
  private DialogCheckNextBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
      @NonNull LinearLayout nextLayout, @NonNull TextView contentText) {
    this.root = root;
    this.checkBox = checkBox;
    this.nextLayout = nextLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater derive layout params and still return the
    // layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_check_next, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckNextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Checked in order checkBoxId, checknextbtn, compileContent. Only the first missing one is
      // reported.
      id = R.id.checkBoxId;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checknextbtn;
      LinearLayout nextLayout = rootView.findViewById(id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.compileContent;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogCheckNextBinding((LinearLayout) rootView, checkBox, nextLayout,
          contentText);
    }
    // getResourceName turns the saved id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
