/*
 * Binds the activity_charge2 layout, rooted in a ConstraintLayout, to twelve child views: four
 * ImageViews, a FrameLayout, a Guideline, two MagicIndicators, two TextViews, a plain View and a
 * ViewPager. Inflation and binding are separate steps, joined by the three-argument inflate, so
 * code holding an already inflated view can call bind on its own. bind tries each id only after
 * the previous one succeeded, and builds the object only once all twelve are found. The views live
 * in final public fields, and the root is reached through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChargeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView highlightImage;

  /**
   * Both indicator fields share the type MagicIndicator and differ only by id: this one comes from
   * inMenuBanner, magicIndicator from magic_indicator. Swapping the ids in bind would compile but
   * wire the wrong indicator.
   */
  @NonNull
  public final MagicIndicator menuIndicator;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed its null
   * check there.
   */
  private ChargeActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView bannerImage,
      @NonNull ImageView backgroundImage, @NonNull ImageView backButton,
      @NonNull FrameLayout titleLayout, @NonNull Guideline guideline,
      @NonNull ImageView highlightImage, @NonNull MagicIndicator menuIndicator,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView descText,
      @NonNull TextView titleText, @NonNull View dividerLine, @NonNull ViewPager viewPager) {
    this.root = root;
    this.bannerImage = bannerImage;
    this.backgroundImage = backgroundImage;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.guideline = guideline;
    this.highlightImage = highlightImage;
    this.menuIndicator = menuIndicator;
    this.magicIndicator = magicIndicator;
    this.descText = descText;
    this.titleText = titleText;
    this.dividerLine = dividerLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. Because attaching is done
    // separately below, the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_charge2, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, from banner_view to vp. If several are missing, the error
      // names only the first in this sequence.
      id = R.id.banner_view;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flTitle;
      // The view at flTitle must be a FrameLayout, or this assignment throws ClassCastException
      // before the null check is reached.
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.highView;
      ImageView highlightImage = rootView.findViewById(id);
      if (highlightImage == null) {
        break missingId;
      }

      id = R.id.inMenuBanner;
      MagicIndicator menuIndicator = rootView.findViewById(id);
      if (menuIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.vp;
      // The view at vp must be a ViewPager for this assignment to succeed.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all twelve lookups pass. A root of another
      // type fails with ClassCastException, not the missing-view message.
      return new ChargeActivityBinding((ConstraintLayout) rootView, bannerImage, backgroundImage,
          backButton, titleLayout, guideline, highlightImage, menuIndicator, magicIndicator,
          descText, titleText, dividerLine, viewPager);
    }
    // For example, if every lookup before tvTitle succeeds but tvTitle is absent, the message
    // carries the full resource name of tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
