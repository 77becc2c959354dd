/*
 * Holds typed references to the four child views of the adapter_type layout, a name text, a
 * picture and a right-side image and text, so callers reach them without repeated lookups. Both
 * inflate overloads build the tree and hand it to bind, which resolves every child by ID and
 * builds the holder only when all four exist. bind can also wrap a tree inflated elsewhere.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class AdapterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  private AdapterTypeBinding(@NonNull LinearLayout root, @NonNull TextView nameTv,
      @NonNull ImageView picIv, @NonNull ImageView rightIv,
      @NonNull TextView rightTv) {
    this.root = root;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // without adding it. addView then attaches it, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if m_pic_iv is absent the exception names that resource and right_iv is never
    // searched.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = (ImageView) rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = (ImageView) rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = (TextView) rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      return new AdapterTypeBinding((LinearLayout) rootView, nameTv, picIv, rightIv, rightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
