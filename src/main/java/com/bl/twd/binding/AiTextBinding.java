/*
 * Wraps a view tree whose root is a LinearLayout, holding typed references to an EditText and a
 * RecyclerView that are found by ID. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or call bind directly on a view they already have. bind looks up
 * each child once, and the final fields never change afterwards.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/** Bindings for {@code layout_ai_text.xml}. */
public final class AiTextBinding implements ViewBinding {
  /**
   * Same object as contentLayout: both come from casting the view passed to bind, which throws
   * ClassCastException before any lookup if the root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /** The root LinearLayout. */
  @NonNull
  public final LinearLayout contentLayout;

  /** EditText {@code et_ai}. */
  @NonNull
  public final EditText inputEditText;

  /** RecyclerView {@code rv_ai}. */
  @NonNull
  public final RecyclerView recyclerView;

  private AiTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull EditText etAi, @NonNull RecyclerView rvAi) {
    this.rootLayout = rootView;
    this.contentLayout = content;
    this.inputEditText = etAi;
    this.recyclerView = rvAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching, so the inflated root itself is returned and bound; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_ai_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first absent child, and id still holds that child's ID, so
    // the message names it as package:type/entry.
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.et_ai;
      EditText etAi = rootView.findViewById(id);
      if (etAi == null) {
        break missingId;
      }

      id = R.id.rv_ai;
      RecyclerView rvAi = rootView.findViewById(id);
      if (rvAi == null) {
        break missingId;
      }

      return new AiTextBinding((LinearLayout) rootView, content, etAi, rvAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
