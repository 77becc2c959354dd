/*
 * Crops a picked video to a frame the user sets over a looping preview, with aspect-ratio presets
 * in a horizontal list. initView builds the player, ratio list and cut view, then opens the video
 * picker. A pick releases the old player and restarts playback through initVideo3. Building the
 * options posts adjustPlayerSize, which scales the cut view and player to one fitted size so cut
 * coordinates map onto video pixels. The cut button needs a video and a login, converts the frame
 * to pixels and runs FFmpegCommands.cropVideo, saving to the works folder and media store.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.binding.ActivityVideoCutBinding;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.adapter.recyclerview.AspectRatioAdapter;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

public class VideoCutActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoCutBinding> {
  private Media selectedVideo;
  private ImageView thumbImageView;
  SampleCoverVideo videoPlayer;
  /**
   * Video size in pixels, filled by adjustPlayerSize and read by onCutClick; both stay 0 until
   * that posted task has run.
   */
  private int videoWidth;
  private int videoHeight;
  /**
   * Replaced in initView by the options from DataManager, which the adapter then shows.
   */
  private List<TextBean> ratioList = new ArrayList<>();
  private AspectRatioAdapter aspectRatioAdapter;
  private ActivityResultLauncher<Intent> pickVideoLauncher;

  private void onCutClick(View view) {
    if (selectedVideo == null) {
      showShort("请选择视频");
      return;
    }
    // Login is checked after the video check, and a user who is not logged in is sent to log in
    // without any cropping.
    if (!UserProfile.getInstance().isLogin()) {
      Utils.goLogin(VideoCutActivity.this);
      return;
    }
    // cutArr holds left, top, right and bottom in cut-view coordinates, and each is scaled by
    // video size over rect size. For example, with rect width 360, videoWidth 1080, left 60 and
    // right 300, x = 60/360*1080 = 180 and w = 240/360*1080 = 720.
    float[] cutArr = getBinding().cutView.getCutArr();
    float x = cutArr[0]/getBinding().cutView.getRectWidth()*videoWidth;
    float y = cutArr[1]/getBinding().cutView.getRectHeight()*videoHeight;

    float w = (cutArr[2] - cutArr[0])/getBinding().cutView.getRectWidth()*videoWidth;
    float h = (cutArr[3] - cutArr[1])/getBinding().cutView.getRectHeight()*videoHeight;
    // x, y, w and h are computed before this callback and captured by it, so the crop uses the
    // frame as it stood at the tap.
    Utils.userTools(this, new ListCallback() {
      @Override
      public void onEmpty() {
        showDialog("正在裁剪中...");
        String fileName = FileUtil.extractFileNameAndExByPath(selectedVideo.path);
        // The output path is the works folder plus a timestamp prefixed to the source file name
        // with its extension, so repeated crops of one file differ whenever the timestamps differ.
        String outFile = CommonConfig.getWorksPath() + DateUtils.getTimestamp() + fileName;
        // The running command is kept in the inherited ffmpeg field.
        ffmpeg = FFmpegCommands.cropVideo(selectedVideo.path, w, h, x, y, outFile, new ConvertCallback() {

          @Override
          public void onError(int errorCode, String message) {
            dismissDialog();
            showShort("裁剪失败");
          }

          @Override
          public void onSuccess(int convertedFrames, String outUrl) {
            dismissDialog();
            // The locally built outFile, not the callback's outUrl, is registered with the media
            // store.
            FileUtil.saveToMediaStore(VideoCutActivity.this, outFile, "video/mp4");
            showShort("裁剪成功(已保存到相册)");
            Utils.toolUsedSuccessfully();
          }
        });
      }
    });
  }

  private void onSelectVideoClick(View view) {
    openVideoPicker();
  }

  private void adjustPlayerSize() {
    // 等待布局完成
    getBinding().cutView.post(new Runnable() {
      @Override
      public void run() {
        // 在这里检查是否已经销毁，如果是则直接返回
        if (isFinishing() || getBinding() == null) {
          return;
        }
        // 1. 获取视频的真实尺寸
        int[] arr = Utils.getVideoWidthHeight(selectedVideo.path);
        videoWidth = arr[0];
        videoHeight = arr[1];
        Logger.d("mVideoWidth = " + videoWidth);
        Logger.d("mVideoHeight = " + videoHeight);
        // 2. 获取容器的尺寸
        if (rectWidth < 0) {
          rectWidth = getBinding().cutView.getRectWidth();
        }
        if (rectHeight < 0) {
          rectHeight = getBinding().cutView.getRectHeight();
        }
        // 3. 计算缩放比例以适应容器
        double scale = Math.min(rectWidth / videoWidth, rectHeight / videoHeight);
        // 4. 计算新的尺寸
        float newWidth = (int) (videoWidth * scale);
        float newHeight = (int) (videoHeight * scale);
        Logger.d("getRectHeight() = " + getBinding().cutView.getRectHeight());
        Logger.d("cutWidth = " + newWidth + ";cutHeight = " + newHeight);
        // 5. 设置裁剪框的尺寸
        ConstraintLayout.LayoutParams cutViewParams = (ConstraintLayout.LayoutParams) getBinding().cutView.getLayoutParams();
        // Cut view and player get the same size, so the frame lies exactly over the picture and
        // the rect-to-video scaling in onCutClick holds.
        cutViewParams.width = (int) newWidth;
        cutViewParams.height = (int) newHeight;
        getBinding().cutView.setLayoutParams(cutViewParams);
        getBinding().cutView.refreshCutRect();
        // 6. 设置视频播放器的尺寸
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.width = (int) newWidth;
        layoutParams.height = (int) newHeight;
        videoPlayer.setLayoutParams(layoutParams);
      }
    });
  }

  @Override
  public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
    // selectedVideo is read without a null check, so this must run only after a video has been
    // picked.
    String proxyUrl = selectedVideo.path;
    Logger.d("proxyUrl = " + proxyUrl);
    Glide.with(this)
        .load(selectedVideo.path)
        .placeholder(android.R.color.darker_gray)
        .into(thumbImageView);

    // 适配video
    adjustPlayerSize();


    // Looping keeps the preview playing while the user moves the frame.
    return new GSYVideoOptionBuilder()
        .setThumbImageView(thumbImageView)
        .setUrl(proxyUrl)
        .setCacheWithPlay(true)
        .setVideoTitle(selectedVideo.name)
        .setAutoFullWithSize(false)
        .setLockLand(true)
        .setShowFullAnimation(false)
        .setLooping(true)
        .setSeekRatio(1);
  }

  @Override
  public SampleCoverVideo getGSYVideoPlayer() {
    return videoPlayer;
  }

  @Override
  protected void initView() {
    applyImmersionBarView(getBinding().titleInclude.titleBar);
    setTitleText("视频裁剪");
    com.hwangjr.rxbus.RxBus.get().register(this);

    videoPlayer = getBinding().videoPlayer;

    thumbImageView = new ImageView(this);
    thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    // The player's own title and back button are hidden; the screen's title bar is used instead.
    videoPlayer.getTitleTextView().setVisibility(View.GONE);
    videoPlayer.getBackButton().setVisibility(View.GONE);
    // GSYVideoType.setShowType is a static setting, so default scaling applies to every player in
    // the process until changed.
    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);

    pickVideoLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::onVideoPicked
    );
    // The ratio list must be loaded and bound before setAspect below reads the adapter's selected
    // item.
    ratioList = DataManager.getInstance().getVideoRatioOptions();
    aspectRatioAdapter = new AspectRatioAdapter();
    aspectRatioAdapter.setNewInstance(ratioList);
    aspectRatioAdapter.setOnItemClickListener(this::onRatioSelected);
    getBinding().recyclerView.setAdapter(aspectRatioAdapter);
    getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each list item gets an 8 dp gap on its right side.
        outRect.set(0, 0, Utils.dip2px(VideoCutActivity.this, 8), 0);
      }
    });
    // The cut view starts with the adapter's initially selected ratio before any video is chosen.
    getBinding().cutView.setAspect(aspectRatioAdapter.getSelectedItem().radio);
    openVideoPicker();

    getBinding().switchText.setOnClickListener(this::onSelectVideoClick);
    getBinding().videoText.setOnClickListener(this::onCutClick);
  }

  /**
   * -1 marks the container size as not yet measured; adjustPlayerSize fills each value once.
   */
  private double rectWidth = -1, rectHeight = -1;


  private void onRatioSelected(BaseQuickAdapter adapter, View view, int position) {
    // Select first so that getSelectedItem returns the tapped item; refreshCutRect then redraws
    // the frame with the new aspect.
    aspectRatioAdapter.setSelectedIndex(position);
    getBinding().cutView.setAspect(aspectRatioAdapter.getSelectedItem().radio);
    getBinding().cutView.refreshCutRect();
  }

  private void openVideoPicker() {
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
    int maxSelectNum = 1;
    intent.putExtra("max_select_count", maxSelectNum);
    pickVideoLauncher.launch(intent);
  }


  /**
   * Unlike the cover screen, a pick here starts playback straight away through initVideo3; an
   * empty selection closes the screen.
   */
  private void onVideoPicked(ActivityResult result) {
    if (result.getResultCode() == PickerConfig.RESULT_CODE) {
      Intent data = result.getData();
      ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
      if (list != null) {
        if (!list.isEmpty()) {
          videoPlayer.release();
          selectedVideo = list.get(0);
          initVideo3();
        } else {
          finish();
        }
      }
    }
  }

  @Override
  public void initVideo3() {
    // Playback is started right after the base setup, so the preview plays without a tap.
    super.initVideo3();
    videoPlayer.startPlayLogic();
  }

  @Override
  public void onFullscreenClicked() {
  }

  @Override
  public boolean isAutoRotateEnabled() {
    return false;
  }

  @Override
  public void onBackPressed() {
    // If the player is in window fullscreen, back only leaves fullscreen and the activity stays
    // open.
    if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases every player held by the shared GSYVideoManager when the screen is destroyed.
    com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pause and resume are forwarded to GSYVideoManager so playback follows the activity's
    // lifecycle.
    com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
  }
}
