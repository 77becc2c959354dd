/*
 * Gives typed access to the video_stitching layout. inflate creates the tree detached, adds it to
 * parent when asked, and passes the root to bind. bind checks the title include, the list and the
 * two buttons in that order. It returns a binding holding all of them, or throws naming the first
 * id it could not find.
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
 * Binding for R.layout.video_stitching: the clips to join, and the add and convert buttons.
 */
public final class VideoStitchingBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot; the binding keeps no other state.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addVideoBtn;

  @NonNull
  public final TextView convertBtn;

  private VideoStitchingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView addVideoBtn, @NonNull TextView convertBtn) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.addVideoBtn = addVideoBtn;
    this.convertBtn = convertBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so bind always receives the layout root. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.video_stitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStitchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If add_video_btn is absent, id is left at R.id.add_video_btn and convert_btn is never
      // searched, so a second missing view goes unreported.
      id = R.id.add_video_btn;
      TextView addVideoBtn = rootView.findViewById(id);
      if (addVideoBtn == null) {
        break missingId;
      }

      id = R.id.convert_btn;
      TextView convertBtn = rootView.findViewById(id);
      if (convertBtn == null) {
        break missingId;
      }

      // The root is cast last, after every lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new VideoStitchingBinding((LinearLayout) rootView, binding_includeTitle, recyclerView,
          addVideoBtn, convertBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
