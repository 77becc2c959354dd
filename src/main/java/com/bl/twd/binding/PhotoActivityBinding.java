/*
 * Binds a layout with a LinearLayout root holding a Button and two TextViews. Both inflate
 * overloads inflate the layout and end in bind. bind requires all three children and throws on the
 * first one it cannot find, so a returned instance has every field set.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

/**
 * @Desc: take or pick a photo
 */
public final class PhotoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with R.id.cancel_btn; the cast requires that view to be a Button or a subclass.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView choicePic;

  @NonNull
  public final TextView takePic;

  private PhotoActivityBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView choicePic, @NonNull TextView takePic) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.choicePic = choicePic;
    this.takePic = takePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done separately so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choice_pic;
      TextView choicePic = (TextView) rootView.findViewById(id);
      if (choicePic == null) {
        break missingId;
      }

      // This is the last check. If cancel_btn and choice_pic are found but take_pic is not, id
      // stays R.id.take_pic for the message.
      id = R.id.take_pic;
      TextView takePic = (TextView) rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      return new PhotoActivityBinding((LinearLayout) rootView, cancelBtn, choicePic, takePic);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
