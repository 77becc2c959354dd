/*
 * Binds the views of the activity_chat_tweets layout, whose root is a FrameLayout, to fourteen
 * typed final fields plus the private root. inflate creates the tree from that layout and hands
 * its root to bind, and callers that already hold an inflated tree can call bind directly. bind
 * checks each id in turn and builds the included title's binding partway through. The private
 * constructor runs only after every view has been found, and the first id that cannot be found
 * ends the call with a NullPointerException that carries that id's resource name.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.SlideRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 源文件类型：activity_chat_tweets.xml
 */
public final class ChatTweetsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed root to that class. Any other root type
   * raises ClassCastException at construction time, not during the lookups.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout backgroundMusic;

  @NonNull
  public final LinearLayout backgroundSetting;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final FrameLayout contentFl;

  /**
   * Nested binding for the included title layout. Its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout interfaceMode;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final ImageView rvBgIv;

  @NonNull
  public final SwitchButton sbCode;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Declared as an EditText, so the title_tip_tv view must be an EditText or a subclass.
   * findViewById's generic result is cast on assignment in bind, and a different class throws
   * ClassCastException there.
   */
  @NonNull
  public final EditText titleTipTv;

  /**
   * Only bind calls this, so every argument has already been checked for null. Parameters follow
   * the alphabetical order of the ids, with the root first.
   */
  private ChatTweetsBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout backgroundMusic, @NonNull LinearLayout backgroundSetting,
      @NonNull LinearLayout bottomLl, @NonNull FrameLayout contentFl,
      @NonNull IncludeTitleBinding includeTitle, @NonNull EditText inputEt,
      @NonNull LinearLayout interfaceMode, @NonNull NestedScrollView nestedScrollview,
      @NonNull SlideRecyclerView recyclerView, @NonNull ImageView rvBgIv,
      @NonNull SwitchButton sbCode, @NonNull TextView sendTv, @NonNull TextView tipsTv,
      @NonNull EditText titleTipTv) {
    this.rootLayout = rootLayout;
    this.backgroundMusic = backgroundMusic;
    this.backgroundSetting = backgroundSetting;
    this.bottomLl = bottomLl;
    this.contentFl = contentFl;
    this.includeTitle = includeTitle;
    this.inputEt = inputEt;
    this.interfaceMode = interfaceMode;
    this.nestedScrollview = nestedScrollview;
    this.recyclerView = recyclerView;
    this.rvBgIv = rvBgIv;
    this.sbCode = sbCode;
    this.sendTv = sendTv;
    this.tipsTv = tipsTv;
    this.titleTipTv = titleTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatTweetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that returns an unattached tree. Its root has no parent-derived
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own FrameLayout.
    // When attachToParent is set, the tree is added to parent by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.activity_chat_tweets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTweetsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A break from any check below skips the return and lands on the throw after the block.
    // Because checks run in the order written, only the first missing id is reported even if
    // several are absent.
    missingId: {
      id = R.id.background_music;
      LinearLayout backgroundMusic = rootView.findViewById(id);
      if (backgroundMusic == null) {
        break missingId;
      }

      id = R.id.background_setting;
      LinearLayout backgroundSetting = rootView.findViewById(id);
      if (backgroundSetting == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      // The include's root is looked up by the include tag's id and then bound by
      // IncludeTitleBinding.bind, which must succeed before the later ids are examined.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.interface_mode;
      LinearLayout interfaceMode = rootView.findViewById(id);
      if (interfaceMode == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SlideRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_bg_iv;
      ImageView rvBgIv = rootView.findViewById(id);
      if (rvBgIv == null) {
        break missingId;
      }

      // SwitchButton comes from an external library. The cast on assignment needs the sb_code view
      // to be that class or a subclass.
      id = R.id.sb_code;
      SwitchButton sbCode = rootView.findViewById(id);
      if (sbCode == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tip_tv;
      EditText titleTipTv = rootView.findViewById(id);
      if (titleTipTv == null) {
        break missingId;
      }

      return new ChatTweetsBinding((FrameLayout) rootView, backgroundMusic, backgroundSetting,
          bottomLl, contentFl, binding_includeTitle, inputEt, interfaceMode, nestedScrollview,
          recyclerView, rvBgIv, sbCode, sendTv, tipsTv, titleTipTv);
    }
    // Runs only when a check failed. getResourceName converts the int id to its package:type/entry
    // form, so a missing send_tv yields the message below followed by a name ending in id/send_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
