/*
 * Gives typed access to the nine child views of the activity_ai_script_detail layout, which is
 * rooted in a RelativeLayout and includes two ChineseNumberEditText fields and several text and
 * layout views. Either inflate overload inflates the layout and forwards the root to bind, which
 * can also be called on a root inflated elsewhere. bind resolves each child in the order the
 * fields are declared and stops at the first one missing. Otherwise it passes them all to the
 * private constructor. The resulting object only holds references; it reads no data and sets no
 * listeners.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

public final class AiScriptDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout etLayout;

  @NonNull
  public final TextView createText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final ChineseNumberEditText inputEditTwo;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private AiScriptDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull LinearLayout etLayout, @NonNull TextView createText,
      @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEdit,
      @NonNull ChineseNumberEditText inputEditTwo, @NonNull TextView sizeText,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.etLayout = etLayout;
    this.createText = createText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.inputEditTwo = inputEditTwo;
    this.sizeText = sizeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params derived from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only when parent is non-null, since addView is then called on it.
    // Attaching here rather than in inflate keeps the inflated root, not the parent, as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_ai_script_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiScriptDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ll_et1;
      LinearLayout etLayout = rootView.findViewById(id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createText = rootView.findViewById(id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // findViewById casts to the declared type. A view with this ID but of another class
      // therefore raises ClassCastException here rather than reaching the null check.
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_input_et1;
      ChineseNumberEditText inputEditTwo = rootView.findViewById(id);
      if (inputEditTwo == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, and this root is what
      // getRoot later returns.
      return new AiScriptDetailBinding((RelativeLayout) rootView, bgImage, etLayout, createText,
          deleteLayout, inputEdit, inputEditTwo, sizeText, titleText, subtitleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
