/*
 * Collects the views of the scrolling-text screen into typed fields: the included title bar, the
 * preview frames with their background image and text, an empty-state layout and four TextView
 * buttons. inflate hands an unattached root to bind, which checks eleven ids in order, resolving
 * the title bar through IncludeTitleBinding.bind. bind stops with a NullPointerException naming
 * the first missing id. The binding is built only once all are found, so every field is non-null
 * for its lifetime.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * Binding for R.layout.scrolling_tweets: the preview of the scrolling text (background image,
 * text frame and text) and the edit, style, speed and background buttons.
 */
public final class ScrollingTweetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named titleBar but bound from R.id.include_title. It is a nested binding, so use
   * titleBar.tvTitle or titleBar.getRoot() rather than treating it as a view. IncludeTitleBinding
   * has its own titleBar alias, so titleBar.titleBar is the bar's root layout.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  /**
   * contentLayout, previewLayout and textFrame are each found from rootView by id, so bind does
   * not check how they nest; moving one elsewhere in the layout keeps bind working as long as its
   * id and type stay.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout textFrame;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView styleButton;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final TextView backgroundButton;

  /**
   * Private; bind is the only caller. Its argument order must line up with this list, where
   * several TextView and FrameLayout parameters sit side by side and could be swapped without a
   * compile error.
   */
  private ScrollingTweetsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull FrameLayout contentLayout,
      @NonNull FrameLayout previewLayout, @NonNull ImageView backgroundImage,
      @NonNull FrameLayout textFrame, @NonNull TextView contentText,
      @NonNull LinearLayout emptyLayout, @NonNull TextView editButton,
      @NonNull TextView styleButton, @NonNull TextView speedButton,
      @NonNull TextView backgroundButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.previewLayout = previewLayout;
    this.backgroundImage = backgroundImage;
    this.textFrame = textFrame;
    this.contentText = contentText;
    this.emptyLayout = emptyLayout;
    this.editButton = editButton;
    this.styleButton = styleButton;
    this.speedButton = speedButton;
    this.backgroundButton = backgroundButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollingTweetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollingTweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root to cast; with attachToParent
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.scrolling_tweets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollingTweetsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view; e.g. an absent
    // speed_button is detected on the tenth lookup and the exception reports that resource.
    int id;
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the include here means a bar missing m_back_iv, m_title_tv or m_right_tv fails now
      // with that inner id, before content_layout is checked.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      FrameLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.text_frame;
      FrameLayout textFrame = rootView.findViewById(id);
      if (textFrame == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.style_button;
      TextView styleButton = rootView.findViewById(id);
      if (styleButton == null) {
        break missingId;
      }

      id = R.id.speed_button;
      TextView speedButton = rootView.findViewById(id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.background_button;
      TextView backgroundButton = rootView.findViewById(id);
      if (backgroundButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // when every view exists.
      return new ScrollingTweetsBinding((LinearLayout) rootView, binding_titleBar, contentLayout,
          previewLayout, backgroundImage, textFrame, contentText, emptyLayout, editButton,
          styleButton, speedButton, backgroundButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
