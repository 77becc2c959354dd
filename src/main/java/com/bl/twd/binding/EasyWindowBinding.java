/*
 * Holds a typed reference to the refresh image of the layout_easy_window view tree, reached
 * through getRoot and refreshImage. The inflate overloads inflate that layout and hand the root to
 * bind, which throws rather than build an instance when the image is absent.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * @description View binding for the layout_easy_window layout
 */
public final class EasyWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refreshImage;

  private EasyWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView refreshImage) {
    this.rootView = rootView;
    this.refreshImage = refreshImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from it. The
    // optional addView then attaches the root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_easy_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyWindowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.refresh_iv;
      ImageView refreshImage = rootView.findViewById(R.id.refresh_iv);
      if (refreshImage == null) {
        break missingId;
      }

      return new EasyWindowBinding((LinearLayout) rootView, refreshImage);
    }
    // With only one lookup, a break here can only mean refresh_iv was missing, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
