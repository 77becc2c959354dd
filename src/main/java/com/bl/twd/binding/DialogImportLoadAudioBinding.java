/*
 * Binds the dialog_import_load_auido layout, rooted in a LinearLayout, to references for its
 * cancel and OK containers and the title EditText. Inflation always goes through bind. bind looks
 * up the three ids in order and builds the holder only when all exist; otherwise it reports the
 * first absent id by resource name.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class DialogImportLoadAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel and OK controls are LinearLayouts rather than buttons, so click handling has to be
   * set on these container views.
   */
  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final LinearLayout okBtn;

  @NonNull
  public final EditText titleInput;

  private DialogImportLoadAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelBtn, @NonNull LinearLayout okBtn, @NonNull EditText titleInput) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportLoadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportLoadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached. The returned view is therefore its
    // own root, and bind gets the same view whether or not it is added next.
    View root = inflater.inflate(R.layout.dialog_import_load_auido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportLoadAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = (LinearLayout) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      LinearLayout okBtn = (LinearLayout) rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleId;
      // titleId must resolve to an EditText; a different view type with this id causes a
      // ClassCastException, not the missing-view error.
      EditText titleInput = (EditText) rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      return new DialogImportLoadAudioBinding((LinearLayout) rootView, cancelBtn, okBtn,
          titleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
