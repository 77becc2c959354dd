/*
 * Opens the same three bottom settings dialogs (video, background music, dubbing voice), through
 * show methods that each take a Fragment argument. Static handles let dismiss() close any open
 * dialog by clicking its btnClose. Each dialog hosts fragments in the activity's support
 * FragmentManager and writes choices to CommonSetting or AnchorManager, posting "refresh" events
 * on RxBus. Here the dubbing dialog clears its handle through a lifecycle callback, while the
 * video dialog clears it in its close handler.
 */
package com.bl.twd.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.fragment.AnchorFragment;
import com.bl.twd.aiui.fragment.VideoSettingFragment;
import com.bl.twd.aiui.fragment.OnlineMusicFragment;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.network.bean.AnchorTypes;
import com.bl.twd.data.AudioPlayer;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.widget.SwitchButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

import java.util.ArrayList;
import java.util.List;

public class VideoSettingFragmentDialog {
    /**
     * Static handles to the shown dialogs, used by dismiss() and reset when each dialog closes.
     */
    private static CustomDialog showVideoSetting;
    private static CustomDialog showSelectDubbing;
    private static CustomDialog showBgm;

    /**
     * performClick runs each dialog's own close logic, including fragment removal and settings
     * save, before the handle is dropped.
     */
    public static void dismiss() {
        if (showVideoSetting != null) {
            showVideoSetting.getCustomView().findViewById(R.id.btnClose).performClick();
            showVideoSetting = null;
        }

        if (showSelectDubbing != null) {
            showSelectDubbing.getCustomView().findViewById(R.id.btnClose).performClick();
            showSelectDubbing = null;
        }

        if (showBgm != null) {
            showBgm.getCustomView().findViewById(R.id.btnClose).performClick();
            showBgm = null;
        }
    }

    public static void showBgm(Fragment fragment) {
        // The array element can be written from inside the seek bar listener even though the local
        // itself is final.
        final int[] mSpeed = new int[1];
        showBgm = CustomDialogUtils.INSTANCE.show(R.layout.dialog_select_bgm, false, CustomDialog.ALIGN.BOTTOM, (dialog, customView) -> {
            View btnClose = customView.findViewById(R.id.btnClose);
            SwitchButton switchBtn = customView.findViewById(R.id.switchBtn);
            SeekBar sb_speed = customView.findViewById(R.id.sb_speed);
            TextView tv_speed = customView.findViewById(R.id.tv_speed);

            // Starts from the saved background-music volume.
            sb_speed.setProgress(CommonSetting.instance().getBackgroundMusicVolume());
            tv_speed.setText(CommonSetting.instance().getBackgroundMusicVolume() + "");

            sb_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mSpeed[0] = progress;
                    // Only the label changes while dragging; the value is stored on release.
                    tv_speed.setText(mSpeed[0] + "");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // One write per drag. Releasing at 45 stores 45 regardless of the intermediate
                    // values.
                    CommonSetting.instance().setBackgroundMusicVolume(seekBar.getProgress());
                }
            });

            // Relies on the dialog view's context being an AppCompatActivity.
            AppCompatActivity ctx = (AppCompatActivity) btnClose.getContext();
            FragmentManager childFragmentManager = ctx.getSupportFragmentManager();
            Fragment onlineMusicFragment = childFragmentManager.findFragmentById(R.id.flContentView);
            // Skips adding when the container already holds a fragment, which avoids stacking a
            // second OnlineMusicFragment.
            if (onlineMusicFragment == null) {
                Log.e("TAG", "showBgm: 创建");
                childFragmentManager.beginTransaction()
                        .add(R.id.flContentView, new OnlineMusicFragment()).commit();

            }
            btnClose.setOnClickListener(v -> {
                Fragment current = childFragmentManager.findFragmentById(R.id.flContentView);
                if (current != null) {
                    childFragmentManager.beginTransaction()
                            .remove(current).commitNow();
                }
                dialog.dismiss();
                showBgm = null;
            });

            String backgroundMusicVal = CommonSetting.instance().getBackgroundMusicName();
            boolean isEnableBackgroundMusic = CommonSetting.instance().getIsBackgroundMusic();
            // Checked only when a non-empty music name is stored and background music is enabled.
            switchBtn.setChecked(!TextUtils.isEmpty(backgroundMusicVal) && isEnableBackgroundMusic);
            switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Switching on only prompts the user. The enabled state is not written here.
                    ToastUtils.show(ctx, "请选择背景音乐");
                } else {
                    // Switching off resets the stored name and the flag. It then broadcasts
                    // "refresh" tagged "music".
                    CommonSetting.instance().setBackgroundMusicName("");
                    CommonSetting.instance().setIsBackgroundMusic(false);
                    RxBus.get().post("refresh", new CouponMp3Holder("music"));
                }
            });

            return null;
        });
    }

    public static void showSelectDubbing(Fragment fragment) {
        // These holders are captured by the close lambda and the async load callback and are
        // filled in later.
        AnchorTypes[] mAnchorTypes = new AnchorTypes[1];
        int[] mSpeed = {50};
        List<String> titleList = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        FragmentsAdapter[] pagerAdapter = new FragmentsAdapter[1];
        showSelectDubbing = CustomDialogUtils.INSTANCE.show(R.layout.dialog_select_dubing, false, CustomDialog.ALIGN.BOTTOM, (dialog, customView) -> {
            View btnClose = customView.findViewById(R.id.btnClose);
            SlidingTabLayout modularTabbar = customView.findViewById(R.id.m_slide_tab);
            ViewPager viewpager = customView.findViewById(R.id.viewpager);
            SeekBar sb_speed = customView.findViewById(R.id.sb_speed);
            TextView tv_speed = customView.findViewById(R.id.tv_speed);
            AppCompatActivity ctx = (AppCompatActivity) btnClose.getContext();
            btnClose.setOnClickListener(v -> {
                FragmentManager fm = ctx.getSupportFragmentManager();
                // One transaction removes every pager fragment, committed immediately. The adapter
                // is then cleared and audio released before the dialog is dismissed.
                FragmentTransaction transaction = fm.beginTransaction();
                // 需要移除
                FragmentsAdapter adapter = ((FragmentsAdapter) viewpager.getAdapter());
                if (adapter != null) {
                    for (Fragment pageFragment : adapter.getFragments()) {
                        Log.e("TAG", "showSelectDubbing: ");
                        transaction.remove(pageFragment);

                    }
                }
                transaction.commitNow();

                viewpager.setAdapter(null);
                //停止播放
                AudioPlayer.release();
                dialog.dismiss();
            });

            /**
             * 加载锚点
             */
            AnchorManager.getInstance().fetchAnchorTypes(new AnchorManager.LoadCallback<AnchorTypes>() {
                @Override
                public void onLoadFinish(AnchorTypes result) {
                    // Runs when AnchorManager finishes loading types. Until then the pager has no
                    // adapter, and the close handler skips the removal loop.
                    mAnchorTypes[0] = result;

                    fragments.clear();
                    // The fixed leading tab uses AnchorFragment type "0", so fetched types start
                    // at index 1.
                    titleList.add("收藏");
                    fragments.add(AnchorFragment.newInstance("0"));
                    for (int i = 0; i < mAnchorTypes[0].getItems().size(); i++) {
                        titleList.add(mAnchorTypes[0].getItems().get(i).getName());
                    }
                    // A second pass over the same items keeps the fragment order aligned with the
                    // titles. For example, 2 items give tabs 0 to 2.
                    for (int i = 0; i < mAnchorTypes[0].getItems().size(); i++) {
                        fragments.add(AnchorFragment.newInstance(mAnchorTypes[0].getItems().get(i).getType()));
                    }
                    // Reuses ctx from the builder lambda rather than reading the context again.
                    pagerAdapter[0] = new FragmentsAdapter(ctx.getSupportFragmentManager());
                    pagerAdapter[0].setFragments(fragments);
                    viewpager.setAdapter(pagerAdapter[0]);
                    // With the limit equal to the page count, all pages stay created and can be
                    // removed together on close.
                    viewpager.setOffscreenPageLimit(fragments.size());
                    modularTabbar.setViewPager(viewpager, titleList.toArray(new String[0]));
                    // Tab and pager both select index 1, the first fetched type.
                    modularTabbar.setCurrentTab(1);
                    viewpager.setCurrentItem(1);
                }

            });

            // Speed UI starts from AnchorManager's stored anchor speed.
            sb_speed.setProgress(AnchorManager.getInstance().getAnchorSpeed());
            tv_speed.setText(sb_speed.getProgress() + "");
            sb_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mSpeed[0] = progress;
                    tv_speed.setText(mSpeed[0] + "");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Persists speed on release, pauses the anchor and posts the "anchor" refresh
                    // so playback can pick up the change.
                    AnchorManager.getInstance().setAnchorSpeed(seekBar.getProgress());
                    AnchorManager.getInstance().setPaused(true);
                    RxBus.get().post("refresh", new CouponMp3Holder("anchor"));
                }
            });
            return null;
        }).setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                super.onDismiss(dialog);
                // Identity check so only this dialog's own dismissal clears the handle, not one
                // left over from an earlier call.
                if (showSelectDubbing == dialog) {
                    showSelectDubbing = null;
                }
            }
        });
    }

    public static void showVideoSetting(Fragment fragment) {
        showVideoSetting = CustomDialogUtils.INSTANCE.show(R.layout.dialog_video_setting, false, CustomDialog.ALIGN.BOTTOM, (dialog, customView) -> {
            View btnClose = customView.findViewById(R.id.btnClose);
            AppCompatActivity ctx = (AppCompatActivity) btnClose.getContext();
            FragmentManager childFragmentManager = ctx.getSupportFragmentManager();
            // Adds VideoSettingFragment only if the container is empty.
            Fragment videoSettingFragment = childFragmentManager.findFragmentById(R.id.flContentView);
            if (videoSettingFragment == null) {
                Log.e("TAG", "showBgm: 创建");
                childFragmentManager.beginTransaction()
                        .add(R.id.flContentView, new VideoSettingFragment()).commit();
            }
            btnClose.setOnClickListener(v -> {
                // Assumes the container holds a VideoSettingFragment. saveVideoSetting runs first
                // so the settings are stored before the fragment is removed.
                VideoSettingFragment current = (VideoSettingFragment) childFragmentManager.findFragmentById(R.id.flContentView);
                if (current != null) {
                    current.saveVideoSetting();
                    childFragmentManager.beginTransaction()
                            .remove(current).commitNow();
                    Log.e("TAG", "saveVideoSetting -> showVideoSetting: VideoSettingFragment");
                }
                dialog.dismiss();
                showVideoSetting = null;
            });
            return null;
        });
    }
}
