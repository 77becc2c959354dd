/*
 * Binds the role-edit dialog layout, whose LinearLayout root holds two EditText views and a
 * TextView. The inflate overloads create the tree and call bind. bind looks up et_desc, et_name
 * and tv_ensure in that order and passes them to the private constructor. A missing one ends
 * binding with a NullPointerException that names it.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class DialogRoleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView ensureTv;

  /**
   * The description comes before the name in this parameter list, matching bind's lookup order.
   * Both are EditText, so swapping them would compile but bind the wrong fields.
   */
  private DialogRoleEditBinding(@NonNull LinearLayout rootView, @NonNull EditText descEdit,
      @NonNull EditText nameEdit, @NonNull TextView ensureTv) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.nameEdit = nameEdit;
    this.ensureTv = ensureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_role_edit, parent, false);
    // When attaching, the root is added to parent with addView, which places it after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleEditBinding bind(@NonNull View rootView) {
    int id;
    // For example, if et_name is missing, id equals R.id.et_name when the break runs, and
    // tv_ensure is never looked up.
    missingId: {
      id = R.id.et_desc;
      EditText descEdit = rootView.findViewById(R.id.et_desc);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = rootView.findViewById(R.id.et_name);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView ensureTv = rootView.findViewById(R.id.tv_ensure);
      if (ensureTv == null) {
        break missingId;
      }

      return new DialogRoleEditBinding((LinearLayout) rootView, descEdit, nameEdit, ensureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
