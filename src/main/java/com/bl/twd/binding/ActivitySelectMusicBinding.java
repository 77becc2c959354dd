/*
 * Wraps the select-music screen's views in typed final fields so callers can reach them without
 * looking them up again. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and passes what it finds to the private constructor. If any
 * child is absent, bind throws a NullPointerException that names it. getRoot then returns the
 * outer LinearLayout.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.flyco.tablayout.SegmentTabLayout;

public final class ActivitySelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * This is not a child lookup: it holds the root view itself, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SegmentTabLayout musicTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivitySelectMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout container, @NonNull SegmentTabLayout musicTitle,
      @NonNull RelativeLayout titleLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.container = container;
    this.musicTitle = musicTitle;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching the view.
    // Attaching is done separately below, so a call with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the first view that was not
    // found. Views after that one are never checked.
    missingId: {
      id = R.id.m_back_iv;
      ImageView backIv = rootView.findViewById(R.id.m_back_iv);
      if (backIv == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a LinearLayout therefore
      // fails with ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.music_title;
      SegmentTabLayout musicTitle = rootView.findViewById(R.id.music_title);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySelectMusicBinding((LinearLayout) rootView, backIv, container, musicTitle,
          titleLayout, viewpager);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
