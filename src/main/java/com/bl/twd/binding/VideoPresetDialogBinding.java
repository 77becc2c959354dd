/*
 * Holds typed references to the dialog_video_preset view tree: background-music row and text,
 * close image, rolling-speed row, seek bar and text, and a title text. Callers get an instance
 * from inflate or from bind on an existing root. bind resolves all seven children in a fixed order
 * and throws on the first missing one, so a returned instance always has every field set.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * @description View binding for the dialog_video_preset layout
 */
public final class VideoPresetDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; getRoot exposes it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgmLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView musicText;

  @NonNull
  public final LinearLayout rollingSpeedLayout;

  /**
   * Only the reference is kept. Range, progress and listeners are not set here and are left to the
   * caller.
   */
  @NonNull
  public final SeekBar rollingSpeedBar;

  @NonNull
  public final TextView rollingSpeedText;

  @NonNull
  public final TextView titleText;

  private VideoPresetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgmLayout, @NonNull ImageView closeImage, @NonNull TextView musicText,
      @NonNull LinearLayout rollingSpeedLayout, @NonNull SeekBar rollingSpeedBar,
      @NonNull TextView rollingSpeedText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgmLayout = bgmLayout;
    this.closeImage = closeImage;
    this.musicText = musicText;
    this.rollingSpeedLayout = rollingSpeedLayout;
    this.rollingSpeedBar = rollingSpeedBar;
    this.rollingSpeedText = rollingSpeedText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPresetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-based layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPresetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the addView below attaches the root. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_video_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPresetDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the view that stopped the
      // chain. With bgm_ll present and iv_close missing, it reports iv_close.
      id = R.id.bgm_ll;
      LinearLayout bgmLayout = rootView.findViewById(R.id.bgm_ll);
      if (bgmLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.music_tv;
      TextView musicText = rootView.findViewById(R.id.music_tv);
      if (musicText == null) {
        break missingId;
      }

      id = R.id.rolling_speed_ll;
      LinearLayout rollingSpeedLayout = rootView.findViewById(R.id.rolling_speed_ll);
      if (rollingSpeedLayout == null) {
        break missingId;
      }

      id = R.id.rolling_speed_sb;
      SeekBar rollingSpeedBar = rootView.findViewById(R.id.rolling_speed_sb);
      if (rollingSpeedBar == null) {
        break missingId;
      }

      id = R.id.rolling_speed_tv;
      TextView rollingSpeedText = rootView.findViewById(R.id.rolling_speed_tv);
      if (rollingSpeedText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another top-level type throws
      // ClassCastException here.
      return new VideoPresetDialogBinding((ConstraintLayout) rootView, bgmLayout, closeImage,
          musicText, rollingSpeedLayout, rollingSpeedBar, rollingSpeedText, titleText);
    }
    // Builds the exception message from the full resource name of the failed id, for example the
    // name for title_tv when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
