/*
 * Wraps the activity_export_u_storage layout so callers reach its close button, scan button, step2
 * text and root container through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind, which resolves each child by ID and stops
 * with the ID of the first one absent. The fields are set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ActivityExportUStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button scan;

  @NonNull
  public final TextView step2;

  private ActivityExportUStorageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull LinearLayout container, @NonNull Button scan,
      @NonNull TextView step2) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.scan = scan;
    this.step2 = step2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportUStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportUStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left false and done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_export_u_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportUStorageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id holding the view that was
    // missing; if close is found but scan is not, the message names scan.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The root layout itself also serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.scan;
      Button scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      // container and rootView are the same object here, so getRoot() and container hand back one
      // view.
      return new ActivityExportUStorageBinding((LinearLayout) rootView, close, container, scan,
          step2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
