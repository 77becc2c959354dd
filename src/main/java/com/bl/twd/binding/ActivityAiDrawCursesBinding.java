/*
 * Gives typed access to one inflated layout holding two RecyclerViews, a title TextView and a
 * GradientView. Both inflate overloads end in bind, which finds each child by id and builds the
 * instance only when all four are present. The constructor is private, so bind is the only way to
 * get an instance.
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

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ActivityAiDrawCursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final TextView rvTitleTv;

  @NonNull
  public final GradientView saveTv;

  private ActivityAiDrawCursesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leftRv, @NonNull RecyclerView rightRv, @NonNull TextView rvTitleTv,
      @NonNull GradientView saveTv) {
    this.root = rootView;
    this.leftRv = leftRv;
    this.rightRv = rightRv;
    this.rvTitleTv = rvTitleTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAiDrawCursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDrawCursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself, and the parent only supplies
    // layout parameters. Attaching happens below, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_ai_draw_curses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDrawCursesBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view not found. If left_rv
    // is found but right_rv is not, the message names right_rv and later ids are never checked.
    int id;
    missingId: {
      id = R.id.left_rv;
      RecyclerView leftRv = (RecyclerView) rootView.findViewById(id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.right_rv;
      RecyclerView rightRv = (RecyclerView) rootView.findViewById(id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.rv_title_tv;
      TextView rvTitleTv = (TextView) rootView.findViewById(id);
      if (rvTitleTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      GradientView saveTv = (GradientView) rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityAiDrawCursesBinding((LinearLayout) rootView, leftRv, rightRv, rvTitleTv,
          saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
