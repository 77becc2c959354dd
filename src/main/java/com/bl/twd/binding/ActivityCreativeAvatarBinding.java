/*
 * Wraps the activity_creative_avatar layout in an object whose final fields hold its views, so
 * callers reach them without looking each one up themselves. Either inflate overload builds the
 * view tree and hands it to bind, or bind is called directly on a tree that already exists. bind
 * looks up each required id in a fixed order and constructs the binding only once every view has
 * been found. If any id is absent, no binding is made and bind throws, naming the first missing
 * id. The root view must be a ConstraintLayout, because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Binding class for layout R.layout.activity_creative_avatar.
 */
public final class ActivityCreativeAvatarBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned through getRoot; it is the same object that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addImageText;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView bgImage2;

  @NonNull
  public final ImageView bgImage3;

  @NonNull
  public final LinearLayout captionColorLayout;

  @NonNull
  public final LinearLayout captionFontLayout;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final LinearLayout captionPositionLayout;

  @NonNull
  public final LinearLayout captionSizeLayout;

  @NonNull
  public final SeekBar captionSizeSeekBar;

  @NonNull
  public final TextView captionSizeText;

  @NonNull
  public final TextView changePictureText;

  @NonNull
  public final RecyclerView decorationRecycler;

  @NonNull
  public final ImageView fontColorImage;

  @NonNull
  public final RecyclerView fontRecycler;

  /**
   * Holds a binding for the included title bar rather than a plain view, so the title bar's inner
   * views are reached as fields of titleInclude.
   */
  @NonNull
  public final TitleBarBinding titleInclude;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final RecyclerView stylesRecycler;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final LinearLayout typefaceLayout;

  private ActivityCreativeAvatarBinding(@NonNull ConstraintLayout root,
      @NonNull TextView addImageText, @NonNull LinearLayout applyLayout,
      @NonNull ImageView bgImage, @NonNull ImageView bgImage2, @NonNull ImageView bgImage3,
      @NonNull LinearLayout captionColorLayout, @NonNull LinearLayout captionFontLayout,
      @NonNull LinearLayout captionLayout, @NonNull LinearLayout captionPositionLayout,
      @NonNull LinearLayout captionSizeLayout, @NonNull SeekBar captionSizeSeekBar,
      @NonNull TextView captionSizeText, @NonNull TextView changePictureText,
      @NonNull RecyclerView decorationRecycler, @NonNull ImageView fontColorImage,
      @NonNull RecyclerView fontRecycler, @NonNull TitleBarBinding titleInclude,
      @NonNull ChineseNumberEditText inputEdit, @NonNull StickerView stickerView,
      @NonNull RecyclerView stylesRecycler, @NonNull RecyclerView tabRecycler,
      @NonNull TextView applyText, @NonNull LinearLayout typefaceLayout) {
    this.root = root;
    this.addImageText = addImageText;
    this.applyLayout = applyLayout;
    this.bgImage = bgImage;
    this.bgImage2 = bgImage2;
    this.bgImage3 = bgImage3;
    this.captionColorLayout = captionColorLayout;
    this.captionFontLayout = captionFontLayout;
    this.captionLayout = captionLayout;
    this.captionPositionLayout = captionPositionLayout;
    this.captionSizeLayout = captionSizeLayout;
    this.captionSizeSeekBar = captionSizeSeekBar;
    this.captionSizeText = captionSizeText;
    this.changePictureText = changePictureText;
    this.decorationRecycler = decorationRecycler;
    this.fontColorImage = fontColorImage;
    this.fontRecycler = fontRecycler;
    this.titleInclude = titleInclude;
    this.inputEdit = inputEdit;
    this.stickerView = stickerView;
    this.stylesRecycler = stylesRecycler;
    this.tabRecycler = tabRecycler;
    this.applyText = applyText;
    this.typefaceLayout = typefaceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreativeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and the caller attaches
    // it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreativeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Passing false keeps inflate returning the layout root itself rather than the parent, and the
    // view is added by hand below.
    View root = inflater.inflate(R.layout.activity_creative_avatar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreativeAvatarBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it was looking for,
    // which skips the constructor and falls through to the throw below. Lookups run in field
    // order, so if both bg_iv2 and font_rv are absent, only bg_iv2 is named in the message.
    missingId: {
      id = R.id.add_imge_tv;
      TextView addImageText = rootView.findViewById(id);
      if (addImageText == null) {
        break missingId;
      }

      id = R.id.apply_ll;
      LinearLayout applyLayout = rootView.findViewById(id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgImage2 = rootView.findViewById(id);
      if (bgImage2 == null) {
        break missingId;
      }

      id = R.id.bg_iv3;
      ImageView bgImage3 = rootView.findViewById(id);
      if (bgImage3 == null) {
        break missingId;
      }

      id = R.id.caption_color_ll;
      LinearLayout captionColorLayout = rootView.findViewById(id);
      if (captionColorLayout == null) {
        break missingId;
      }

      id = R.id.caption_font_ll;
      LinearLayout captionFontLayout = rootView.findViewById(id);
      if (captionFontLayout == null) {
        break missingId;
      }

      id = R.id.caption_ll;
      LinearLayout captionLayout = rootView.findViewById(id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.caption_position_ll;
      LinearLayout captionPositionLayout = rootView.findViewById(id);
      if (captionPositionLayout == null) {
        break missingId;
      }

      id = R.id.caption_size_ll;
      LinearLayout captionSizeLayout = rootView.findViewById(id);
      if (captionSizeLayout == null) {
        break missingId;
      }

      id = R.id.caption_size_sb;
      SeekBar captionSizeSeekBar = rootView.findViewById(id);
      if (captionSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.caption_size_tv;
      TextView captionSizeText = rootView.findViewById(id);
      if (captionSizeText == null) {
        break missingId;
      }

      id = R.id.change_picture_tv;
      TextView changePictureText = rootView.findViewById(id);
      if (changePictureText == null) {
        break missingId;
      }

      id = R.id.decoration_rv;
      RecyclerView decorationRecycler = rootView.findViewById(id);
      if (decorationRecycler == null) {
        break missingId;
      }

      id = R.id.font_color_iv;
      ImageView fontColorImage = rootView.findViewById(id);
      if (fontColorImage == null) {
        break missingId;
      }

      id = R.id.font_rv;
      RecyclerView fontRecycler = rootView.findViewById(id);
      if (fontRecycler == null) {
        break missingId;
      }

      // The view under include_title is the title bar's own root. It is handed to
      // TitleBarBinding.bind, which wraps it for the titleInclude field before the remaining
      // lookups continue.
      id = R.id.include_title;
      View titleInclude = rootView.findViewById(id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      id = R.id.input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.styles_rv;
      RecyclerView stylesRecycler = rootView.findViewById(id);
      if (stylesRecycler == null) {
        break missingId;
      }

      id = R.id.tab_rv;
      RecyclerView tabRecycler = rootView.findViewById(id);
      if (tabRecycler == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.typeface_ll;
      LinearLayout typefaceLayout = rootView.findViewById(id);
      if (typefaceLayout == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type fails
      // here with ClassCastException, even after every lookup has succeeded.
      return new ActivityCreativeAvatarBinding((ConstraintLayout) rootView, addImageText,
          applyLayout, bgImage, bgImage2, bgImage3, captionColorLayout, captionFontLayout,
          captionLayout, captionPositionLayout, captionSizeLayout, captionSizeSeekBar,
          captionSizeText, changePictureText, decorationRecycler, fontColorImage, fontRecycler,
          binding_titleInclude, inputEdit, stickerView, stylesRecycler, tabRecycler, applyText,
          typefaceLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/caption_size_sb rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
