/*
 * Gives typed access to the remove-watermark screen's delete container, play text and copy-url
 * text, with a LinearLayoutCompat as the root. inflate creates the tree from the layout and
 * optionally adds it to a parent. bind then looks up each required child in order. If every lookup
 * succeeds, it returns one immutable binding. Otherwise it throws, naming the first absent ID.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class RemoveWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView copyUrl;

  private RemoveWatermarkBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayout delete,
      @NonNull TextView play, @NonNull TextView copyUrl) {
    this.root = root;
    this.delete = delete;
    this.play = play;
    this.copyUrl = copyUrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static RemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but a non-null parent still gives the root matching layout
    // params. The add below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveWatermarkBinding bind(@NonNull View rootView) {
    // Report the first required view that is missing.
    int id;
    // Each lookup first records its ID in id, so breaking out reports exactly the view that was
    // missing. For example, if play_layout is absent, tv_copy_url is never searched.
    missingId: {
      id = R.id.m_delete_ll;
      LinearLayout delete = rootView.findViewById(R.id.m_delete_ll);
      if (delete == null) {
        break missingId;
      }

      id = R.id.play_layout;
      // findViewById's result is cast to the declared type, so a view of another class under this
      // ID throws ClassCastException.
      TextView play = rootView.findViewById(R.id.play_layout);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView copyUrl = rootView.findViewById(R.id.tv_copy_url);
      if (copyUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new RemoveWatermarkBinding((LinearLayoutCompat) rootView, delete, play, copyUrl);
    }
    // The resource name is resolved only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
