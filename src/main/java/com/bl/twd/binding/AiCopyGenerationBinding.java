/*
 * Binds the views of the activity_ai_copy_generation layout to typed final fields, so callers
 * reach each one without their own findViewById calls. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up fourteen ids in a fixed order and wraps the
 * included title in its own binding. Only when every lookup succeeds does it create the instance
 * through the private constructor. If the layout lacks any of these ids, bind throws a
 * NullPointerException instead of returning a partly filled binding, and instances hold nothing
 * beyond the references set once in the constructor.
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

/**
 * 源文件类型：activity_ai_copy_generation.xml
 */
public final class AiCopyGenerationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so binding a view that is not a ConstraintLayout fails with ClassCastException, and only after
   * all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  /**
   * Holds a nested binding rather than a view, so the included layout's root is reached through
   * includeTitle.getRoot().
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final ChineseNumberEditText topicsEt;

  @NonNull
  public final TextView topicsTv;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final RecyclerView videoDurationRv;

  @NonNull
  public final TextView videoDurationTv;

  private AiCopyGenerationBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView bgIv,
      @NonNull TextView contentTv, @NonNull TextView delTv, @NonNull RecyclerView exampleRv,
      @NonNull TextView exampleTv, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ConstraintLayout inputCl, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView textNumTv, @NonNull ChineseNumberEditText topicsEt,
      @NonNull TextView topicsTv, @NonNull TextView tvApply, @NonNull RecyclerView videoDurationRv,
      @NonNull TextView videoDurationTv) {
    this.rootLayout = rootLayout;
    this.bgIv = bgIv;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.includeTitle = includeTitle;
    this.inputCl = inputCl;
    this.inputEt = inputEt;
    this.textNumTv = textNumTv;
    this.topicsEt = topicsEt;
    this.topicsTv = topicsTv;
    this.tvApply = tvApply;
    this.videoDurationRv = videoDurationRv;
    this.videoDurationTv = videoDurationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AiCopyGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent to derive LayoutParams from, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCopyGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so LayoutInflater uses parent only to generate LayoutParams for the
    // root. The manual addView below attaches the view instead, because inflate with attachToRoot
    // true would return the parent and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.activity_ai_copy_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCopyGenerationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw below, with id
    // still naming the view that was not found, so reaching the return means all fourteen lookups
    // succeeded.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      // The include is fetched as a plain View and handed to IncludeTitleBinding.bind, so the
      // included layout's own binding is built here, before input_cl is checked.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_cl;
      ConstraintLayout inputCl = rootView.findViewById(id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = rootView.findViewById(id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.topics_et;
      ChineseNumberEditText topicsEt = rootView.findViewById(id);
      if (topicsEt == null) {
        break missingId;
      }

      id = R.id.topics_tv;
      TextView topicsTv = rootView.findViewById(id);
      if (topicsTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.video_duration_rv;
      RecyclerView videoDurationRv = rootView.findViewById(id);
      if (videoDurationRv == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = rootView.findViewById(id);
      if (videoDurationTv == null) {
        break missingId;
      }

      return new AiCopyGenerationBinding((ConstraintLayout) rootView, bgIv, contentTv, delTv,
          exampleRv, exampleTv, binding_includeTitle, inputCl, inputEt, textNumTv, topicsEt,
          topicsTv, tvApply, videoDurationRv, videoDurationTv);
    }
    // Reached only by a break. getResourceName turns the int id into its full package:type/entry
    // name, so a layout without input_et is reported as the message below followed by a name
    // ending in id/input_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
