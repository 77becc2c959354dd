/*
 * Binds color_picker_dialog, a RelativeLayout root holding a ColorPlateView, several cursor and
 * strip ImageViews, a close ImageView, a title TextView, a GradientView under m_sure_tv, and two
 * plain Views. inflate creates the tree and hands it to bind. bind resolves thirteen children by
 * id in field order and throws on the first one that is absent, so every public field of a
 * returned binding is non-null. The fields are final, so a binding keeps the same view objects for
 * as long as it lives.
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

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.widget.colorpicker.ColorPlateView;

public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alphaCursor;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ColorPlateView colorPlate;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView hueCursor;

  @NonNull
  public final ImageView imgAlphaBottom;

  @NonNull
  public final ImageView imgHue;

  @NonNull
  public final ImageView closeIv;

  /**
   * This is declared as GradientView because bind assigns the m_sure_tv view without an explicit
   * cast. A layout element of another type fails with ClassCastException at that assignment.
   */
  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView plateCursor;

  /**
   * Typed as plain View, so only View methods such as background or visibility can be used without
   * a cast.
   */
  @NonNull
  public final View newColorView;

  @NonNull
  public final View overlayView;

  /**
   * Argument order must match the call at the end of bind. Several parameters share the ImageView
   * or RelativeLayout type, so a swapped pair would still compile but bind the wrong views.
   */
  private ColorPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alphaCursor, @NonNull RelativeLayout bottom,
      @NonNull ColorPlateView colorPlate, @NonNull RelativeLayout container,
      @NonNull ImageView hueCursor, @NonNull ImageView imgAlphaBottom,
      @NonNull ImageView imgHue, @NonNull ImageView closeIv,
      @NonNull GradientView sureTv, @NonNull TextView titleTv,
      @NonNull ImageView plateCursor, @NonNull View newColorView,
      @NonNull View overlayView) {
    this.rootView = rootView;
    this.alphaCursor = alphaCursor;
    this.bottom = bottom;
    this.colorPlate = colorPlate;
    this.container = container;
    this.hueCursor = hueCursor;
    this.imgAlphaBottom = imgAlphaBottom;
    this.imgHue = imgHue;
    this.closeIv = closeIv;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
    this.plateCursor = plateCursor;
    this.newColorView = newColorView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the root take that parent's layout
    // params without being added. addView below then attaches it exactly once when requested.
    View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order, and the first null breaks out with id still set to that
    // view. For example, a layout lacking hue_cursor reports hue_cursor even if img_hue and later
    // views are also missing.
    missingId: {
      // This id is spelled with mixed case, unlike the others, and the layout must use exactly the
      // same spelling.
      id = R.id.alpha_Cursor;
      ImageView alphaCursor = rootView.findViewById(id);
      if (alphaCursor == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.color_plate;
      ColorPlateView colorPlate = rootView.findViewById(id);
      if (colorPlate == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hue_cursor;
      ImageView hueCursor = rootView.findViewById(id);
      if (hueCursor == null) {
        break missingId;
      }

      id = R.id.img_alpha_bottom;
      ImageView imgAlphaBottom = rootView.findViewById(id);
      if (imgAlphaBottom == null) {
        break missingId;
      }

      id = R.id.img_hue;
      ImageView imgHue = rootView.findViewById(id);
      if (imgHue == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.plate_cursor;
      ImageView plateCursor = rootView.findViewById(id);
      if (plateCursor == null) {
        break missingId;
      }

      // The field is named newColorView, but the id is view_new_color; the same reversal applies
      // to overlayView and view_overlay.
      id = R.id.view_new_color;
      View newColorView = rootView.findViewById(id);
      if (newColorView == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      return new ColorPickerDialogBinding((RelativeLayout) rootView, alphaCursor, bottom,
          colorPlate, container, hueCursor, imgAlphaBottom, imgHue, closeIv, sureTv, titleTv,
          plateCursor, newColorView, overlayView);
    }
    // The numeric id that caused the break is converted to its resource name so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
