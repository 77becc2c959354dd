/*
 * Plays a sample video described by a HomeExampleBean that start3 passes in. It then lets the user
 * open the tool screen that matches the bean's belong_type. initView reads the bean, closes the
 * screen if the bean is missing, loads its cover and starts playback. adjustVideoSize later
 * resizes the player view to the video's aspect ratio. The open button maps belong_type to a
 * target activity and forwards the example text.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.twd.binding.VideoPlayBinding;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.activity.main.GalleryFilmActivity2;
import com.bl.twd.network.bean.HomeExampleBean;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import logging.core.util.Logger;

public class VideoPlayActivity extends GSYBaseBVActivityDetail<StandardGSYVideoPlayer, VideoPlayBinding> {

    SampleCoverVideo videoPlayer;
    private String videoUrl;
    private HomeExampleBean exampleBean;
    private ImageView coverImage;
    /**
     * Filled from the source file in adjustVideoSize and used only there.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Each type string opens a different tool. Most pass getExample_text as "key" or "key2". Type
     * "2" also passes the category id, type "3" passes the constant 1 as "key", and type "4"
     * passes nothing. Any other value makes the click do nothing.
     */
    private void openByBelongType(View v){
        Intent intent = new Intent();
        switch (exampleBean.getBelong_type()){
            case "2":
                intent.setClass(VideoPlayActivity.this, CartoonTweetActivity.class);
                intent.putExtra("key", exampleBean.getCat_id());
                intent.putExtra("key2", exampleBean.getExample_text());
                startActivity(intent);
                break;
            case "3":
                intent.setClass(VideoPlayActivity.this, NovelFilmActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("key2", exampleBean.getExample_text());
                startActivity(intent);
                break;
            case "6":
                intent.setClass(VideoPlayActivity.this, MontageTweetActivity2.class);
                intent.putExtra("key2", exampleBean.getExample_text());
                startActivity(intent);
                break;
            case "1":
                intent.setClass(VideoPlayActivity.this, GalleryFilmActivity2.class);
                intent.putExtra("key", exampleBean.getExample_text());
                startActivity(intent);
                break;
            case "7":
                intent.setClass(VideoPlayActivity.this, MarketTweetActivity.class);
                intent.putExtra("key", exampleBean.getExample_text());
                startActivity(intent);
                break;
            case "5":
                intent.setClass(VideoPlayActivity.this, ScrollingTweetsActivity.class);
                intent.putExtra("key", exampleBean.getExample_text());
                startActivity(intent);
                break;
            case "4":
                intent.setClass(VideoPlayActivity.this, ChatTweetVBActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The 600 ms delay, plus a post to the player's queue, lets layout finish first, since
     * getWidth and getHeight return 0 before the view is laid out.
     */
    private void adjustVideoSize(){
        postDelayed(new Runnable() {
            @Override
            public void run() {
                videoPlayer.post(new Runnable() {
                    @Override
                    public void run() {
                        //设置视频画面充满屏幕，避免黑边
                        int[] widthAndHeight = Utils.getVideoWidthHeight(videoUrl);
                        videoWidth = widthAndHeight[0];
                        videoHeight = widthAndHeight[1];
                        Logger.debug("mVideoWidth = " + videoWidth);
                        Logger.debug("mVideoHeight = " + videoHeight);
                        double scaleX = videoPlayer.getWidth();
                        scaleX /= videoWidth;
                        double scaleY = videoPlayer.getHeight();
                        scaleY /= videoHeight;
                        // Taking the smaller scale fits the whole frame inside the player. For
                        // example, a 1080x1920 player and a 1920x1080 video give scaleX 0.5625 and
                        // scaleY about 1.78, so the ratio is 0.5625 and the view becomes 1080x607.
                        double playRatio = Math.min(scaleX, scaleY);
                        float cutWidth = (int)(videoWidth * playRatio);
                        float cutHeight = (int)(videoHeight * playRatio);
                        Logger.debug("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                        // This cast requires the player's parent to be a ConstraintLayout.
                        ConstraintLayout.LayoutParams layoutParams =
                                (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                        layoutParams.width = (int) cutWidth;
                        layoutParams.height = (int) cutHeight;
                        videoPlayer.setLayoutParams(layoutParams);
                    }
                });
            }
        }, 600);
    }

    /**
     * The bean travels as a Parcelable under "key", and initView reads it back from there.
     */
    public static void start3(Context context, HomeExampleBean exampleBean) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("key", exampleBean);
        context.startActivity(intent);
    }

    @Override
    public boolean isAutoRotateEnabled(){
        return false;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String proxyUrl = videoUrl;
        Logger.debug("proxyUrl = " + proxyUrl);
        // Unlike the format screen, this player rotates automatically and animates full screen.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);
    }

    @Override
    public void initVideo3() {
        super.initVideo3();
    }

    @Override
    public void onFullscreenClicked() {

    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().titleBar.titleLayout);
        RxBus.get().register(this);
        // Without a bean there is no URL to play, so the screen shows an error and finishes before
        // it touches the player.
        exampleBean = getIntent().getParcelableExtra("key");
        if (exampleBean != null){
            videoUrl = exampleBean.getVideo_url();
        }else {
            showShort("数据异常");
            finish();
            return;
        }

        setTitleText(exampleBean.getResource_name());
        videoPlayer = getBinding().videoPlayer;
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(exampleBean.getCover_url())
                .into(coverImage);
        videoPlayer.setThumbImageView(coverImage);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The show type is a static setting in GSYVideoType, so it is reset here before this
        // player starts.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // This resize runs later and asynchronously, so initVideo3 starts playback before the new
        // size is applied.
        adjustVideoSize();
        initVideo3();

        getBinding().openButton.setOnClickListener(this::openByBelongType);
    }
}
