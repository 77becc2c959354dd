/*
 * Wraps the dialog_invoice layout in an immutable object whose public fields hold 24 typed views
 * found under a LinearLayout root. Callers get one through inflate, which creates the view tree
 * and may attach it to a parent, or through bind, which takes an existing tree. bind looks up
 * every id in a fixed order and builds the object only when all of them are found. The first id
 * that is absent ends the process with a NullPointerException naming that id. No other state is
 * shared, so each call yields an independent object tied to the tree it was given.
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

import com.bl.twd.R;

public final class DialogInvoiceBinding implements ViewBinding {
  /**
   * Private, and returned only by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView applyFor;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText enterpriseAddressEt;

  @NonNull
  public final EditText enterpriseBankEt;

  @NonNull
  public final EditText enterpriseBankNumEt;

  /**
   * This field, like personLl and statusLl, is a LinearLayout. bind casts to that type, so the
   * view with this id in the layout must be one.
   */
  @NonNull
  public final LinearLayout enterpriseLl;

  @NonNull
  public final EditText enterpriseMailboxEt;

  @NonNull
  public final EditText enterpriseNameEt;

  @NonNull
  public final EditText enterpriseNumEt;

  @NonNull
  public final EditText enterprisePhoneEt;

  @NonNull
  public final EditText enterpriseTaxEt;

  @NonNull
  public final TextView headingTypeEnterprise;

  @NonNull
  public final TextView headingTypePerson;

  /**
   * An ImageView, unlike the EditText fields around it. A layout change that gives this id another
   * class makes bind fail on the cast.
   */
  @NonNull
  public final ImageView inputDisableIv;

  @NonNull
  public final EditText personCardEt;

  @NonNull
  public final LinearLayout personLl;

  @NonNull
  public final EditText personMailboxEt;

  @NonNull
  public final EditText personNameEt;

  @NonNull
  public final EditText personNumEt;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvOrdinary;

  @NonNull
  public final TextView tvProfessional;

  /**
   * The parameter order must match the argument order of the single call in bind. Because many
   * neighbours share the EditText type, a swapped pair would still compile but would put views in
   * the wrong fields.
   */
  private DialogInvoiceBinding(@NonNull LinearLayout rootLayout, @NonNull TextView applyFor,
      @NonNull ImageView closeIv, @NonNull EditText enterpriseAddressEt,
      @NonNull EditText enterpriseBankEt, @NonNull EditText enterpriseBankNumEt,
      @NonNull LinearLayout enterpriseLl, @NonNull EditText enterpriseMailboxEt,
      @NonNull EditText enterpriseNameEt, @NonNull EditText enterpriseNumEt,
      @NonNull EditText enterprisePhoneEt, @NonNull EditText enterpriseTaxEt,
      @NonNull TextView headingTypeEnterprise, @NonNull TextView headingTypePerson,
      @NonNull ImageView inputDisableIv, @NonNull EditText personCardEt,
      @NonNull LinearLayout personLl, @NonNull EditText personMailboxEt,
      @NonNull EditText personNameEt, @NonNull EditText personNumEt,
      @NonNull LinearLayout statusLl, @NonNull TextView statusTv, @NonNull TextView titleTv,
      @NonNull TextView tvOrdinary, @NonNull TextView tvProfessional) {
    this.rootLayout = rootLayout;
    this.applyFor = applyFor;
    this.closeIv = closeIv;
    this.enterpriseAddressEt = enterpriseAddressEt;
    this.enterpriseBankEt = enterpriseBankEt;
    this.enterpriseBankNumEt = enterpriseBankNumEt;
    this.enterpriseLl = enterpriseLl;
    this.enterpriseMailboxEt = enterpriseMailboxEt;
    this.enterpriseNameEt = enterpriseNameEt;
    this.enterpriseNumEt = enterpriseNumEt;
    this.enterprisePhoneEt = enterprisePhoneEt;
    this.enterpriseTaxEt = enterpriseTaxEt;
    this.headingTypeEnterprise = headingTypeEnterprise;
    this.headingTypePerson = headingTypePerson;
    this.inputDisableIv = inputDisableIv;
    this.personCardEt = personCardEt;
    this.personLl = personLl;
    this.personMailboxEt = personMailboxEt;
    this.personNameEt = personNameEt;
    this.personNumEt = personNumEt;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.tvOrdinary = tvOrdinary;
    this.tvProfessional = tvProfessional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction. It is the view tree that inflate created or that
    // was handed to bind.
    return rootLayout;
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root is not added
    // to any container and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below. The parent
    // still lets the inflater build layout params. With attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so at a break it holds the id that could not be found.
    // If all 24 lookups succeed, the return inside the block means the code after it is reached
    // only on a miss.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both apply_for and close_iv are
      // absent, the error names apply_for only.
      id = R.id.apply_for;
      TextView applyFor = (TextView) rootView.findViewById(id);
      if (applyFor == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.enterprise_address_et;
      EditText enterpriseAddressEt = (EditText) rootView.findViewById(id);
      if (enterpriseAddressEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_et;
      EditText enterpriseBankEt = (EditText) rootView.findViewById(id);
      if (enterpriseBankEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_num_et;
      EditText enterpriseBankNumEt = (EditText) rootView.findViewById(id);
      if (enterpriseBankNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_ll;
      LinearLayout enterpriseLl = (LinearLayout) rootView.findViewById(id);
      if (enterpriseLl == null) {
        break missingId;
      }

      id = R.id.enterprise_mailbox_et;
      EditText enterpriseMailboxEt = (EditText) rootView.findViewById(id);
      if (enterpriseMailboxEt == null) {
        break missingId;
      }

      id = R.id.enterprise_name_et;
      EditText enterpriseNameEt = (EditText) rootView.findViewById(id);
      if (enterpriseNameEt == null) {
        break missingId;
      }

      id = R.id.enterprise_num_et;
      EditText enterpriseNumEt = (EditText) rootView.findViewById(id);
      if (enterpriseNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_et;
      EditText enterprisePhoneEt = (EditText) rootView.findViewById(id);
      if (enterprisePhoneEt == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants. A view outside this tree, even one in
      // the same window, is never found.
      id = R.id.enterprise_tax_et;
      EditText enterpriseTaxEt = (EditText) rootView.findViewById(id);
      if (enterpriseTaxEt == null) {
        break missingId;
      }

      id = R.id.heading_type_enterprise;
      TextView headingTypeEnterprise = (TextView) rootView.findViewById(id);
      if (headingTypeEnterprise == null) {
        break missingId;
      }

      id = R.id.heading_type_person;
      TextView headingTypePerson = (TextView) rootView.findViewById(id);
      if (headingTypePerson == null) {
        break missingId;
      }

      id = R.id.input_disable_iv;
      ImageView inputDisableIv = (ImageView) rootView.findViewById(id);
      if (inputDisableIv == null) {
        break missingId;
      }

      id = R.id.person_card_et;
      EditText personCardEt = (EditText) rootView.findViewById(id);
      if (personCardEt == null) {
        break missingId;
      }

      // If this id resolves to a view of a class other than LinearLayout, the cast throws
      // ClassCastException instead of the missing-view NullPointerException.
      id = R.id.person_ll;
      LinearLayout personLl = (LinearLayout) rootView.findViewById(id);
      if (personLl == null) {
        break missingId;
      }

      id = R.id.person_mailbox_et;
      EditText personMailboxEt = (EditText) rootView.findViewById(id);
      if (personMailboxEt == null) {
        break missingId;
      }

      id = R.id.person_name_et;
      EditText personNameEt = (EditText) rootView.findViewById(id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.person_num_et;
      EditText personNumEt = (EditText) rootView.findViewById(id);
      if (personNumEt == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = (LinearLayout) rootView.findViewById(id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This id and tvProfessional are camel case, unlike the snake-case ids above. The fields use
      // the same names as the ids.
      id = R.id.tvOrdinary;
      TextView tvOrdinary = (TextView) rootView.findViewById(id);
      if (tvOrdinary == null) {
        break missingId;
      }

      id = R.id.tvProfessional;
      TextView tvProfessional = (TextView) rootView.findViewById(id);
      if (tvProfessional == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive this layout's own root, as inflate
      // supplies it. The constructor runs only here, after every view has been found.
      return new DialogInvoiceBinding((LinearLayout) rootView, applyFor, closeIv,
          enterpriseAddressEt, enterpriseBankEt, enterpriseBankNumEt, enterpriseLl,
          enterpriseMailboxEt, enterpriseNameEt, enterpriseNumEt, enterprisePhoneEt,
          enterpriseTaxEt, headingTypeEnterprise, headingTypePerson, inputDisableIv,
          personCardEt, personLl, personMailboxEt, personNameEt, personNumEt, statusLl,
          statusTv, titleTv, tvOrdinary, tvProfessional);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. A missing
    // title_tv, for example, is reported with a name ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
