/*
 * Exposes the activity_personal2 layout's root LinearLayout, a name TextView and a ListView as
 * typed fields. bind resolves the two children in order and the first missing one stops the
 * search; both inflate overloads end there.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ActivityPersonal2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ListView personalLv;

  private ActivityPersonal2Binding(@NonNull LinearLayout rootLayout, @NonNull TextView nameTv,
      @NonNull ListView personalLv) {
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.personalLv = personalLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_personal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonal2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: if m_name_tv exists but m_personal_lv does not, id holds
    // R.id.m_personal_lv at the break and the message names that entry.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView personalLv = rootView.findViewById(id);
      if (personalLv == null) {
        break missingId;
      }

      return new ActivityPersonal2Binding((LinearLayout) rootView, nameTv, personalLv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
