/*
 * Binds a fragment layout whose root is a RelativeLayout holding a ListView, a LinearLayout and a
 * TextView. The inflate overloads produce the view tree and pass it to bind. bind resolves the
 * three children in a fixed order and builds the binding only when all of them are present.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/** Bindings for {@code fragment_online_tab.xml}. */
public final class OnlineTabBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /** ListView {@code anchors_list}. */
  @NonNull
  public final ListView anchorsList;

  /** LinearLayout {@code m_bottom_ll}. */
  @NonNull
  public final LinearLayout bottomLayout;

  /** TextView {@code m_no_music_tv}. */
  @NonNull
  public final TextView noMusicText;

  private OnlineTabBinding(@NonNull RelativeLayout rootView, @NonNull ListView anchorsList,
      @NonNull LinearLayout mBottomLl, @NonNull TextView mNoMusicTv) {
    this.rootLayout = rootView;
    this.anchorsList = anchorsList;
    this.bottomLayout = mBottomLl;
    this.noMusicText = mNoMusicTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnlineTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the parent's layout params on the root without attaching it;
    // parent.addView then attaches the root when asked, and throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_online_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineTabBinding bind(@NonNull View rootView) {
    int id;
    // The checked order is anchors_list, m_bottom_ll, m_no_music_tv; with all three absent, the
    // exception names anchors_list, since id is not updated after the first break.
    missingId: {
      id = R.id.anchors_list;
      ListView anchorsList = rootView.findViewById(id);
      if (anchorsList == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout mBottomLl = rootView.findViewById(id);
      if (mBottomLl == null) {
        break missingId;
      }

      id = R.id.m_no_music_tv;
      TextView mNoMusicTv = rootView.findViewById(id);
      if (mNoMusicTv == null) {
        break missingId;
      }

      // The root cast comes last, so an absent child is reported before a wrong root type.
      return new OnlineTabBinding((RelativeLayout) rootView, anchorsList, mBottomLl, mNoMusicTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
