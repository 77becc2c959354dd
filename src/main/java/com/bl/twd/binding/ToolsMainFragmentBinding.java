/*
 * Wraps the fragment_tools_main layout: a ConstraintLayout root with a title FrameLayout, a
 * MagicIndicator, a RecyclerView and a title TextView. inflate builds the tree and passes it to
 * bind, which looks up the four children in a fixed order and builds the binding only when every
 * one is present. The first missing child stops the search and raises a NullPointerException whose
 * message carries that view's resource name; later children are not looked up.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Bindings for {@code fragment_tools_main.xml}.
 */
public final class ToolsMainFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout flTitle;

  /**
   * Typed as the imported library's MagicIndicator view, so the view with this id must be that
   * class or a subclass, or the assignment from findViewById throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final MagicIndicator magicIndicator;

  @androidx.annotation.NonNull
  public final RecyclerView rvList;

  @androidx.annotation.NonNull
  public final TextView textTitle;

  private ToolsMainFragmentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull FrameLayout flTitle,
      @androidx.annotation.NonNull MagicIndicator magicIndicator,
      @androidx.annotation.NonNull RecyclerView rvList,
      @androidx.annotation.NonNull TextView textTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.magicIndicator = magicIndicator;
    this.rvList = rvList;
    this.textTitle = textTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind {@code fragment_tools_main.xml} to it's corresponding parts.
   */
  @androidx.annotation.NonNull
  public static ToolsMainFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in this order; for example, if rvList is absent, flTitle and
      // magicIndicator are found but discarded, text_title is never searched, and the message
      // names R.id.rvList.
      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(R.id.flTitle);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what keeps the NonNull
      // fields true.
      return new ToolsMainFragmentBinding((ConstraintLayout) rootView, flTitle, magicIndicator,
          rvList, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind {@code fragment_tools_main.xml}.
   */
  @androidx.annotation.NonNull
  public static ToolsMainFragmentBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@code fragment_tools_main.xml}.
   *
   * @param attachToParent When {@code true}, the inflated XML file will be attached to the parent.
   * Otherwise, the parent is only used to instantiate the layout params.
   */
  @androidx.annotation.NonNull
  public static ToolsMainFragmentBinding inflate(@androidx.annotation.NonNull 
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_tools_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
