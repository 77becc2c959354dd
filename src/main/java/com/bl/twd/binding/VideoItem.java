/*
 * Holds typed references to the activity_ai_create layout: a LinearLayout root containing a
 * RecyclerView, two TextViews, two LinearLayouts, a NestedScrollView and a ChineseNumberEditText.
 * inflate builds the tree and calls bind, which checks seven ids one after another and builds the
 * binding only when every one resolves. The first null result ends the search with a
 * NullPointerException carrying that id's resource name; views found before it are dropped.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

/**
 * Bindings for {@code activity_ai_create.xml}.
 */
public final class VideoItem implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView exampleRv;

  @androidx.annotation.NonNull
  public final TextView mCreateTv;

  @androidx.annotation.NonNull
  public final LinearLayout mDeleteLl;

  /**
   * Typed as ChineseNumberEditText, so the view with id m_input_et must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ChineseNumberEditText mInputEt;

  @androidx.annotation.NonNull
  public final TextView mSizeTv;

  @androidx.annotation.NonNull
  public final NestedScrollView nestedScrollview;

  @androidx.annotation.NonNull
  public final LinearLayout photoFetchLl;

  private VideoItem(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView exampleRv,
      @androidx.annotation.NonNull TextView mCreateTv,
      @androidx.annotation.NonNull LinearLayout mDeleteLl,
      @androidx.annotation.NonNull ChineseNumberEditText mInputEt,
      @androidx.annotation.NonNull TextView mSizeTv,
      @androidx.annotation.NonNull NestedScrollView nestedScrollview,
      @androidx.annotation.NonNull LinearLayout photoFetchLl) {
    this.rootView = rootView;
    this.exampleRv = exampleRv;
    this.mCreateTv = mCreateTv;
    this.mDeleteLl = mDeleteLl;
    this.mInputEt = mInputEt;
    this.mSizeTv = mSizeTv;
    this.nestedScrollview = nestedScrollview;
    this.photoFetchLl = photoFetchLl;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind {@code activity_ai_create.xml} to it's corresponding parts.
   */
  @androidx.annotation.NonNull
  public static VideoItem bind(@androidx.annotation.NonNull View rootView) {
    // id is overwritten before each of the seven lookups; for example, if m_delete_ll is missing,
    // id equals R.id.m_delete_ll at the break, exampleRv and mCreateTv are discarded, and the
    // remaining four ids are never searched.
    int id;
    missingId: {
      id = R.id.example_rv;
      RecyclerView exampleRv = rootView.findViewById(R.id.example_rv);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = rootView.findViewById(R.id.m_create_tv);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = rootView.findViewById(R.id.m_delete_ll);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = rootView.findViewById(R.id.m_input_et);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = rootView.findViewById(R.id.m_size_tv);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      // Views inside the NestedScrollView are still found by this search from the root, because
      // findViewById descends through every child ViewGroup.
      NestedScrollView nestedScrollview = rootView.findViewById(R.id.nested_scrollview);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = rootView.findViewById(R.id.photo_fetch_ll);
      if (photoFetchLl == null) {
        break missingId;
      }

      return new VideoItem((LinearLayout) rootView, exampleRv, mCreateTv, mDeleteLl, mInputEt,
          mSizeTv, nestedScrollview, photoFetchLl);
    }
    // Runs only after a break; getResourceName converts the stored int into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind {@code activity_ai_create.xml}.
   */
  @androidx.annotation.NonNull
  public static VideoItem inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind {@code activity_ai_create.xml}.
   *
   * @param attachToParent When {@code true}, the inflated XML file will be attached to the parent.
   * Otherwise, the parent is only used to instantiate the layout params.
   */
  @androidx.annotation.NonNull
  public static VideoItem inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for it, while false keeps the
    // returned view equal to the layout root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_ai_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
