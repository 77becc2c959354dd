/*
 * Binds a layout whose root view is itself a FragmentContainerView, so no child lookup is needed.
 * bind checks the root for null, casts it, and stores the same object as both root and
 * fragmentContainer.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

import java.util.Objects;

public final class WorkActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  /**
   * Refers to the same instance that getRoot returns.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private WorkActivityBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static WorkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, a null root is reported here as a NullPointerException
    // with the message "rootView" instead of a missing-id message.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type throws ClassCastException at this cast.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new WorkActivityBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
