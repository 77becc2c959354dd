/*
 * Binds the statement screen layout, a LinearLayout root with five text views, to typed fields:
 * cancel, content, name, confirm, and the one named xieyiText. inflate builds the tree and passes
 * it to bind. bind looks each child up in order and returns a binding only when all five exist.
 * Otherwise it throws NullPointerException with the first missing id's resource name.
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

public final class StatementActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView xieyiText;

  private StatementActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView cancelText, @NonNull TextView contentText,
      @NonNull TextView nameText, @NonNull TextView sureText,
      @NonNull TextView xieyiText) {
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.sureText = sureText;
    this.xieyiText = xieyiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StatementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it, rather than parent, is returned and bound. It is
    // added to parent only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in constructor order. For example, if only m_sure_tv is absent, the first
    // three lookups succeed, id is set to m_sure_tv, the break fires, and the message names that
    // id.
    missingId: {
      id = R.id.m_cancle_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiText = rootView.findViewById(id);
      if (xieyiText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs only after all five children have been
      // found.
      return new StatementActivityBinding((LinearLayout) rootView, cancelText, contentText,
          nameText, sureText, xieyiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
