/*
 * Binds a layout rooted at a LinearLayout and exposes its four TextViews as final fields. inflate
 * creates the tree and passes it to bind, which either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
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

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView exportText;

  @NonNull
  public final TextView renameText;

  /**
   * Private, so instances come only from bind, after all four views were found.
   */
  private DialogMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView deleteText, @NonNull TextView exportText, @NonNull TextView renameText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
    this.exportText = exportText;
    this.renameText = renameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The checks run as cancel, delete, export, rename, so a layout missing both export_tv and
    // rename_tv is reported as missing export_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // del_tv is also looked up by ActivityAiCopyGenerationBinding. Lookups are scoped to the
      // given root, so the same id in two layouts does not clash.
      id = R.id.del_tv;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportText = rootView.findViewById(id);
      if (exportText == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextView renameText = rootView.findViewById(id);
      if (renameText == null) {
        break missingId;
      }

      return new DialogMoreBinding((LinearLayout) rootView, cancelText, deleteText, exportText,
          renameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
