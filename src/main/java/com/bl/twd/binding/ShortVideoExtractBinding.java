/*
 * Inflates the fragment_short_video_extract layout, whose top-level view is a NestedScrollView,
 * and keeps typed references to six of its views. inflate leads to bind, which looks the views up
 * by ID and hands them to the private constructor. A missing ID ends in an exception instead of a
 * binding. The fields are final and assigned once.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ShortVideoExtractBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bgLinkEt;

  /**
   * extractAudioBtn and extractTxtBtn share the type GradientView, so the constructor call in bind
   * must keep them in order; swapping them would compile and point each field at the other view.
   */
  @NonNull
  public final GradientView extractAudioBtn;

  @NonNull
  public final LinearLayout extractTipsLayout;

  @NonNull
  public final GradientView extractTxtBtn;

  @NonNull
  public final LinearLayout mClearLinkLl;

  @NonNull
  public final EditText mLinkEt;

  private ShortVideoExtractBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bgLinkEt, @NonNull GradientView extractAudioBtn,
      @NonNull LinearLayout extractTipsLayout, @NonNull GradientView extractTxtBtn,
      @NonNull LinearLayout mClearLinkLl, @NonNull EditText mLinkEt) {
    this.rootView = rootView;
    this.bgLinkEt = bgLinkEt;
    this.extractAudioBtn = extractAudioBtn;
    this.extractTipsLayout = extractTipsLayout;
    this.extractTxtBtn = extractTxtBtn;
    this.mClearLinkLl = mClearLinkLl;
    this.mLinkEt = mLinkEt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the addView below, so bind
    // gets the NestedScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_short_video_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoExtractBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup so that after a break it names the view not found; with
    // m_link_et absent, the first five lookups succeed and the message reports m_link_et.
    missingId: {
      id = R.id.bg_link_et;
      LinearLayout bgLinkEt = (LinearLayout) rootView.findViewById(id);
      if (bgLinkEt == null) {
        break missingId;
      }

      id = R.id.extract_audio_btn;
      GradientView extractAudioBtn = (GradientView) rootView.findViewById(id);
      if (extractAudioBtn == null) {
        break missingId;
      }

      id = R.id.extract_tips_layout;
      LinearLayout extractTipsLayout = (LinearLayout) rootView.findViewById(id);
      if (extractTipsLayout == null) {
        break missingId;
      }

      id = R.id.extract_txt_btn;
      GradientView extractTxtBtn = (GradientView) rootView.findViewById(id);
      if (extractTxtBtn == null) {
        break missingId;
      }

      id = R.id.m_clear_link_ll;
      LinearLayout mClearLinkLl = (LinearLayout) rootView.findViewById(id);
      if (mClearLinkLl == null) {
        break missingId;
      }

      id = R.id.m_link_et;
      EditText mLinkEt = (EditText) rootView.findViewById(id);
      if (mLinkEt == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be this layout's NestedScrollView.
      return new ShortVideoExtractBinding((NestedScrollView) rootView, bgLinkEt, extractAudioBtn,
          extractTipsLayout, extractTxtBtn, mClearLinkLl, mLinkEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
