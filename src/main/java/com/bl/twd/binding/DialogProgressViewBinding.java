/*
 * Binds the dialog_progress_view layout, whose root is a LinearLayout containing a ProgressBar,
 * two TextViews and a nested LinearLayout. inflate creates the tree, and bind resolves the four
 * children by id into final public fields. Callers holding the binding then reach the text,
 * progress and cancel views without further lookups.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class DialogProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final ProgressBar checkProgressBar;

  @NonNull
  public final TextView infoTipTextView;

  /**
   * Private: bind is the only way to create an instance, and bind calls this only after all four
   * views were found.
   */
  private DialogProgressViewBinding(@NonNull LinearLayout root, @NonNull TextView btnText,
      @NonNull LinearLayout cancelBtn, @NonNull ProgressBar checkProgressBar,
      @NonNull TextView infoTipTextView) {
    this.root = root;
    this.btnText = btnText;
    this.cancelBtn = cancelBtn;
    this.checkProgressBar = checkProgressBar;
    this.infoTipTextView = infoTipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view. When attachToParent is
    // true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves its id in id and breaks out, skipping the remaining lookups, so
    // the exception names exactly that view.
    missingId: {
      id = R.id.btnText;
      TextView btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      LinearLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkProgressBar;
      ProgressBar checkProgressBar = rootView.findViewById(id);
      if (checkProgressBar == null) {
        break missingId;
      }

      id = R.id.infoTipTextView;
      TextView infoTipTextView = rootView.findViewById(id);
      if (infoTipTextView == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a LinearLayout.
      return new DialogProgressViewBinding((LinearLayout) rootView, btnText, cancelBtn,
          checkProgressBar, infoTipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
