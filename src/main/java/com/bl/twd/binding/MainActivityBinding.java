/*
 * Holds the views of the activity_main layout: a ConstraintLayout root, a NoSlideViewPager, and
 * LinearLayout, ImageView and TextView fields grouped by prefixes such as mHome, mMine, mWork,
 * tools and aiPainting. Both inflate overloads inflate the layout and pass its root to bind, which
 * can also be called on a tree built elsewhere. bind resolves all eighteen child views by id in a
 * fixed order and only then calls the private constructor, so an instance either has every field
 * set or is never created. A missing id ends the lookups with an exception that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.NoSlideViewPager;
import com.bl.twd.R;

public final class MainActivityBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiPaintingIv;

  @NonNull
  public final LinearLayout aiPaintingLl;

  @NonNull
  public final TextView aiPaintingTv;

  @NonNull
  public final LinearLayout mBottomLl;

  @NonNull
  public final ImageView mHomeIv;

  @NonNull
  public final LinearLayout mHomeLl;

  @NonNull
  public final TextView mHomeTv;

  @NonNull
  public final ImageView mMineIv;

  @NonNull
  public final LinearLayout mMineLl;

  @NonNull
  public final TextView mMineTv;

  @NonNull
  public final LinearLayout mRootLl;

  @NonNull
  public final ImageView mWorkIv;

  @NonNull
  public final TextView mWorkTv;

  @NonNull
  public final ImageView toolsIv;

  @NonNull
  public final LinearLayout toolsLl;

  @NonNull
  public final TextView toolsTv;

  @NonNull
  public final NoSlideViewPager viewpager;

  @NonNull
  public final LinearLayout worksLl;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiPaintingIv,
      @NonNull LinearLayout aiPaintingLl, @NonNull TextView aiPaintingTv,
      @NonNull LinearLayout mBottomLl, @NonNull ImageView mHomeIv, @NonNull LinearLayout mHomeLl,
      @NonNull TextView mHomeTv, @NonNull ImageView mMineIv, @NonNull LinearLayout mMineLl,
      @NonNull TextView mMineTv, @NonNull LinearLayout mRootLl, @NonNull ImageView mWorkIv,
      @NonNull TextView mWorkTv, @NonNull ImageView toolsIv, @NonNull LinearLayout toolsLl,
      @NonNull TextView toolsTv, @NonNull NoSlideViewPager viewpager,
      @NonNull LinearLayout worksLl) {
    this.rootView = rootView;
    this.aiPaintingIv = aiPaintingIv;
    this.aiPaintingLl = aiPaintingLl;
    this.aiPaintingTv = aiPaintingTv;
    this.mBottomLl = mBottomLl;
    this.mHomeIv = mHomeIv;
    this.mHomeLl = mHomeLl;
    this.mHomeTv = mHomeTv;
    this.mMineIv = mMineIv;
    this.mMineLl = mMineLl;
    this.mMineTv = mMineTv;
    this.mRootLl = mRootLl;
    this.mWorkIv = mWorkIv;
    this.mWorkTv = mWorkTv;
    this.toolsIv = toolsIv;
    this.toolsLl = toolsLl;
    this.toolsTv = toolsTv;
    this.viewpager = viewpager;
    this.worksLl = worksLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the view is added by hand below. A non-null parent still lets
    // the inflater build the root's layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    // The first null breaks out of the block and skips all later lookups. For example, if
    // ai_painting_iv and ai_painting_ll exist but ai_painting_tv does not, the third check breaks
    // with id still set to R.id.ai_painting_tv, and the exception names that id.
    missingId: {
      id = R.id.ai_painting_iv;
      // findViewById searches the root and all its descendants, so views nested in inner layouts
      // are found too. Each cast throws ClassCastException if the view found under the id has
      // another type.
      ImageView aiPaintingIv = (ImageView) rootView.findViewById(id);
      if (aiPaintingIv == null) {
        break missingId;
      }

      id = R.id.ai_painting_ll;
      LinearLayout aiPaintingLl = (LinearLayout) rootView.findViewById(id);
      if (aiPaintingLl == null) {
        break missingId;
      }

      id = R.id.ai_painting_tv;
      TextView aiPaintingTv = (TextView) rootView.findViewById(id);
      if (aiPaintingTv == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout mBottomLl = (LinearLayout) rootView.findViewById(id);
      if (mBottomLl == null) {
        break missingId;
      }

      id = R.id.m_home_iv;
      ImageView mHomeIv = (ImageView) rootView.findViewById(id);
      if (mHomeIv == null) {
        break missingId;
      }

      id = R.id.m_home_ll;
      LinearLayout mHomeLl = (LinearLayout) rootView.findViewById(id);
      if (mHomeLl == null) {
        break missingId;
      }

      id = R.id.m_home_tv;
      TextView mHomeTv = (TextView) rootView.findViewById(id);
      if (mHomeTv == null) {
        break missingId;
      }

      id = R.id.m_mine_iv;
      ImageView mMineIv = (ImageView) rootView.findViewById(id);
      if (mMineIv == null) {
        break missingId;
      }

      id = R.id.m_mine_ll;
      LinearLayout mMineLl = (LinearLayout) rootView.findViewById(id);
      if (mMineLl == null) {
        break missingId;
      }

      id = R.id.m_mine_tv;
      TextView mMineTv = (TextView) rootView.findViewById(id);
      if (mMineTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout mRootLl = (LinearLayout) rootView.findViewById(id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_work_iv;
      ImageView mWorkIv = (ImageView) rootView.findViewById(id);
      if (mWorkIv == null) {
        break missingId;
      }

      id = R.id.m_work_tv;
      TextView mWorkTv = (TextView) rootView.findViewById(id);
      if (mWorkTv == null) {
        break missingId;
      }

      id = R.id.tools_iv;
      ImageView toolsIv = (ImageView) rootView.findViewById(id);
      if (toolsIv == null) {
        break missingId;
      }

      id = R.id.tools_ll;
      LinearLayout toolsLl = (LinearLayout) rootView.findViewById(id);
      if (toolsLl == null) {
        break missingId;
      }

      id = R.id.tools_tv;
      TextView toolsTv = (TextView) rootView.findViewById(id);
      if (toolsTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSlideViewPager viewpager = (NoSlideViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.works_ll;
      LinearLayout worksLl = (LinearLayout) rootView.findViewById(id);
      if (worksLl == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new MainActivityBinding((ConstraintLayout) rootView, aiPaintingIv, aiPaintingLl,
          aiPaintingTv, mBottomLl, mHomeIv, mHomeLl, mHomeTv, mMineIv, mMineLl, mMineTv, mRootLl,
          mWorkIv, mWorkTv, toolsIv, toolsLl, toolsTv, viewpager, worksLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
