/*
 * Binds a layout whose root is a ConstraintLayout to ten required children: image views, nested
 * ConstraintLayouts, text views, two GradientView widgets and a LinearLayout. The inflate
 * overloads build the tree and delegate to bind. bind resolves every child in a fixed order and
 * either returns a fully populated binding or throws on the first child that is missing. Every
 * field is final and set once in the private constructor, so a binding never holds a partly
 * resolved set of views.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class LocalVideoExtractBinding implements ViewBinding {
  /**
   * This is the inflated root itself, cast in bind and returned by getRoot; the other fields are
   * its descendants.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView addAudioVideo;

  @NonNull
  public final ConstraintLayout choiceAudioVideo;

  @NonNull
  public final ConstraintLayout choiceAudioVideoLayout;

  @NonNull
  public final ImageView choiceHeadProfile;

  @NonNull
  public final ConstraintLayout choiceResult;

  @NonNull
  public final TextView choiceTime;

  @NonNull
  public final TextView choiceTitle;

  @NonNull
  public final GradientView extractAudioBtn;

  @NonNull
  public final LinearLayout extractTipsLayout;

  @NonNull
  public final GradientView extractTxtBtn;

  /**
   * The parameters arrive in the same order as the lookups in bind. Adding a view means updating
   * the field, this constructor, and the lookup sequence together.
   */
  private LocalVideoExtractBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView addAudioVideo, @NonNull ConstraintLayout choiceAudioVideo,
      @NonNull ConstraintLayout choiceAudioVideoLayout,
      @NonNull ImageView choiceHeadProfile, @NonNull ConstraintLayout choiceResult,
      @NonNull TextView choiceTime, @NonNull TextView choiceTitle,
      @NonNull GradientView extractAudioBtn, @NonNull LinearLayout extractTipsLayout,
      @NonNull GradientView extractTxtBtn) {
    this.root = root;
    this.addAudioVideo = addAudioVideo;
    this.choiceAudioVideo = choiceAudioVideo;
    this.choiceAudioVideoLayout = choiceAudioVideoLayout;
    this.choiceHeadProfile = choiceHeadProfile;
    this.choiceResult = choiceResult;
    this.choiceTime = choiceTime;
    this.choiceTitle = choiceTitle;
    this.extractAudioBtn = extractAudioBtn;
    this.extractTipsLayout = extractTipsLayout;
    this.extractTxtBtn = extractTxtBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocalVideoExtractBinding bind(@NonNull View rootView) {
    int id;
    // The block's single exit by break leaves id naming the view that failed. A normal exit is
    // only the return inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.add_audio_video;
      ImageView addAudioVideo = (ImageView) rootView.findViewById(id);
      if (addAudioVideo == null) {
        break missingId;
      }

      id = R.id.choice_audio_video;
      // The cast is checked at runtime, so if the view with this ID has a different class, a
      // ClassCastException is thrown instead of the missing-view exception.
      ConstraintLayout choiceAudioVideo = (ConstraintLayout) rootView.findViewById(id);
      if (choiceAudioVideo == null) {
        break missingId;
      }

      id = R.id.choice_audio_video_layout;
      ConstraintLayout choiceAudioVideoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (choiceAudioVideoLayout == null) {
        break missingId;
      }

      id = R.id.choice_head_profile;
      ImageView choiceHeadProfile = (ImageView) rootView.findViewById(id);
      if (choiceHeadProfile == null) {
        break missingId;
      }

      id = R.id.choice_result;
      ConstraintLayout choiceResult = (ConstraintLayout) rootView.findViewById(id);
      if (choiceResult == null) {
        break missingId;
      }

      id = R.id.choice_time;
      TextView choiceTime = (TextView) rootView.findViewById(id);
      if (choiceTime == null) {
        break missingId;
      }

      id = R.id.choice_title;
      TextView choiceTitle = (TextView) rootView.findViewById(id);
      if (choiceTitle == null) {
        break missingId;
      }

      id = R.id.extract_audio_btn;
      GradientView extractAudioBtn = (GradientView) rootView.findViewById(id);
      if (extractAudioBtn == null) {
        break missingId;
      }

      id = R.id.extract_tips_layout;
      LinearLayout extractTipsLayout = (LinearLayout) rootView.findViewById(id);
      if (extractTipsLayout == null) {
        break missingId;
      }

      id = R.id.extract_txt_btn;
      GradientView extractTxtBtn = (GradientView) rootView.findViewById(id);
      if (extractTxtBtn == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned non-null. Example: if choice_time is
      // missing, the first five lookups succeed, id is set to choice_time, the break skips
      // choice_title through extract_txt_btn, and the exception names choice_time.
      return new LocalVideoExtractBinding((ConstraintLayout) rootView, addAudioVideo,
          choiceAudioVideo, choiceAudioVideoLayout, choiceHeadProfile, choiceResult, choiceTime,
          choiceTitle, extractAudioBtn, extractTipsLayout, extractTxtBtn);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocalVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, while parent, if given, still
    // supplies layout params; bind needs that root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_local_video_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
