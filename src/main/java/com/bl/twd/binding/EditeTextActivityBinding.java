/*
 * Wraps the text editing layout in a holder whose fields are all non-null and final. Callers get
 * an instance from inflate, which inflates R.layout.edite_text_activity detached, attaches it when
 * asked and delegates to bind; bind resolves the title include, the editor, the count label and
 * four buttons in order. Any missing ID aborts binding with a NullPointerException that names it,
 * and a root that is not a LinearLayout aborts with ClassCastException.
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

/**
 * Binding for R.layout.edite_text_activity: the text editor with its character count and the
 * clear, extract and submit buttons.
 */
public final class EditeTextActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView extractFirstBtn;

  @NonNull
  public final TextView extractSecondBtn;

  @NonNull
  public final TextView submitBtn;

  /**
   * Only bind calls this constructor, so each reference arrives checked and is stored as given.
   */
  private EditeTextActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull EditText inputEdit,
      @NonNull TextView textNumTv, @NonNull TextView clearBtn, @NonNull TextView extractFirstBtn,
      @NonNull TextView extractSecondBtn, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.inputEdit = inputEdit;
    this.textNumTv = textNumTv;
    this.clearBtn = clearBtn;
    this.extractFirstBtn = extractFirstBtn;
    this.extractSecondBtn = extractSecondBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditeTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditeTextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the view, so the root's layout_width and layout_height are
    // honoured.
    View root = inflater.inflate(R.layout.edite_text_activity, parent, false);
    // A true attachToParent needs a non-null parent; the view is then added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditeTextActivityBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside this block, and every failure falls out of it to the shared
    // error path below.
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = rootView.findViewById(id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.extract_first_btn;
      TextView extractFirstBtn = rootView.findViewById(id);
      if (extractFirstBtn == null) {
        break missingId;
      }

      id = R.id.extract_second_btn;
      TextView extractSecondBtn = rootView.findViewById(id);
      if (extractSecondBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Constructor order matches lookup order; swapping two arguments of the same type, such as
      // the TextView buttons, would compile but bind the wrong views.
      return new EditeTextActivityBinding((LinearLayout) rootView, binding_titleBar, inputEdit,
          textNumTv, clearBtn, extractFirstBtn, extractSecondBtn, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
