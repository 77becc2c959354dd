/*
 * Holds typed references to the views of R.layout.dialog_update: a cancel image, a LinearLayout
 * content container and three TextViews. inflate creates the tree and passes it to bind, which
 * finds each view by id and hands them, with the root, to the private constructor. A root that is
 * not a LinearLayout fails the cast in bind.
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

public final class DialogUpdateBinding implements ViewBinding {
   @NonNull
   private final LinearLayout root;
   @NonNull
   public final ImageView cancelIv;
   @NonNull
   public final LinearLayout content;
   @NonNull
   public final TextView descTv;
   @NonNull
   public final TextView titleTv;
   @NonNull
   public final TextView updateTv;

   /**
    * Parameters must arrive in the order bind passes them. descTv, titleTv and updateTv are all
    * TextViews, so swapping two would compile yet bind the wrong views.
    */
   private DialogUpdateBinding(@NonNull LinearLayout root, @NonNull ImageView cancelIv, @NonNull LinearLayout content, @NonNull TextView descTv, @NonNull TextView titleTv, @NonNull TextView updateTv) {
      this.root = root;
      this.cancelIv = cancelIv;
      this.content = content;
      this.descTv = descTv;
      this.titleTv = titleTv;
      this.updateTv = updateTv;
   }

   @NonNull
   public static DialogUpdateBinding bind(@NonNull View rootView) {
      // Field names differ from the ids they come from: cancelIv is R.id.cancel, descTv R.id.desc,
      // titleTv R.id.title and updateTv R.id.update. The lookups run in this nesting order, and id
      // keeps the last one tried.
      int id = R.id.cancel;
      ImageView cancelIv = rootView.findViewById(id);
      if (cancelIv != null) {
         id = R.id.content;
         LinearLayout content = rootView.findViewById(id);
         if (content != null) {
            id = R.id.desc;
            TextView descTv = rootView.findViewById(id);
            if (descTv != null) {
               id = R.id.title;
               TextView titleTv = rootView.findViewById(id);
               if (titleTv != null) {
                  id = R.id.update;
                  TextView updateTv = rootView.findViewById(id);
                  if (updateTv != null) {
                     return new DialogUpdateBinding((LinearLayout)rootView, cancelIv, content, descTv, titleTv, updateTv);
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, with cancel and content present but
      // desc absent, id is R.id.desc and its full resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_update, parent, false);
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
