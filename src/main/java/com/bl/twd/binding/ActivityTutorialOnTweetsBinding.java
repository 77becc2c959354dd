/*
 * Gives typed access to the views of the activity_tutorial_on_tweets layout. Both inflate
 * overloads inflate that layout and hand the result to bind, and a caller holding an already
 * inflated root can call bind directly. bind resolves five child views under the root in a fixed
 * order. It then either wraps them, with the root, in a new binding or throws naming the first ID
 * it could not resolve. All fields are final and set only by the private constructor, so a binding
 * keeps pointing at the same views.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTutorialOnTweetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that every instance comes from bind, which has already checked all five views for
   * null.
   */
  private ActivityTutorialOnTweetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewPager, @NonNull FrameLayout titleLayout, @NonNull ImageView backImage,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.titleLayout = titleLayout;
    this.backImage = backImage;
    this.magicIndicator = magicIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialOnTweetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialOnTweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attachment, if
    // wanted, is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_tutorial_on_tweets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialOnTweetsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failing ID, so only
    // the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.example_vp;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ivBacks;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityTutorialOnTweetsBinding((ConstraintLayout) rootView, viewPager,
          titleLayout, backImage, magicIndicator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
