/*
 * Screen for the background-music switch, the background-music volume, and an online music list.
 * initView registers the activity on RxBus and reads the "key" extra as the initial position for
 * OnlineMusicFragment. It then loads the switch state and volume from CommonSetting and places the
 * fragment into content_fl. Tapping the switch icon flips the state and stores it at once, while
 * the volume is stored only when the user lets go of the seek bar. A "refresh" event named "music"
 * closes the screen.
 */
package com.bl.twd.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.MusicAdapter;
import com.bl.twd.aiui.fragment.OnlineMusicFragment;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.CommonSetting;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

public class SelectBgmActivity extends BaseActivity {
  @BindView(R.id.m_root_ll)
  LinearLayout mRootLl;
  @BindView(R.id.m_title_tv)
  TextView mTitleTv;
  @BindView(R.id.sb_speed)
  SeekBar mSpeedSb;
  @BindView(R.id.tv_speed)
  TextView mSpeedTv;
  @BindView(R.id.m_bgm_rl)
  RelativeLayout mBgmRl;
  @BindView(R.id.m_bgm_iv)
  ImageView mBgmIv;

  private ArrayList<Fragment>   fragments = new ArrayList<>();
  private MusicAdapter musicAdapter;

  private int initialPosition;

  OnlineMusicFragment onlineMusicFragment;

  private boolean bgmSwitchState = true;

  /**
   * promptVoice is passed under "key" and read back in initView as initialPosition.
   */
  public static void start(Context context, int promptVoice) {
    Intent intent = new Intent(context, SelectBgmActivity.class);
    intent.putExtra("key", promptVoice);
    context.startActivity(intent);
  }

  @Override
  protected void initView() {
    applyImmersionBarWithView(mRootLl);
    mTitleTv.setText("背景音乐");

    // Registration lets onRefresh receive "refresh"-tagged events on the main thread.
    RxBus.get().register(this);
    Intent intent = getIntent();
    if (intent != null) {
      // Stays 0 when the extra is absent.
      initialPosition = intent.getIntExtra("key", 0);
    }

    //是否开启背景音乐
    bgmSwitchState = CommonSetting.instance().getIsBackgroundMusic();
    mBgmIv.setImageResource(bgmSwitchState ? R.mipmap.switch_on : R.mipmap.switch_off);

    // The listener is attached only after this, so the label is filled by hand instead of through
    // onProgressChanged.
    mSpeedSb.setProgress(CommonSetting.instance().getBackgroundMusicVolume());
    mSpeedTv.setText(CommonSetting.instance().getBackgroundMusicVolume() + "");
    //设置 设置监听
    mSpeedSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both drags and programmatic changes, and only updates the field and label, not
        // the stored setting.
        volume = progress;
        mSpeedTv.setText(volume + "");
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Persists once per drag, when the touch ends, instead of on every progress step.
        CommonSetting.instance().setBackgroundMusicVolume(seekBar.getProgress());
      }
    });

    FragmentManager fm = getSupportFragmentManager();
    // After the activity is recreated, the fragment manager may already hold the fragment under
    // this tag; reusing it avoids adding a second instance.
    onlineMusicFragment = (OnlineMusicFragment) fm.findFragmentByTag("OnlineMusicFragment");
    if (onlineMusicFragment == null) {
      onlineMusicFragment = OnlineMusicFragment.newInstance(initialPosition);
    }

    FragmentTransaction transaction = fm.beginTransaction();
    // replace removes whatever is in content_fl and adds the fragment under the same tag the
    // lookup above searches for.
    transaction.replace(R.id.content_fl, onlineMusicFragment, "OnlineMusicFragment");
    transaction.commit();
  }

  @Subscribe(
    tags = {
      @Tag("refresh"),
    },
    thread = EventThread.MAIN_THREAD)
  public void onRefresh(CouponMp3Holder event) {
    // event.name must be non-null, or equals throws.
    if (event.name.equals("music")) {
      finish();
    }
  }

  /**
   * Holds the seek bar's last progress for the label.
   */
  private int volume;

  @OnClick({R.id.m_bgm_iv, R.id.m_back_iv})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.m_bgm_iv) {
      // Flips, redraws the icon, then persists, so the icon and the stored setting match after
      // each tap.
      bgmSwitchState = !bgmSwitchState;
      mBgmIv.setImageResource(bgmSwitchState ? R.mipmap.switch_on : R.mipmap.switch_off);
      CommonSetting.instance().setIsBackgroundMusic(bgmSwitchState);
    } else if (view.getId() == R.id.m_back_iv) {
      finish();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_bgm;
  }
}
