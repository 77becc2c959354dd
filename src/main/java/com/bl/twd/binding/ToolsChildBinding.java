/*
 * Holds the views of the item_tools_child layout: a ConstraintLayout root with one ImageView and
 * two TextViews. Both inflate overloads end in bind, which resolves the three views by id and
 * throws if one is absent, so a returned instance has every field set.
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

public final class ToolsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: icon comes from ivIcon, name from tvName, and nameDes from
   * tvNameDes.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameDes;

  private ToolsChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView nameDes) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.nameDes = nameDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. It is added to parent only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_tools_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run ivIcon, tvName, tvNameDes, and the first one that returns null stops the
      // rest.
      id = R.id.ivIcon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvNameDes;
      TextView nameDes = (TextView) rootView.findViewById(id);
      if (nameDes == null) {
        break missingId;
      }

      return new ToolsChildBinding((ConstraintLayout) rootView, icon, name, nameDes);
    }
    // The message uses the id's resource name, so a missing tvName is reported as tvName, not by
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
