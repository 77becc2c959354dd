/*
 * Holds typed references to the fifteen views of the activity_audio_face layout. Either inflate
 * overload builds the view tree from that layout and hands it to bind, which looks up each
 * required ID under the root and passes the results to the private constructor. bind can also be
 * called on a tree inflated elsewhere. Every field is final and set once, so an instance never
 * changes after construction. A tree lacking any listed ID makes bind throw instead of returning a
 * partial binding.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ActivityAudioFaceBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast to LinearLayout; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final LinearLayout choiceLl;

  @NonNull
  public final GradientView colorTv;

  @NonNull
  public final GradientView leftColorTv;

  @NonNull
  public final EditText leftEt;

  @NonNull
  public final GradientView leftUseTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final GradientView previewTv;

  @NonNull
  public final GradientView removeTv;

  @NonNull
  public final GradientView rightColorTv;

  @NonNull
  public final EditText rightEt;

  @NonNull
  public final GradientView rightUseTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final GradientView sequTv;

  @NonNull
  public final LinearLayout setLl;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityAudioFaceBinding(@NonNull LinearLayout rootView, @NonNull TextView changeTv,
      @NonNull LinearLayout choiceLl, @NonNull GradientView colorTv,
      @NonNull GradientView leftColorTv, @NonNull EditText leftEt,
      @NonNull GradientView leftUseTv, @NonNull ImageView picIv, @NonNull GradientView previewTv,
      @NonNull GradientView removeTv, @NonNull GradientView rightColorTv,
      @NonNull EditText rightEt, @NonNull GradientView rightUseTv, @NonNull TextView saveTv,
      @NonNull GradientView sequTv, @NonNull LinearLayout setLl) {
    this.rootView = rootView;
    this.changeTv = changeTv;
    this.choiceLl = choiceLl;
    this.colorTv = colorTv;
    this.leftColorTv = leftColorTv;
    this.leftEt = leftEt;
    this.leftUseTv = leftUseTv;
    this.picIv = picIv;
    this.previewTv = previewTv;
    this.removeTv = removeTv;
    this.rightColorTv = rightColorTv;
    this.rightEt = rightEt;
    this.rightUseTv = rightUseTv;
    this.saveTv = saveTv;
    this.sequTv = sequTv;
    this.setLl = setLl;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the layout's root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root
    // element's layout attributes are dropped until the caller attaches the view with params of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params of the parent's
    // type; attachToRoot stays false and attaching is done separately below. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed; each step assigns id before its lookup for this reason.
    int id;
    // Each lookup searches rootView and its descendants. The first null breaks out of the block,
    // so only the first missing view in this order is reported, even when several are absent.
    missingId: {
      id = R.id.m_change_tv;
      TextView changeTv = rootView.findViewById(id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLl = rootView.findViewById(id);
      if (choiceLl == null) {
        break missingId;
      }

      id = R.id.m_color_tv;
      GradientView colorTv = rootView.findViewById(id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.m_left_color_tv;
      GradientView leftColorTv = rootView.findViewById(id);
      if (leftColorTv == null) {
        break missingId;
      }

      id = R.id.m_left_et;
      EditText leftEt = rootView.findViewById(id);
      if (leftEt == null) {
        break missingId;
      }

      id = R.id.m_left_use_tv;
      GradientView leftUseTv = rootView.findViewById(id);
      if (leftUseTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.m_preview_tv;
      GradientView previewTv = rootView.findViewById(id);
      if (previewTv == null) {
        break missingId;
      }

      id = R.id.m_remove_tv;
      GradientView removeTv = rootView.findViewById(id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.m_right_color_tv;
      GradientView rightColorTv = rootView.findViewById(id);
      if (rightColorTv == null) {
        break missingId;
      }

      id = R.id.m_right_et;
      EditText rightEt = rootView.findViewById(id);
      if (rightEt == null) {
        break missingId;
      }

      id = R.id.m_right_use_tv;
      GradientView rightUseTv = rootView.findViewById(id);
      if (rightUseTv == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.m_sequ_tv;
      GradientView sequTv = rootView.findViewById(id);
      if (sequTv == null) {
        break missingId;
      }

      id = R.id.m_set_ll;
      LinearLayout setLl = rootView.findViewById(id);
      if (setLl == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityAudioFaceBinding((LinearLayout) rootView, changeTv, choiceLl, colorTv,
          leftColorTv, leftEt, leftUseTv, picIv, previewTv, removeTv, rightColorTv, rightEt,
          rightUseTv, saveTv, sequTv, setLl);
    }
    // Reached only through a break. For example, if m_pic_iv is absent, id still holds
    // R.id.m_pic_iv and the message ends with its full resource name in package:id/m_pic_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
