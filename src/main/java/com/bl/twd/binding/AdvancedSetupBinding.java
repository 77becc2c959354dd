/*
 * Binds the advanced-setup layout's twelve required views to final fields: five RecyclerViews,
 * four ImageViews and three TextViews. The inflate overloads create the tree and hand it to bind.
 * bind checks the ids one at a time and builds the binding only when all twelve are found;
 * otherwise it throws a NullPointerException naming the first absent id. getRoot exposes the
 * LinearLayout root for use as the content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class AdvancedSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView articleTypeRv;

  @NonNull
  public final RecyclerView articleTypeRv2;

  @NonNull
  public final ImageView bgIv1;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ImageView bgIv3;

  @NonNull
  public final ImageView bgIv4;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView modificationRangeRv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final RecyclerView readerRv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView tipTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. Several parameters share a type, such as the five RecyclerViews.
   * Passing them in a different order would still compile but would bind the wrong views.
   */
  private AdvancedSetupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView articleTypeRv,
      @NonNull RecyclerView articleTypeRv2, @NonNull ImageView bgIv1, @NonNull ImageView bgIv2,
      @NonNull ImageView bgIv3, @NonNull ImageView bgIv4, @NonNull TextView cancelTv,
      @NonNull RecyclerView modificationRangeRv, @NonNull TextView okTv,
      @NonNull RecyclerView readerRv, @NonNull RecyclerView styleRv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.articleTypeRv = articleTypeRv;
    this.articleTypeRv2 = articleTypeRv2;
    this.bgIv1 = bgIv1;
    this.bgIv2 = bgIv2;
    this.bgIv3 = bgIv3;
    this.bgIv4 = bgIv4;
    this.cancelTv = cancelTv;
    this.modificationRangeRv = modificationRangeRv;
    this.okTv = okTv;
    this.readerRv = readerRv;
    this.styleRv = styleRv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the XML are not applied, and the view
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_advanced_setup, even though the class name has no activity
    // prefix.
    View root = inflater.inflate(R.layout.activity_advanced_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSetupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow a fixed order, and the first failure ends the block. For example, if both
    // cancel_tv and ok_tv are missing, the error names cancel_tv because it is checked first and
    // ok_tv is never reached.
    missingId: {
      id = R.id.article_type_rv;
      RecyclerView articleTypeRv = rootView.findViewById(R.id.article_type_rv);
      if (articleTypeRv == null) {
        break missingId;
      }

      id = R.id.article_type_rv2;
      RecyclerView articleTypeRv2 = rootView.findViewById(R.id.article_type_rv2);
      if (articleTypeRv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv1;
      ImageView bgIv1 = rootView.findViewById(R.id.bg_iv1);
      if (bgIv1 == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = rootView.findViewById(R.id.bg_iv2);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv3;
      ImageView bgIv3 = rootView.findViewById(R.id.bg_iv3);
      if (bgIv3 == null) {
        break missingId;
      }

      id = R.id.bg_iv4;
      ImageView bgIv4 = rootView.findViewById(R.id.bg_iv4);
      if (bgIv4 == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.modification_range_rv;
      RecyclerView modificationRangeRv = rootView.findViewById(R.id.modification_range_rv);
      if (modificationRangeRv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(R.id.ok_tv);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.reader_rv;
      RecyclerView readerRv = rootView.findViewById(R.id.reader_rv);
      if (readerRv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = rootView.findViewById(R.id.style_rv);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(R.id.tip_tv);
      if (tipTv == null) {
        break missingId;
      }

      // The root is only cast here, after all twelve lookups succeed. A layout whose root is not a
      // LinearLayout fails at this point with ClassCastException.
      return new AdvancedSetupBinding((LinearLayout) rootView, articleTypeRv, articleTypeRv2, bgIv1,
          bgIv2, bgIv3, bgIv4, cancelTv, modificationRangeRv, okTv, readerRv, styleRv, tipTv);
    }
    // This line is reached only through a break, so id always holds the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
