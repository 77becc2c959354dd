/*
 * Shows the detail page for one AI drawing and offers four actions on it. initView reads an
 * AiDrawInfo2 from the intent, fills in the prompt text and loads the picture with Glide into a
 * custom target that resizes the image view to the bitmap's aspect ratio. The back and copy
 * buttons finish the page or copy the shown prompt. The submit button posts the info on the
 * default EventBus and closes the page. The download button checks storage permission and VIP
 * status, queues a download into the works folder and then registers the file with the media
 * store. drawInfo is set in initView and read by the submit handler, so the listeners rely on
 * initView having run first.
 */
package com.bl.twd.aiui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bl.baseutils.router.DateUtils;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.data.VipManager;
import com.bl.twd.network.bean.AiDrawEvent;
import com.bl.twd.network.bean.AiDrawInfo2;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import logging.core.util.Logger;

public class AIDrawInfoActivity extends BaseActivity {

    @BindView(R.id.imageView)
    RoundImageView mImageView;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.call_word_tv)
    TextView mCallWordTv;
    @BindView(R.id.call_word_title_tv)
    TextView mCallWordTitleTv;
    @BindView(R.id.submit_gv)
    GradientView mSubmitTextGv;
    /**
     * Filled from the intent in initView; submitDrawEvent passes this same object on to EventBus
     * subscribers.
     */
    AiDrawInfo2 drawInfo;

    private void closeActivity(View view) {
        finish();
    }

    private void submitDrawEvent(View view) {
        // Any subscriber to AiDrawEvent receives the whole info object with a second argument of
        // 0; the analytics event is keyed by the prompt text before the page closes.
        EventBus.getDefault().post(new AiDrawEvent(drawInfo,0));
        UmengUtil.exportEvent("画同款",drawInfo.getPrompt());
        finish();
    }


    /**
     * There are three outcomes. Without the storage permission it only opens the permission
     * request, and the user must tap again afterwards. A non-VIP user is sent to the VIP centre
     * with a toast. Otherwise a wait dialog is shown and the download is queued under the name
     * "<timestamp>.<extension from url>", for example "<timestamp>.png" when the URL's extension
     * resolves to png.
     */
    private void downloadImage(String url, View view) {
        //检查是否有存储权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionNameList = new ArrayList<>();
            permissionNameList.add("存储权限用于保存图片");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionNameList, permissions);
        } else {
            if (!VipManager.getInstance().isVip()) {
                Utils.goVipCenter(this, 0);
                showToast("请开通会员");
                return;
            }
            showDialog("请稍后...");
            ResourceDownloader downloader = ResourceDownloader.getInstance();
            String path = CommonConfig.getWorksPath();
            String name = DateUtils.getTimestamp() + "." + FileUtil.getExtensionNameFromUrl(url);
            // The upload callback type is reused for the download result, and both branches close
            // the wait dialog opened above.
            downloader.enqueueDownload(url, path, name, new CloudUploader.UploadCallback() {
                @Override
                public void onError(String info) {
                    dismissDialog();
                    Logger.error("下载失败:info = " + info);
                    showToast("下载失败");
                }

                @Override
                public void onSuccess() {
                    Logger.info(path + name);
                    // The works path and the file name are joined with no separator added here.
                    // The file is then handed to the media store so it shows up in the gallery.
                    FileUtil.saveToMediaStore(AIDrawInfoActivity.this, path + name, "image/*");
                    dismissDialog();
                    showSuccessToast("成功导出到相册");
                }
            });
        }
    }

    /**
     * Copies the text currently shown in the view rather than drawInfo's prompt. When the prompt
     * was empty, this is whatever text the layout gave the view.
     */
    private void copyPrompt(View view) {
        ClipboardHelper.getInstance().copyWithPermission(this,mCallWordTv.getText().toString());
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("图片详情");
        // The caller must put the parcel under the extra "key", and it is read below with no null
        // check.
        drawInfo = getIntent().getParcelableExtra("key");
        String url = drawInfo.getPic_url();
        String callWord = drawInfo.getPrompt();
        String id = drawInfo.getId();
        // An empty prompt hides only the title label. mCallWordTv stays visible with its layout
        // text.
        if (StringUtil.isEmpty(callWord)) {
            mCallWordTitleTv.setVisibility(View.GONE);
        } else {
            mCallWordTv.setText(callWord);
        }
        // An id of "-999" hides the submit button, so that item can still be viewed, copied and
        // downloaded but not submitted.
        if ("-999".equals(id)){
            mSubmitTextGv.setVisibility(View.GONE);
        }
        // Cancels any earlier Glide request on this view before a new one is started.
        Glide.with(this).clear(mImageView);
        // SIZE_ORIGINAL makes Glide deliver the full-size bitmap, so the ratio below uses the true
        // pixel dimensions.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int intriWidth = resource.getHeight();
                int intriHeight = resource.getWidth();
                //计算缩放比例
                //根据固定宽度计算高度
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImageView.getLayoutParams();
                // The local names hold swapped values, so this works out to height = view width ×
                // bitmap height / bitmap width. For example, a 1000×500 bitmap in a view 600 wide
                // gives a height of 600 × 500 / 1000 = 300.
                layoutParams.height = (int) (layoutParams.width * (float) intriWidth / (float) intriHeight);
                //重新配置属性
                mImageView.setLayoutParams(layoutParams);
                mImageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                mImageView.setImageResource(R.mipmap.icon_defult_pic);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The default picture is shown both while loading starts and on failure, so the
                // view never shows a stale bitmap.
                mImageView.setImageResource(R.mipmap.icon_defult_pic);
            }
        };
        // DiskCacheStrategy.ALL keeps both the original data and the decoded result on disk for
        // later loads.
        Glide.with(mImageView).asBitmap().load(url)
                .placeholder(R.mipmap.icon_defult_pic)
                .error(R.mipmap.icon_defult_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
        findViewById(R.id.m_back_iv).setOnClickListener(view -> closeActivity(view));
        // The lambda captures the url read above, so a download always uses the URL from the
        // intent.
        findViewById(R.id.download_gv).setOnClickListener(view -> downloadImage(url, view));
        findViewById(R.id.submit_gv).setOnClickListener(view -> submitDrawEvent(view));
        findViewById(R.id.copy_gv).setOnClickListener(view -> copyPrompt(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_info;
    }

}
