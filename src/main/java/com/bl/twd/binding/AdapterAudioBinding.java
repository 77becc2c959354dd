/*
 * Binds the adapter_audio layout, rooted in a LinearLayout, to seven typed child views: three
 * TextViews, an ImageView, a CircleImageView and two LinearLayouts. Callers either use one of the
 * two inflate overloads or pass an already inflated view to bind. Every route ends in bind, which
 * checks each id in a fixed order before the private constructor stores the views. The root is
 * kept private and is reached only through getRoot.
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

import com.bl.twd.widget.CircleImageView;
import com.bl.twd.R;

public final class AdapterAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ImageView choiceIcon;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final CircleImageView headImage;

  /**
   * Looked up by id m_root_ll separately from root. It is the same object as root only if the root
   * view itself carries that id, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private AdapterAudioBinding(@NonNull LinearLayout root, @NonNull TextView artistText,
      @NonNull ImageView choiceIcon, @NonNull LinearLayout choiceLayout,
      @NonNull TextView durationText, @NonNull CircleImageView headImage,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleText) {
    this.root = root;
    this.artistText = artistText;
    this.choiceIcon = choiceIcon;
    this.choiceLayout = choiceLayout;
    this.durationText = durationText;
    this.headImage = headImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout root rather than
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.adapter_audio, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAudioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order. If both m_choice_iv and m_title_tv are absent, the
      // exception names m_choice_iv, because the block is left at the first null.
      id = R.id.m_artist_tv;
      TextView artistText = rootView.findViewById(id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIcon = rootView.findViewById(id);
      if (choiceIcon == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLayout = rootView.findViewById(id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.m_duration_tv;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      // The view at m_head_iv must be a CircleImageView, or the assignment throws
      // ClassCastException before the null check.
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass. A non-LinearLayout root throws
      // ClassCastException instead of the missing-view message.
      return new AdapterAudioBinding((LinearLayout) rootView, artistText, choiceIcon, choiceLayout,
          durationText, headImage, rootLayout, titleText);
    }
    // Resolves the id that caused the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
