/*
 * Holds typed references to the children of the activity_make_money_strategy layout: a nested
 * TitleBarBinding for an included title bar, two image views and a RecyclerView. The inflate
 * overloads build the tree and pass it to bind. bind resolves the include first and wraps it with
 * TitleBarBinding.bind before looking up the remaining views. The holder is created only after
 * every lookup succeeds.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class MakeMoneyStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Binding for the view with ID include_title, built by TitleBarBinding.bind and held as a
   * binding rather than as a plain view.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RecyclerView recyclerView;

  private MakeMoneyStrategyBinding(@NonNull ConstraintLayout root,
      @NonNull TitleBarBinding title, @NonNull ImageView imageView,
      @NonNull ImageView secondImageView, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.title = title;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MakeMoneyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeMoneyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_make_money_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeMoneyStrategyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is fetched as a plain View with no cast. Only its presence is checked here,
      // and its handling is left to TitleBarBinding.bind.
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      TitleBarBinding title = TitleBarBinding.bind(include_title);

      // Field names differ from the IDs: iv binds to imageView and iv2 to secondImageView.
      // Renaming either ID in the layout must be matched here.
      id = R.id.iv;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView secondImageView = (ImageView) rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MakeMoneyStrategyBinding((ConstraintLayout) rootView, title, imageView,
          secondImageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
