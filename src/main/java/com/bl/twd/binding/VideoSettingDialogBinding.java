/*
 * Binds the video-setting dialog: a close image, a FrameLayout content area and a title text,
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which resolves
 * the three children in order. bind returns an immutable binding, or throws naming the first
 * missing ID.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class VideoSettingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView title;

  private VideoSettingDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView close,
      @NonNull FrameLayout content, @NonNull TextView title) {
    this.root = root;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent supply layout params. The explicit
    // add below attaches only when asked.
    View root = inflater.inflate(R.layout.dialog_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingDialogBinding bind(@NonNull View rootView) {
    // Report the first required view that is missing.
    int id;
    // Each ID is stored before its lookup. If flContentView is absent, tvTitle is never searched
    // and flContentView is named in the exception.
    missingId: {
      id = R.id.btnClose;
      ImageView close = rootView.findViewById(R.id.btnClose);
      if (close == null) {
        break missingId;
      }

      id = R.id.flContentView;
      FrameLayout content = rootView.findViewById(R.id.flContentView);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(R.id.tvTitle);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VideoSettingDialogBinding((ConstraintLayout) rootView, close, content, title);
    }
    // The resource name is looked up only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
