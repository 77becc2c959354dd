/*
 * Binds the three TextViews of R.layout.dialog_statement to typed fields so dialog code can read
 * and set them directly. inflate builds the tree and passes it to bind, which looks up agreement,
 * content and disagreement in that order and stops at the first one missing; the root must be a
 * LinearLayout. Instances are made only through bind or inflate.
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

public final class DialogStatementBinding implements ViewBinding {
   @NonNull
   private final LinearLayout root;
   @NonNull
   public final TextView agreement;
   @NonNull
   public final TextView content;
   @NonNull
   public final TextView disagreement;

   private DialogStatementBinding(@NonNull LinearLayout root, @NonNull TextView agreement, @NonNull TextView content, @NonNull TextView disagreement) {
      this.root = root;
      this.agreement = agreement;
      this.content = content;
      this.disagreement = disagreement;
   }

   @NonNull
   public static DialogStatementBinding bind(@NonNull View rootView) {
      // id is overwritten before each lookup, so after a failed one it names that view. If
      // agreement exists but content does not, the message carries the full resource name of
      // R.id.content.
      int id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement != null) {
         id = R.id.content;
         TextView content = rootView.findViewById(id);
         if (content != null) {
            id = R.id.disagreement;
            TextView disagreement = rootView.findViewById(id);
            if (disagreement != null) {
               return new DialogStatementBinding((LinearLayout)rootView, agreement, content, disagreement);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater from attaching, and parent only supplies LayoutParams. addView
      // below does the attaching when asked, which needs a non-null parent.
      View root = inflater.inflate(R.layout.dialog_statement, parent, false);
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
