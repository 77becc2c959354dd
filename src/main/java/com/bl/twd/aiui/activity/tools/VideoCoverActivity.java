/*
 * Lets the user pick one video and one still image from the device, previews the video, and runs
 * an FFmpeg command that attaches the image as the video's cover. The result is saved to the works
 * folder and the media store. The video picker opens straight from initView, and the switch button
 * opens the image picker. The preview player is rebuilt only once a cover arrives while a video is
 * already held. The save button checks both selections, goes through Utils.userTools, builds the
 * output name and hands the paths to FFmpegCommands.attachCover, whose callback closes the
 * progress dialog and reports the outcome.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.binding.VideoCoverBinding;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import logging.core.util.Logger;

public class VideoCoverActivity extends GSYBaseBVActivityDetail<StandardGSYVideoPlayer, VideoCoverBinding> {
  /**
   * Holds the first item of the video picker's result and stays null until a video is chosen;
   * getGSYVideoOptionBuilder reads it without a check, while onSaveClick checks it.
   */
  private Media selectedVideo;
  /**
   * Holds the first image from the cover picker; onSaveClick refuses to convert while it is null.
   */
  private Media selectedCover;
  /**
   * Created in initView and given to the player as its thumbnail; Glide reloads the selected
   * video's frame into it on each video pick and each options build.
   */
  private ImageView thumbImageView;
  private ActivityResultLauncher<Intent> pickVideoLauncher;
  private ActivityResultLauncher<Intent> pickCoverLauncher;
  FrameLayout playerContainer;
  StandardGSYVideoPlayer videoPlayer;
  @Override
  public StandardGSYVideoPlayer getGSYVideoPlayer() {
    return videoPlayer;
  }

  @Override
  public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
    // selectedVideo is dereferenced without a null check, so this must only run after a video has
    // been picked; its local path is used directly as the play URL.
    String proxyUrl = selectedVideo.path;
    Logger.d("proxyUrl = " + proxyUrl);
    Glide.with(this)
        .load(selectedVideo.path)
        .placeholder(android.R.color.darker_gray)
        .into(thumbImageView);
    return new GSYVideoOptionBuilder()
        .setThumbImageView(thumbImageView)
        .setUrl(proxyUrl)
        .setCacheWithPlay(true)
        .setVideoTitle(selectedVideo.name)
        .setIsTouchWiget(true)
        .setAutoFullWithSize(true)
        .setRotateViewAuto(false)
        .setLockLand(false)
        .setShowFullAnimation(false)
        .setNeedLockFull(true)
        .setNeedOrientationUtils(false)
        .setSeekRatio(1);
  }

  @Override
  protected void initView() {
    applyImmersionBarView(getBinding().includeTitle.titleBar);
    setTitleText("视频加封面");
    com.hwangjr.rxbus.RxBus.get().register(this);
    videoPlayer = getBinding().videoPlayer;
    playerContainer = getBinding().playerContainer;
    // A standalone ImageView outside the layout, which the player hosts as the cover shown before
    // playback starts.
    thumbImageView = new ImageView(this);
    thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    videoPlayer.setThumbImageView(thumbImageView);

    // Both launchers are registered here, before openVideoPicker below launches one, because the
    // Activity Result API rejects registration once the activity is started.
    pickVideoLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::onVideoPicked
    );
    pickCoverLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {

          @Override
          public void onActivityResult(ActivityResult result) {
            // Only the picker's own result code is acted on; any other result leaves the current
            // cover and player untouched.
            if (result.getResultCode() == PickerConfig.RESULT_CODE) {
              Intent data = result.getData();
              ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
              if (list != null) {
                Logger.d(GsonUtils.beanToJson(list));
                if (!list.isEmpty()) {
                  // The old playback is released before the new cover is stored; the player is
                  // rebuilt only when a video is already held, so picking a cover first just
                  // stores it.
                  videoPlayer.release();
                  selectedCover = list.get(0);
                  if (selectedVideo != null) {
                    initVideo3();
                  }
                }
              }
            }
          }
        });
    // The video picker opens as soon as the screen is set up, so a video is requested first.
    openVideoPicker();

    // switchTv opens the image picker for the cover, and videoTv starts the save.
    getBinding().switchTv.setOnClickListener(this::onSelectVideoClick);
    getBinding().videoTv.setOnClickListener(this::onSaveClick);
  }

  /**
   * Unlike the cover callback, this only swaps the thumbnail and does not rebuild the player. An
   * empty selection closes the screen, while a null list or another result code leaves it open.
   */
  private void onVideoPicked(ActivityResult result) {
    if (result.getResultCode() == PickerConfig.RESULT_CODE) {
      Intent data = result.getData();
      ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
      if (list != null) {
        if (!list.isEmpty()) {
          videoPlayer.release();
          selectedVideo = list.get(0);

          Glide.with(this)
              .load(selectedVideo.path)
              .placeholder(android.R.color.darker_gray)
              .into(thumbImageView);

        } else {
          finish();
        }
      }
    }
  }

  private void onSelectVideoClick(View view) {
    openCoverPicker();
  }

  private void openVideoPicker() {
    // Without the storage permission, the permission flow starts with a one-line reason and the
    // method returns without launching the picker.
    if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
      ArrayList<String> per_des = new ArrayList<>();
      per_des.add("存储权限用于选择视频素材");
      ArrayList<String> per = new ArrayList<>();
      per.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
      Utils.goPermission(this, per_des, per);
      return;
    }
    Intent intent = new Intent();
    intent.setClass(this, PickerActivity.class);
    intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
    // Only one item is requested, and the result callbacks read only item 0.
    int maxSelectNum = 1;
    intent.putExtra("max_select_count", maxSelectNum);
    pickVideoLauncher.launch(intent);
  }

  private void openCoverPicker() {
    if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
      ArrayList<String> per_des = new ArrayList<>();
      per_des.add("存储权限用于选择图片素材");
      ArrayList<String> per = new ArrayList<>();
      per.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
      Utils.goPermission(this, per_des, per);
      return;
    }
    Intent intent = new Intent();
    intent.setClass(this, PickerActivity.class);
    intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
    int maxSelectNum = 1;
    intent.putExtra("max_select_count", maxSelectNum);
    pickCoverLauncher.launch(intent);
  }

  private void onSaveClick(View view) {
    if (selectedVideo == null) {
      showShort("请选择视频");
      return;
    }

    if (selectedCover == null) {
      showShort("请设置封面图片");
      return;
    }

    // The conversion runs inside the onEmpty callback of Utils.userTools, so it starts only when
    // that callback fires.
    Utils.userTools(this, new ListCallback() {
      @Override
      public void onEmpty() {
        showDialog("正在转换中...");
        //获取文件名
        String fileName = FileUtil.extractFileNameByPath(selectedVideo.path);
        // The name is the source base name, an underscore, a timestamp and the source extension.
        // When that exceeds 18 characters, the base name is dropped and only the timestamp plus
        // extension is kept, so a long source name does not lengthen the output name.
        String newFileName = fileName + "_" + DateUtils.getTimestamp() + "." + FileUtil.getExtensionNameFromUrl(selectedVideo.path);
        String outUrl;
        if (newFileName.length() > 18) {
          outUrl = DateUtils.getTimestamp() + "." + FileUtil.getExtensionNameFromUrl(selectedVideo.path);
        } else {
          outUrl = newFileName;
        }
        // outUrl is only a file name here, appended to the CommonConfig.getWorksPath() directory
        // to form the output path.
        FFmpegCommands.attachCover(selectedVideo.path, selectedCover.path, CommonConfig.getWorksPath() + outUrl, new ConvertCallback() {

          @Override
          public void onError(int errorCode, String message) {
            dismissDialog();
            showShort("设置失败");
          }

          @Override
          public void onSuccess(int convertedFrames, String outUrl) {
            dismissDialog();
            showShort("设置成功:"+outUrl);
            Utils.toolUsedSuccessfully();
            //保存到相册
            FileUtil.saveToMediaStore(VideoCoverActivity.this, outUrl, "video/mp4");

          }
        });
      }
    });
  }

  @Override
  public void onFullscreenClicked() {
  }

  @Override
  public boolean isAutoRotateEnabled() {
    return false;
  }


}
