/*
 * Holds typed references to the audio format screen's views, produced only through bind. The
 * inflate overloads inflate R.layout.audio_format without attaching, optionally add it to a
 * parent, then bind; bind checks the title include and four more children in order and throws
 * NullPointerException naming the first absent ID. The root must be a LinearLayout for the final
 * cast to succeed.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for R.layout.audio_format: pick an audio file, choose the target format, convert.
 */
public final class AudioFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw View, built from the included title view during bind.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView uploadView;

  @NonNull
  public final TextView fileNameView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView convertView;

  private AudioFormatBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar,
      @NonNull TextView uploadView, @NonNull TextView fileNameView,
      @NonNull RecyclerView recyclerView, @NonNull TextView convertView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.uploadView = uploadView;
    this.fileNameView = fileNameView;
    this.recyclerView = recyclerView;
    this.convertView = convertView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioFormatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.upload_view;
      TextView uploadView = rootView.findViewById(id);
      if (uploadView == null) {
        break missingId;
      }

      id = R.id.file_name_view;
      TextView fileNameView = rootView.findViewById(id);
      if (fileNameView == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // screen to set.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.convert_view;
      TextView convertView = rootView.findViewById(id);
      if (convertView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root of another type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new AudioFormatBinding((LinearLayout) rootView, binding_titleBar, uploadView,
          fileNameView, recyclerView, convertView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
