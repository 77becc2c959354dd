/*
 * Holds typed references to a layout with a RelativeLayout root and seven required children: a
 * ChineseNumberEditText, two RecyclerViews and four TextViews. The inflate overloads create the
 * tree and hand it to bind, which resolves each child by ID in a fixed order. A binding is
 * constructed only when all seven lookups succeed; otherwise bind throws with the resource name of
 * the first missing ID.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public final class TripleCoverDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChineseNumberEditText et;

  /**
   * Bound from R.id.rv_color, and fontRv likewise comes from R.id.rv_font, so the field names
   * reverse the word order of the IDs.
   */
  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final RecyclerView fontRv;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFont;

  private TripleCoverDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ChineseNumberEditText et, @NonNull RecyclerView colorRv,
      @NonNull RecyclerView fontRv, @NonNull TextView tvColor, @NonNull TextView tvComplete,
      @NonNull TextView tvContent, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.et = et;
    this.colorRv = colorRv;
    this.fontRv = fontRv;
    this.tvColor = tvColor;
    this.tvComplete = tvComplete;
    this.tvContent = tvContent;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_triple_cover, parent, false);
    // Calling addView here, rather than letting the inflater attach, keeps root as the value
    // passed to bind. parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleCoverDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.et;
      // The cast requires the view with R.id.et to be a ChineseNumberEditText; any other type
      // raises ClassCastException.
      ChineseNumberEditText et = (ChineseNumberEditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView colorRv = (RecyclerView) rootView.findViewById(id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.rv_font;
      RecyclerView fontRv = (RecyclerView) rootView.findViewById(id);
      if (fontRv == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = (TextView) rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Example: with the first five views present and tv_content missing, the block breaks here
      // and id still holds R.id.tv_content.
      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = (TextView) rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      // Every argument is non-null at this point, and rootView must be a RelativeLayout for the
      // cast to succeed.
      return new TripleCoverDialogBinding((RelativeLayout) rootView, et, colorRv, fontRv, tvColor,
          tvComplete, tvContent, tvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
