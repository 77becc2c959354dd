/*
 * Binds the activity_record screen, whose LinearLayout root holds nine required views: two linear
 * layouts, a Chronometer, four image views, a text view and a WaveView. inflate reads the layout
 * and passes its root to bind. bind looks each view up by ID in a fixed order and either builds
 * the binding from all of them or throws at the first one it cannot find. The binding keeps no
 * state beyond these references.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.WaveView;
import com.bl.twd.R;

public final class RecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botLayout;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LinearLayout mTipLl;

  @NonNull
  public final ImageView no;

  @NonNull
  public final ImageView playAnim;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final ImageView recordBtn;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final ImageView yes;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private RecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botLayout, @NonNull Chronometer chronometer,
      @NonNull LinearLayout mTipLl, @NonNull ImageView no,
      @NonNull ImageView playAnim, @NonNull TextView playBtn,
      @NonNull ImageView recordBtn, @NonNull WaveView waveView,
      @NonNull ImageView yes) {
    this.rootView = rootView;
    this.botLayout = botLayout;
    this.chronometer = chronometer;
    this.mTipLl = mTipLl;
    this.no = no;
    this.playAnim = playAnim;
    this.playBtn = playBtn;
    this.recordBtn = recordBtn;
    this.waveView = waveView;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can still read the last ID
    // tried.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first. A
      // layout lacking both chronometer and yes reports chronometer.
      id = R.id.bot_layout;
      LinearLayout botLayout = rootView.findViewById(id);
      if (botLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout mTipLl = rootView.findViewById(id);
      if (mTipLl == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.play_anim;
      ImageView playAnim = rootView.findViewById(id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageView recordBtn = rootView.findViewById(id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.wave_view;
      // findViewById is typed by the assignment, so a view with this ID that is not a WaveView
      // fails with ClassCastException rather than the missing-view message.
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The unchecked cast needs the layout root to be a LinearLayout, and getRoot returns this
      // same object.
      return new RecordActivityBinding((LinearLayout) rootView, botLayout, chronometer, mTipLl, no,
          playAnim, playBtn, recordBtn, waveView, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
