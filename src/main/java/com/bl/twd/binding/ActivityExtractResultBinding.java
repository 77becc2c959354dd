/*
 * Wraps the activity_extract_result layout, whose root is a FrameLayout, with two GradientView
 * children and an EditText held in final public fields. Both inflate overloads end in bind. bind
 * is the only caller of the private constructor, so every instance holds views already checked to
 * be non-null. Callers that already have the inflated view can call bind directly and skip
 * inflation.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ActivityExtractResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final GradientView copyButton;

  @NonNull
  public final GradientView extractButton;

  @NonNull
  public final EditText resultEdit;

  /**
   * Private, so bind's null checks always run before these fields are set.
   */
  private ActivityExtractResultBinding(@NonNull FrameLayout root,
      @NonNull GradientView copyButton, @NonNull GradientView extractButton,
      @NonNull EditText resultEdit) {
    this.root = root;
    this.copyButton = copyButton;
    this.extractButton = extractButton;
    this.resultEdit = resultEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExtractResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params. It also makes the call return the layout's own root, which bind then needs as a
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_extract_result, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.m_copy_tv;
      GradientView copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.m_extract_tv;
      GradientView extractButton = rootView.findViewById(id);
      if (extractButton == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText resultEdit = rootView.findViewById(id);
      if (resultEdit == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a FrameLayout
      // therefore fails with ClassCastException, not the missing-view message.
      return new ActivityExtractResultBinding((FrameLayout) rootView, copyButton, extractButton,
          resultEdit);
    }
    // getResourceName gives the full resource name. For example, if the copy view is found but
    // m_extract_tv is not, the message names m_extract_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
