/*
 * Binds the background-music dialog layout, rooted in a ConstraintLayout, to typed fields: a close
 * button, a content container, a tab row, a speed seek bar with its text, a switch button and a
 * title. inflate builds the tree and passes it to bind. bind resolves all seven children by id
 * before creating the binding, so a returned instance always has every field set. If any child is
 * absent, bind throws NullPointerException naming that child's resource.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.SwitchButton;

public final class SelectBgmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView titleText;

  private SelectBgmDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeButton, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout tabLayout, @NonNull SeekBar speedSeekBar,
      @NonNull SwitchButton switchButton, @NonNull TextView speedText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.tabLayout = tabLayout;
    this.speedSeekBar = speedSeekBar;
    this.switchButton = switchButton;
    this.speedText = speedText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectBgmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBgmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the dialog root comes back for binding, and it is
    // added to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBgmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in a fixed order and stop at the first failure. For example, if llTab and
    // tvTitle are both absent, the exception names llTab, because the block is left before tvTitle
    // is ever searched.
    missingId: {
      id = R.id.btnClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flContentView;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      // The generic findViewById result is cast to SwitchButton here. A view with this id but of
      // another type throws ClassCastException rather than being reported as missing.
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout for this cast to succeed.
      return new SelectBgmDialogBinding((ConstraintLayout) rootView, closeButton, contentContainer,
          tabLayout, speedSeekBar, switchButton, speedText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
