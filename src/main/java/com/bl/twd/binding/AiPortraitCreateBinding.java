/*
 * Holds typed references to three children of the activity_ai_portrait_create layout: a
 * GradientView used as the create control, a RoundImageView and a RecyclerView. The inflate
 * overloads produce the view tree and delegate to bind. bind resolves each child by ID under a
 * ConstraintLayout root and fails as a whole if any is missing, so a returned instance never holds
 * a null view.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class AiPortraitCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GradientView createTv;

  @NonNull
  public final RoundImageView portraitRi;

  @NonNull
  public final RecyclerView portraitRv;

  private AiPortraitCreateBinding(@NonNull ConstraintLayout root,
      @NonNull GradientView createTv, @NonNull RoundImageView portraitRi,
      @NonNull RecyclerView portraitRv) {
    this.root = root;
    this.createTv = createTv;
    this.portraitRi = portraitRi;
    this.portraitRv = portraitRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiPortraitCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPortraitCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_portrait_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPortraitCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order m_create_tv, m_portrait_ri, m_portrait_rv. The first null breaks
    // out with id still holding that view's ID and skips the constructor.
    missingId: {
      id = R.id.m_create_tv;
      GradientView createTv = (GradientView) rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_portrait_ri;
      RoundImageView portraitRi = (RoundImageView) rootView.findViewById(id);
      if (portraitRi == null) {
        break missingId;
      }

      id = R.id.m_portrait_rv;
      RecyclerView portraitRv = (RecyclerView) rootView.findViewById(id);
      if (portraitRv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Any other type
      // raises ClassCastException here instead of the missing-view exception, as does a child of
      // the wrong class at its own cast.
      return new AiPortraitCreateBinding((ConstraintLayout) rootView, createTv, portraitRi,
          portraitRv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
