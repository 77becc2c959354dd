/*
 * Binds the article segmentation layout into a holder of typed, final view references. inflate
 * always inflates detached and then calls bind, which resolves the six required children in
 * declaration order, turning the included title into its own binding and the input into the custom
 * ChineseNumberEditText type. If any ID is missing, bind stops at that ID and throws; otherwise it
 * casts the root to LinearLayout and builds the holder.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

/**
 * Binding for R.layout.article_segmentation: the article input with its count, the length of
 * each segment, and the clear and start buttons.
 */
public final class ArticleSegmentationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBarBinding;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditText lengthEt;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView startBtn;

  private ArticleSegmentationBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBarBinding, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView countTv, @NonNull EditText lengthEt, @NonNull TextView clearBtn,
      @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.titleBarBinding = titleBarBinding;
    this.inputEt = inputEt;
    this.countTv = countTv;
    this.lengthEt = lengthEt;
    this.clearBtn = clearBtn;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleSegmentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleSegmentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_segmentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleSegmentationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View titleBarBinding = rootView.findViewById(id);
      if (titleBarBinding == null) {
        break missingId;
      }
      // Only reached once the include is known to exist, so IncludeTitleBinding.bind always
      // receives a non-null view.
      IncludeTitleBinding binding_titleBarBinding = IncludeTitleBinding.bind(titleBarBinding);

      id = R.id.input_et;
      // findViewById is generic, so the result is cast at this assignment; a view with this ID
      // that is not a ChineseNumberEditText throws ClassCastException here rather than breaking to
      // the missing-ID path.
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.length_et;
      EditText lengthEt = rootView.findViewById(id);
      if (lengthEt == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      // findViewById searches only rootView and its descendants, so an ID shared with other
      // layouts cannot pick up a view outside this tree.
      TextView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      TextView startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      return new ArticleSegmentationBinding((LinearLayout) rootView, binding_titleBarBinding,
          inputEt, countTv, lengthEt, clearBtn, startBtn);
    }
    // Resolves the numeric ID to its package:type/entry name for the message; the
    // NullPointerException is not caught here, so it reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
