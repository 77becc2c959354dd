/*
 * Wraps R.layout.twd_com_bl_twd_qlkgiz25_activity_ntyymc2 with a single typed TextView field found
 * under R.id.tv_text_lowxxn. inflate creates the tree and passes it to bind, which needs that view
 * present and the root to be a LinearLayout.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class SingleTextBinding6 implements ViewBinding {
   @NonNull
   private final LinearLayout root;
   @NonNull
   public final TextView tvText;

   private SingleTextBinding6(@NonNull LinearLayout root, @NonNull TextView tvText) {
      this.root = root;
      this.tvText = tvText;
   }

   @NonNull
   public static SingleTextBinding6 bind(@NonNull View rootView) {
      // There is only one lookup, so no running id is kept. The failure branch reads the same id
      // again to build the message with its full resource name.
      TextView tvText = rootView.findViewById(R.id.tv_text_lowxxn);
      if (tvText == null) {
         int id = R.id.tv_text_lowxxn;
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The LinearLayout cast throws ClassCastException if the layout's root is another view
         // type.
         return new SingleTextBinding6((LinearLayout)rootView, tvText);
      }
   }

   @NonNull
   public static SingleTextBinding6 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SingleTextBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.twd_com_bl_twd_qlkgiz25_activity_ntyymc2, parent, false);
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
