/*
 * Binds the dialog_consent_privacy layout: a ConstraintLayout root with a close image and three
 * text views. The inflate overloads create the tree and defer to bind, which looks the four
 * children up in a fixed order and either returns the holder or throws a NullPointerException for
 * the first one that is absent. All fields are final, so the views are fixed for the lifetime of
 * the object.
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
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class DialogConsentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView userStatementTv;

  /**
   * Parameters are assigned by position; bind passes them as ivClose, privacyTv, okTv,
   * userStatementTv, so swapping two TextView arguments would still compile and attach the views
   * to the wrong fields.
   */
  private DialogConsentPrivacyBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull TextView privacyTv, @NonNull TextView okTv, @NonNull TextView userStatementTv) {
    this.root = root;
    this.ivClose = ivClose;
    this.privacyTv = privacyTv;
    this.okTv = okTv;
    this.userStatementTv = userStatementTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogConsentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consent_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_close, privacy, tv_ok, user_statement; if both privacy and tv_ok are missing,
    // only privacy is reported because the block exits at the first failure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacyTv = rootView.findViewById(R.id.privacy);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okTv = rootView.findViewById(R.id.tv_ok);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatementTv = rootView.findViewById(R.id.user_statement);
      if (userStatementTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new DialogConsentPrivacyBinding((ConstraintLayout) rootView, ivClose, privacyTv, okTv,
          userStatementTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
