/*
 * Holds typed references to the fifteen views of the activity_original layout, among them three
 * RecyclerViews and one view each of ChineseNumberEditText and CustomSeekBar. The inflate
 * overloads create the tree from that layout and delegate to bind; bind finds every required ID
 * under the root and only then calls the private constructor. Lookups happen once, so later reads
 * are plain field accesses. No adapters, listeners or text are set here; the binding only locates
 * views. Any listed ID missing from the tree ends bind with an exception naming that ID.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;
import com.bl.twd.widget.CustomSeekBar;

public final class ActivityOriginalBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot; it must be the same
   * object whose descendants supplied the other fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancedSetupTv;

  @NonNull
  public final LinearLayout copyExtractionLl;

  @NonNull
  public final TextView aiOriginalTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final FrameLayout highOriginalLl;

  @NonNull
  public final TextView highOriginalTv;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView originalExtraDel;

  @NonNull
  public final RecyclerView originalExtraFunction;

  @NonNull
  public final RecyclerView originalExtraFunction2;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final CustomSeekBar rewriteIntensitySeekBar;

  @NonNull
  public final TextView showRewriteIntensity;

  /**
   * Private, so every instance has passed bind's null checks; the arguments follow the same order
   * as the lookups in bind.
   */
  private ActivityOriginalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancedSetupTv, @NonNull LinearLayout copyExtractionLl,
      @NonNull TextView aiOriginalTv, @NonNull LinearLayout deleteLl,
      @NonNull RecyclerView exampleRv, @NonNull FrameLayout highOriginalLl,
      @NonNull TextView highOriginalTv, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView sizeTv, @NonNull ImageView originalExtraDel,
      @NonNull RecyclerView originalExtraFunction, @NonNull RecyclerView originalExtraFunction2,
      @NonNull LinearLayout photoFetchLl, @NonNull CustomSeekBar rewriteIntensitySeekBar,
      @NonNull TextView showRewriteIntensity) {
    this.rootView = rootView;
    this.advancedSetupTv = advancedSetupTv;
    this.copyExtractionLl = copyExtractionLl;
    this.aiOriginalTv = aiOriginalTv;
    this.deleteLl = deleteLl;
    this.exampleRv = exampleRv;
    this.highOriginalLl = highOriginalLl;
    this.highOriginalTv = highOriginalTv;
    this.inputEt = inputEt;
    this.sizeTv = sizeTv;
    this.originalExtraDel = originalExtraDel;
    this.originalExtraFunction = originalExtraFunction;
    this.originalExtraFunction2 = originalExtraFunction2;
    this.photoFetchLl = photoFetchLl;
    this.rewriteIntensitySeekBar = rewriteIntensitySeekBar;
    this.showRewriteIntensity = showRewriteIntensity;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, matching the layout's root element.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into params until the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, then adds the root by
    // hand, so the returned root is always the layout's own root view, never the parent. Calling
    // with attachToParent true and a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID is still known after a break.
    int id;
    // Field names do not always match their IDs, so look here to map one to the other:
    // highOriginalLl and highOriginalTv come from m_hign_original_ll and m_hign_original_tv, and
    // aiOriginalTv comes from m_ai_original_tv. Renaming an ID in the layout without changing its
    // lookup here makes bind throw at run time.
    missingId: {
      id = R.id.advanced_setup_tv;
      TextView advancedSetupTv = rootView.findViewById(id);
      if (advancedSetupTv == null) {
        break missingId;
      }

      id = R.id.copy_extraction_ll;
      LinearLayout copyExtractionLl = rootView.findViewById(id);
      if (copyExtractionLl == null) {
        break missingId;
      }

      id = R.id.m_ai_original_tv;
      TextView aiOriginalTv = rootView.findViewById(id);
      if (aiOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = rootView.findViewById(id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_hign_original_ll;
      FrameLayout highOriginalLl = rootView.findViewById(id);
      if (highOriginalLl == null) {
        break missingId;
      }

      id = R.id.m_hign_original_tv;
      TextView highOriginalTv = rootView.findViewById(id);
      if (highOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.original_extra_del;
      ImageView originalExtraDel = rootView.findViewById(id);
      if (originalExtraDel == null) {
        break missingId;
      }

      id = R.id.original_extra_function;
      RecyclerView originalExtraFunction = rootView.findViewById(id);
      if (originalExtraFunction == null) {
        break missingId;
      }

      id = R.id.original_extra_function2;
      RecyclerView originalExtraFunction2 = rootView.findViewById(id);
      if (originalExtraFunction2 == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = rootView.findViewById(id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_seek_bar;
      CustomSeekBar rewriteIntensitySeekBar = rootView.findViewById(id);
      if (rewriteIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.show_rewrite_intensity;
      TextView showRewriteIntensity = rootView.findViewById(id);
      if (showRewriteIntensity == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires a LinearLayout root; a
      // different root type throws ClassCastException rather than the missing-view message.
      return new ActivityOriginalBinding((LinearLayout) rootView, advancedSetupTv, copyExtractionLl,
          aiOriginalTv, deleteLl, exampleRv, highOriginalLl, highOriginalTv, inputEt, sizeTv,
          originalExtraDel, originalExtraFunction, originalExtraFunction2, photoFetchLl,
          rewriteIntensitySeekBar, showRewriteIntensity);
    }
    // For example, if show_rewrite_intensity is the first missing ID, the message ends with its
    // full name in package:id/show_rewrite_intensity form; later missing IDs are not checked or
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
