/*
 * Wraps a layout whose root is a ConstraintLayout and exposes thirteen of its descendant views as
 * final fields, one of them an included title held as an IncludeTitleBinding. Both inflate methods
 * build the view tree and pass it to bind. bind looks up every required id in a fixed order, then
 * either builds the holder through the private constructor or throws an exception naming the first
 * id it could not find. Fields are assigned once, so a holder stays tied to the tree it was built
 * from.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public final class ActivityAiCopyGenerationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final RecyclerView exampleList;

  @NonNull
  public final TextView exampleText;

  /**
   * A nested holder rather than a View, so the title's own children are reached through this
   * field's members.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView textNumText;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final RecyclerView videoDurationList;

  @NonNull
  public final TextView videoDurationText;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there.
   */
  private ActivityAiCopyGenerationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull TextView deleteText,
      @NonNull RecyclerView exampleList, @NonNull TextView exampleText,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ConstraintLayout inputLayout,
      @NonNull ChineseNumberEditText inputEdit, @NonNull RecyclerView styleList,
      @NonNull TextView styleText, @NonNull TextView textNumText, @NonNull TextView applyText,
      @NonNull RecyclerView videoDurationList, @NonNull TextView videoDurationText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.deleteText = deleteText;
    this.exampleList = exampleList;
    this.exampleText = exampleText;
    this.includeTitle = includeTitle;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.styleList = styleList;
    this.styleText = styleText;
    this.textNumText = textNumText;
    this.applyText = applyText;
    this.videoDurationList = videoDurationList;
    this.videoDurationText = videoDurationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCopyGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCopyGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added explicitly below.
    View root = inflater.inflate(R.layout.activity_ai_copy_generation_unify, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCopyGenerationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup break straight to the error path while id still
    // holds the id that failed. Success returns from inside the block, so the code after it runs
    // only on a miss. For example, if style_rv is absent, the lookups through input_et succeed, id
    // becomes style_rv, and the exception names that id.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleList = rootView.findViewById(id);
      if (exampleList == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleText = rootView.findViewById(id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is bound as soon as its view is found, before input_cl and the later
      // ids are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_cl;
      ConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleList = rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleText = rootView.findViewById(id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumText = rootView.findViewById(id);
      if (textNumText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.video_duration_rv;
      RecyclerView videoDurationList = rootView.findViewById(id);
      if (videoDurationList == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationText = rootView.findViewById(id);
      if (videoDurationText == null) {
        break missingId;
      }

      // The lookups never check the root's type, so this cast throws a ClassCastException if bind
      // is given a view that is not a ConstraintLayout.
      return new ActivityAiCopyGenerationBinding((ConstraintLayout) rootView, bgImage, deleteText,
          exampleList, exampleText, binding_includeTitle, inputLayout, inputEdit, styleList,
          styleText, textNumText, applyText, videoDurationList, videoDurationText);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
