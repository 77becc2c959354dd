/*
 * Looks up the poster screen's title bar, poster container, QR image and save button and keeps
 * them as typed fields for the activity. inflate builds the layout, and bind checks the four
 * children in turn, throwing with the resource name of the first one it cannot find.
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

/**
 * Binding for R.layout.activity_make_money: the earn-money poster with its QR code, saved as
 * a picture by saveBtn.
 */
public final class ActivityMakeMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleLayout;

  @NonNull
  public final RelativeLayout posterLayout;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView saveBtn;

  private ActivityMakeMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleLayout, @NonNull RelativeLayout posterLayout,
      @NonNull ImageView qrCodeIv, @NonNull TextView saveBtn) {
    // Stored as given; bind is the only caller and has already checked each view.
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.posterLayout = posterLayout;
    this.qrCodeIv = qrCodeIv;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its layout params come from the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeMoneyBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before every findViewById, so leaving the block through break keeps the
    // missing view's id for the message below.
    missingId: {
      id = R.id.include_title;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // titleLayout comes from the view with id include_title and is wrapped in its own binding.
      IncludeTitleBinding binding_titleLayout = IncludeTitleBinding.bind(titleLayout);

      id = R.id.poster_layout;
      RelativeLayout posterLayout = rootView.findViewById(id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type fails here with
      // ClassCastException.
      return new ActivityMakeMoneyBinding((LinearLayout) rootView, binding_titleLayout,
          posterLayout, qrCodeIv, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
