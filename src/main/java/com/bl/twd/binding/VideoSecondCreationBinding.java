/*
 * Binds activity_video_second_creation, a ConstraintLayout root with fifteen required views plus
 * an included title bar, which is wrapped in its own TitleBarBinding. inflate reads the layout and
 * hands its root to bind. bind looks every view up in a fixed order, stops at the first ID it
 * cannot find and throws with that ID's name, and otherwise passes all of them to the constructor.
 * The constructor fills two sets of fields: the short names and a set of longer names that point
 * at the same view objects.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VideoSecondCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ChineseNumberEditText et;

  /**
   * Holds the included title bar as its own binding object rather than as a View, so its views are
   * reached through that object.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout inputMenuLl;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView uploadVideoTv;

  @NonNull
  public final LinearLayout videoLinkLl;

  @NonNull
  public final TextView videoLinkTv;

  @NonNull
  public final LinearLayout videoLocalLl;

  @NonNull
  public final TextView videoLocalTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The same views under the names VideoSecondCreationActivity uses.
   */
  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView delText;

  @NonNull
  public final ChineseNumberEditText editText;

  @NonNull
  public final TextView uploadVideoText;

  @NonNull
  public final LinearLayout videoLinkLayout;

  @NonNull
  public final TextView videoLinkText;

  @NonNull
  public final LinearLayout videoLocalLayout;

  @NonNull
  public final TextView videoLocalText;

  /**
   * Every alias below is assigned from the same parameter as its short-named field, so applyText
   * and tvApply are one object, and a change to a view's type here means changing both fields.
   * Only nine views have an alias; bottomLl, inputMenuLl, llMenu, magicIndicator, tvName,
   * viewPager and includeTitle do not.
   */
  private VideoSecondCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView copyTv,
      @NonNull TextView delTv, @NonNull ChineseNumberEditText et,
      @NonNull TitleBarBinding includeTitle, @NonNull LinearLayout inputMenuLl,
      @NonNull LinearLayout llMenu, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvApply, @NonNull TextView tvName,
      @NonNull TextView uploadVideoTv, @NonNull LinearLayout videoLinkLl,
      @NonNull TextView videoLinkTv, @NonNull LinearLayout videoLocalLl,
      @NonNull TextView videoLocalTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.copyTv = copyTv;
    this.delTv = delTv;
    this.et = et;
    this.includeTitle = includeTitle;
    this.inputMenuLl = inputMenuLl;
    this.llMenu = llMenu;
    this.magicIndicator = magicIndicator;
    this.tvApply = tvApply;
    this.tvName = tvName;
    this.uploadVideoTv = uploadVideoTv;
    this.videoLinkLl = videoLinkLl;
    this.videoLinkTv = videoLinkTv;
    this.videoLocalLl = videoLocalLl;
    this.videoLocalTv = videoLocalTv;
    this.viewPager = viewPager;
    // The aliases copy references, not views, so text set through one name shows through the
    // other.
    this.applyText = tvApply;
    this.copyText = copyTv;
    this.delText = delTv;
    this.editText = et;
    this.uploadVideoText = uploadVideoTv;
    this.videoLinkLayout = videoLinkLl;
    this.videoLinkText = videoLinkTv;
    this.videoLocalLayout = videoLocalLl;
    this.videoLocalText = videoLocalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSecondCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSecondCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. A true attachToParent then adds
    // the root with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_second_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSecondCreationBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, and each failed lookup breaks out of it, skipping the
    // return. The throw below then reads the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.et;
      ChineseNumberEditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include reports include_title
      // like any other view. Only then is it handed to TitleBarBinding.bind to wrap the title
      // bar's views.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.input_menu_ll;
      LinearLayout inputMenuLl = rootView.findViewById(id);
      if (inputMenuLl == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Lookup order decides which ID the error names. A layout missing both tv_apply and
      // view_pager reports tv_apply, because the block breaks at the first null.
      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.upload_video_tv;
      TextView uploadVideoTv = rootView.findViewById(id);
      if (uploadVideoTv == null) {
        break missingId;
      }

      id = R.id.video_link_ll;
      LinearLayout videoLinkLl = rootView.findViewById(id);
      if (videoLinkLl == null) {
        break missingId;
      }

      id = R.id.video_link_tv;
      TextView videoLinkTv = rootView.findViewById(id);
      if (videoLinkTv == null) {
        break missingId;
      }

      id = R.id.video_local_ll;
      LinearLayout videoLocalLl = rootView.findViewById(id);
      if (videoLocalLl == null) {
        break missingId;
      }

      id = R.id.video_local_tv;
      TextView videoLocalTv = rootView.findViewById(id);
      if (videoLocalTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, and getRoot later returns this exact object
      // typed as ConstraintLayout.
      return new VideoSecondCreationBinding((ConstraintLayout) rootView, bottomLl, copyTv, delTv,
          et, binding_includeTitle, inputMenuLl, llMenu, magicIndicator, tvApply, tvName,
          uploadVideoTv, videoLinkLl, videoLinkTv, videoLocalLl, videoLocalTv, viewPager);
    }
    // getResourceName maps the failing numeric ID to its package:type/entry name. A missing
    // del_tv, for example, gives a message ending in id/del_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
