/*
 * Gives typed access to the video_script_activity layout. inflate builds the tree and passes its
 * root to bind. bind resolves the title include, the input field, the clear button, the count
 * text, both lists and the submit button, in that fixed order. The first view not found ends the
 * search and raises NullPointerException with its resource name, so a layout missing both input_et
 * and submit_btn reports only input_et. A successful bind ties every final field to the one tree
 * it was given.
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
import com.bl.twd.widget.ChineseNumberEditText;

/**
 * Binding for R.layout.video_script_activity: the topic text with its count, the duration
 * and style lists, and the clear and submit buttons.
 */
public final class VideoScriptActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Declared with the project's own edit text class, so the view with id input_et must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView inputCountTv;

  @NonNull
  public final RecyclerView durationRv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView submitBtn;

  private VideoScriptActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView clearBtn, @NonNull TextView inputCountTv, @NonNull RecyclerView durationRv,
      @NonNull RecyclerView styleRv, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.inputEt = inputEt;
    this.clearBtn = clearBtn;
    this.inputCountTv = inputCountTv;
    this.durationRv = durationRv;
    this.styleRv = styleRv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoScriptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoScriptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_script_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoScriptActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's outer view is handed on; its inner views are looked up by
      // IncludeTitleBinding.bind, not in this method.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.input_count_tv;
      TextView inputCountTv = rootView.findViewById(id);
      if (inputCountTv == null) {
        break missingId;
      }

      // durationRv and styleRv have separate ids, so each list is checked on its own, and either
      // can be the one reported missing.
      id = R.id.duration_rv;
      RecyclerView durationRv = rootView.findViewById(id);
      if (durationRv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      return new VideoScriptActivityBinding((LinearLayout) rootView, binding_includeTitle, inputEt,
          clearBtn, inputCountTv, durationRv, styleRv, submitBtn);
    }
    // Reached only through a break out of the labeled block, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
