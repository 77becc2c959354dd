/*
 * Binds item_video_ratio2, a LinearLayout root holding the single TextView tv_ratio. Callers
 * either inflate a fresh view or call bind on an existing one; bind returns the holder when
 * tv_ratio is found and otherwise throws a NullPointerException carrying that id's resource name.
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

public final class ItemVideoRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView ratioTv;

  private ItemVideoRatioBinding(@NonNull LinearLayout root, @NonNull TextView ratioTv) {
    this.root = root;
    this.ratioTv = ratioTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; adding the view happens solely through the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_ratio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRatioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ratio;
      TextView ratioTv = rootView.findViewById(R.id.tv_ratio);
      if (ratioTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemVideoRatioBinding((LinearLayout) rootView, ratioTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
