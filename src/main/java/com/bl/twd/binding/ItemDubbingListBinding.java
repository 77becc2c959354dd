/*
 * Holds typed references to the eight views of one item_dubbing_list row, whose root is a
 * RelativeLayout. The inflate overloads create that tree and delegate to bind, which finds each
 * required ID under the root before building the binding. With a parent passed and attachToParent
 * false, the row gets layout params from that parent without being added to it. A row layout
 * missing any listed ID makes bind throw with that ID's name.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.widget.CircleImageView;
import com.bl.twd.R;

public final class ItemDubbingListBinding implements ViewBinding {
  /**
   * The row's root view as passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final CircleImageView maskIv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView useTv;

  /**
   * Private, so every instance comes from bind with all eight views found.
   */
  private ItemDubbingListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collectIv,
      @NonNull CircleImageView headIv, @NonNull RelativeLayout headRl,
      @NonNull CircleImageView maskIv, @NonNull ImageView playIv, @NonNull TextView descTv,
      @NonNull TextView nameTv, @NonNull TextView useTv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.headIv = headIv;
    this.headRl = headRl;
    this.maskIv = maskIv;
    this.playIv = playIv;
    this.descTv = descTv;
    this.nameTv = nameTv;
    this.useTv = useTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the row root's layout attributes are dropped, since LayoutInflater has
   * nothing to build params from.
   */
  @NonNull
  public static ItemDubbingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubbingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflated row root, not the parent, is returned;
    // attaching happens by hand below. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dubbing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubbingListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so a break leaves the failing ID in place for the message.
    int id;
    // The text fields are named with the words reversed relative to their IDs: descTv, nameTv and
    // useTv come from tv_desc, tv_name and tv_use.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_head_rl;
      RelativeLayout headRl = rootView.findViewById(id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.m_mask_iv;
      CircleImageView maskIv = rootView.findViewById(id);
      if (maskIv == null) {
        break missingId;
      }

      id = R.id.m_play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView useTv = rootView.findViewById(id);
      if (useTv == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a RelativeLayout, otherwise
      // ClassCastException is thrown here.
      return new ItemDubbingListBinding((RelativeLayout) rootView, collectIv, headIv, headRl,
          maskIv, playIv, descTv, nameTv, useTv);
    }
    // For example, if tv_use is the first missing ID, the message ends with package:id/tv_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
