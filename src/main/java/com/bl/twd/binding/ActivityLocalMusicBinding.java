/*
 * Binds the views of the activity_local_music layout to typed fields, so callers reach the
 * progress bar, the empty and loading panels, the search input, the search panel and the list
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which always end in bind, or pass an already inflated root to bind directly. bind looks up each
 * required child by ID and then either returns a fully populated instance or throws. As a result,
 * no field of a returned binding is null.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ActivityLocalMusicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is what the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar checkProgressBar;

  @NonNull
  public final LinearLayout mEmptyLl;

  @NonNull
  public final EditText mInputEt;

  @NonNull
  public final LinearLayout mLoadingLl;

  @NonNull
  public final ListView mLocalLv;

  @NonNull
  public final LinearLayout mSearchLl;

  private ActivityLocalMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar checkProgressBar, @NonNull LinearLayout mEmptyLl,
      @NonNull EditText mInputEt, @NonNull LinearLayout mLoadingLl,
      @NonNull ListView mLocalLv, @NonNull LinearLayout mSearchLl) {
    this.rootView = rootView;
    this.checkProgressBar = checkProgressBar;
    this.mEmptyLl = mEmptyLl;
    this.mInputEt = mInputEt;
    this.mLoadingLl = mLoadingLl;
    this.mLocalLv = mLocalLv;
    this.mSearchLl = mSearchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets a parent supply layout parameters during
    // inflation, while attachment stays under the attachToParent flag; when that flag is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a check fails, the message below names
    // exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the exception; lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.checkProgressBar;
      ProgressBar checkProgressBar = rootView.findViewById(id);
      if (checkProgressBar == null) {
        break missingId;
      }

      id = R.id.m_empty_ll;
      LinearLayout mEmptyLl = rootView.findViewById(id);
      if (mEmptyLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = rootView.findViewById(id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_loading_ll;
      LinearLayout mLoadingLl = rootView.findViewById(id);
      if (mLoadingLl == null) {
        break missingId;
      }

      id = R.id.m_local_lv;
      ListView mLocalLv = rootView.findViewById(id);
      if (mLocalLv == null) {
        break missingId;
      }

      id = R.id.m_search_ll;
      LinearLayout mSearchLl = rootView.findViewById(id);
      if (mSearchLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityLocalMusicBinding((LinearLayout) rootView, checkProgressBar, mEmptyLl,
          mInputEt, mLoadingLl, mLocalLv, mSearchLl);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing empty
    // panel yields a message ending in id/m_empty_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
