/*
 * Gives typed access to the views of R.layout.dialog_verify_phone: two EditTexts for phone and
 * code, and three TextViews. inflate builds the tree and passes it to bind, which resolves every
 * id in order and throws for the first one absent. Otherwise bind builds the binding around the
 * root cast to LinearLayout.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class DialogVerifyPhoneBinding implements ViewBinding {
   @NonNull
   private final LinearLayout root;
   @NonNull
   public final TextView bindTv;
   @NonNull
   public final TextView cancelTv;
   @NonNull
   public final EditText codeEt;
   @NonNull
   public final TextView codeTv;
   @NonNull
   public final EditText phoneEt;

   /**
    * codeEt and phoneEt share the type EditText, as do the three TextViews, so only the argument
    * order from bind keeps each field on its own view.
    */
   private DialogVerifyPhoneBinding(@NonNull LinearLayout root, @NonNull TextView bindTv, @NonNull TextView cancelTv, @NonNull EditText codeEt, @NonNull TextView codeTv, @NonNull EditText phoneEt) {
      this.root = root;
      this.bindTv = bindTv;
      this.cancelTv = cancelTv;
      this.codeEt = codeEt;
      this.codeTv = codeTv;
      this.phoneEt = phoneEt;
   }

   @NonNull
   public static DialogVerifyPhoneBinding bind(@NonNull View rootView) {
      // Each field's id carries an m_ prefix that the field name lacks; cancelTv, for one, comes
      // from R.id.m_cancle_tv. Lookups stop at the first null, with id still holding that entry
      // for the message below.
      int id = R.id.m_bind_tv;
      TextView bindTv = rootView.findViewById(id);
      if (bindTv != null) {
         id = R.id.m_cancle_tv;
         TextView cancelTv = rootView.findViewById(id);
         if (cancelTv != null) {
            id = R.id.m_code_et;
            EditText codeEt = rootView.findViewById(id);
            if (codeEt != null) {
               id = R.id.m_code_tv;
               TextView codeTv = rootView.findViewById(id);
               if (codeTv != null) {
                  id = R.id.m_phone_et;
                  EditText phoneEt = rootView.findViewById(id);
                  if (phoneEt != null) {
                     return new DialogVerifyPhoneBinding((LinearLayout)rootView, bindTv, cancelTv, codeEt, codeTv, phoneEt);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches here, so the returned view is the layout root rather than
      // parent. Passing attachToParent as true requires a non-null parent for the addView call.
      View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.root;
   }
}
