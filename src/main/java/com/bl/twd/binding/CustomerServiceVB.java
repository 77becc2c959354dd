/*
 * Collects the customer service screen's views into one immutable holder. inflate creates the view
 * tree from R.layout.activity_contact_customer_service with attachToRoot false and hands its root
 * to bind, which finds the title include, the QR container and image, and the three buttons one by
 * one. A missing ID ends the search at once and surfaces as NullPointerException with that ID's
 * resource name; otherwise the LinearLayout root and found views go to the private constructor.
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

/**
 * Binding for R.layout.activity_contact_customer_service: the customer-service QR code
 * (qrCodeView is the area saved or shared as a picture) and its buttons.
 */
public final class CustomerServiceVB implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  /**
   * Typed as LinearLayout, so the view with qr_code_view in the layout must be a LinearLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout qrCodeView;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView serviceButton;

  private CustomerServiceVB(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar,
      @NonNull LinearLayout qrCodeView, @NonNull ImageView qrImageView,
      @NonNull TextView saveButton, @NonNull TextView shareButton,
      @NonNull TextView serviceButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.qrCodeView = qrCodeView;
    this.qrImageView = qrImageView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.serviceButton = serviceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceVB inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller is left to attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceVB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceVB bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if both save_button and share_button were missing, only
    // save_button would be reported because the search stops at the first gap.
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.qr_code_view;
      LinearLayout qrCodeView = rootView.findViewById(id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.qr_image_view;
      ImageView qrImageView = rootView.findViewById(id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.service_button;
      TextView serviceButton = rootView.findViewById(id);
      if (serviceButton == null) {
        break missingId;
      }

      return new CustomerServiceVB((LinearLayout) rootView, binding_titleBar, qrCodeView,
          qrImageView, saveButton, shareButton, serviceButton);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
