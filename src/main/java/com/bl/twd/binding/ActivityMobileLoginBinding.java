/*
 * Turns the activity_mobile_login layout into one object holding typed references to its root
 * LinearLayout and twelve of its child views. The inflate overloads build the view tree and pass
 * its root to bind, which looks up every child by id and hands the results to the private
 * constructor. bind can also be called on its own for a view tree built elsewhere. Once the object
 * exists it only stores the references and never looks them up again, so callers read the public
 * fields instead of calling findViewById themselves.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ActivityMobileLoginBinding implements ViewBinding {
  /**
   * Read only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  /**
   * Bound as a GradientView, so the view with id m_login_tv must be that type or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GradientView loginTv;

  @NonNull
  public final LinearLayout mobileLl;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final TextView userStatement;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public final LinearLayout xiaomi;

  private ActivityMobileLoginBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout accountRl, @NonNull ImageView choiceIv, @NonNull EditText codeEt,
      @NonNull TextView codeTv, @NonNull GradientView loginTv, @NonNull LinearLayout mobileLl,
      @NonNull EditText phoneEt, @NonNull TextView privacy, @NonNull LinearLayout qq,
      @NonNull TextView userStatement, @NonNull LinearLayout wx, @NonNull LinearLayout xiaomi) {
    this.root = root;
    this.accountRl = accountRl;
    this.choiceIv = choiceIv;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.loginTv = loginTv;
    this.mobileLl = mobileLl;
    this.phoneEt = phoneEt;
    this.privacy = privacy;
    this.qq = qq;
    this.userStatement = userStatement;
    this.wx = wx;
    this.xiaomi = xiaomi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_* attributes get no parent
   * to be resolved against.
   */
  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than parent, while a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view, and ClassCastException if rootView
   * is not a LinearLayout or a found view has another type than its field.
   */
  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first one missing, break out with its id.
    int id;
    // Each break jumps past the block with id still holding the id that failed, so the code after
    // it can report that id; lookups run in field order and only the first missing view is
    // reported.
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout accountRl = rootView.findViewById(id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = rootView.findViewById(id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.m_login_tv;
      GradientView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.m_mobile_ll;
      LinearLayout mobileLl = rootView.findViewById(id);
      if (mobileLl == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatement = rootView.findViewById(id);
      if (userStatement == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.xiaomi;
      LinearLayout xiaomi = rootView.findViewById(id);
      if (xiaomi == null) {
        break missingId;
      }

      return new ActivityMobileLoginBinding((LinearLayout) rootView, accountRl, choiceIv, codeEt,
          codeTv, loginTv, mobileLl, phoneEt, privacy, qq, userStatement, wx, xiaomi);
    }
    // getResourceName gives the full package:type/entry name, so a missing xiaomi view yields a
    // message ending in id/xiaomi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
