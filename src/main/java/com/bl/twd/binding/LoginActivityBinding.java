/*
 * Gives typed access to nine views of the activity_login layout beneath its LinearLayout root:
 * layouts, text views, an ImageView and a GradientView. Both inflate overloads funnel into bind,
 * which resolves every id in declaration order and throws on the first absent one. A
 * LoginActivityBinding therefore exists only when the whole set was found. getRoot returns the
 * same root view that bind received.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final LinearLayout oneLoginLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final TextView userStatementText;

  /**
   * Declared as GradientView, so a wx view of another class makes bind throw ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final GradientView wxButton;

  @NonNull
  public final LinearLayout xiaomiLayout;

  private LoginActivityBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout accountLayout, @NonNull ImageView choiceImage,
      @NonNull LinearLayout oneLoginLayout, @NonNull LinearLayout mobileLayout,
      @NonNull TextView privacyText, @NonNull LinearLayout qqLayout,
      @NonNull TextView userStatementText, @NonNull GradientView wxButton,
      @NonNull LinearLayout xiaomiLayout) {
    this.root = root;
    this.accountLayout = accountLayout;
    this.choiceImage = choiceImage;
    this.oneLoginLayout = oneLoginLayout;
    this.mobileLayout = mobileLayout;
    this.privacyText = privacyText;
    this.qqLayout = qqLayout;
    this.userStatementText = userStatementText;
    this.wxButton = wxButton;
    this.xiaomiLayout = xiaomiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only contributes layout params during inflation. A null parent with
   * attachToParent true throws NullPointerException from addView.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so when a break leaves the labeled block, id is
    // exactly the one that came back null. The order here decides which view is reported when
    // several are missing: if both privacy and wx are absent, privacy is reported.
    int id;
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceImage = rootView.findViewById(id);
      if (choiceImage == null) {
        break missingId;
      }

      id = R.id.m_one_login_ll;
      LinearLayout oneLoginLayout = rootView.findViewById(id);
      if (oneLoginLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatementText = rootView.findViewById(id);
      if (userStatementText == null) {
        break missingId;
      }

      id = R.id.wx;
      GradientView wxButton = rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      id = R.id.xiaomi;
      LinearLayout xiaomiLayout = rootView.findViewById(id);
      if (xiaomiLayout == null) {
        break missingId;
      }

      return new LoginActivityBinding((LinearLayout) rootView, accountLayout, choiceImage,
          oneLoginLayout, mobileLayout, privacyText, qqLayout, userStatementText, wxButton, xiaomiLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
