/*
 * Binds the item_dialog_select_create_type layout, rooted in a ConstraintLayout, to an ImageView,
 * a Guideline and two TextViews. The two inflate overloads inflate the layout and hand it to bind.
 * bind looks up each id in turn and calls the private constructor only when all four views are
 * found. Otherwise it throws with the name of the first missing id.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ItemDialogSelectCreateTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconImage;

  /**
   * Comes from id line and must be a Guideline, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Filled from tvDes, while nameText comes from tvName. Both are TextViews, so swapping the ids
   * would still compile.
   */
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  /**
   * Private, with bind as its only caller, so every view passed in has been checked non-null.
   */
  private ItemDialogSelectCreateTypeBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconImage, @NonNull Guideline guideline, @NonNull TextView descText,
      @NonNull TextView nameText) {
    this.root = root;
    this.iconImage = iconImage;
    this.guideline = guideline;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogSelectCreateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectCreateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflater layout params while returning the layout
    // root, which bind expects as a ConstraintLayout.
    View root = inflater.inflate(R.layout.item_dialog_select_create_type, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectCreateTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run ivIcon, line, tvDes, tvName. If both line and tvName are missing, the error
      // names line.
      id = R.id.ivIcon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups pass, so a wrong root type
      // throws ClassCastException.
      return new ItemDialogSelectCreateTypeBinding((ConstraintLayout) rootView, iconImage,
          guideline, descText, nameText);
    }
    // Converts the saved id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
