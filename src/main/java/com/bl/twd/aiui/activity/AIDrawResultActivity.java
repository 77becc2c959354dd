/*
 * Uploads a local picture, asks the server to generate AI images from it and shows the results in
 * a swipeable pager that can be saved from. initView reads path, title, type and templateIds from
 * the intent and starts the upload at once. prepareUpload sends the file through ShareHelper2
 * under a random UUID. On success, and only for type 1 or 2, submitGenerate sends request "1092"
 * with the template ids and the uploaded URL. A non-empty comma-separated result list fills the
 * pager through showResults. The page callback then keeps currentImageUrl in step, and the
 * download button saves that image. Failure at either the upload or the generation step closes the
 * page.
 */
package com.bl.twd.aiui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.DateUtils;
import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.TutorialImageAdapter;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.network.bean.AIDrawBean;
import com.bl.twd.data.ShareHelper2;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.data.VipManager;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import logging.core.util.Logger;

public class AIDrawResultActivity extends BaseActivity {

    /**
     * Only these two type values carry on past the upload. Any other value, including the default
     * 0 from initView, stops after the upload with the tip text still showing.
     */
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.show_picture_view_pager)
    ViewPager2 showPictureViewPager;
    @BindView(R.id.show_picture_num)
    TextView showPictureNum;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.download_gv)
    GradientView downloadGv;

    String title, path;
    int type;
    /**
     * This list is replaced by the intent's list in initView, and it becomes null there when the
     * extra is absent.
     */
    private ArrayList<String> templateIds = new ArrayList<>();

    private TutorialImageAdapter adapter = new TutorialImageAdapter();

    @SuppressLint("SetTextI18n")
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentImageUrl = adapter.getItem(position);
            showPictureNum.setText((position + 1) + "/" + adapter.getItemCount());
        }
    };

    /**
     * Written only by the page callback above and read by the download click handler.
     */
    String currentImageUrl;

    @OnClick({R.id.download_gv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_gv:
                saveImage(currentImageUrl);
                break;
            default:
                break;
        }
    }

    private void submitGenerate(String imageUrl) {
        // This is the only null check on mTipTv; the callbacks below use it directly.
        if (null != mTipTv)
            mTipTv.setText("正在上传中...");
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("templateIds", templateIds);
        paramsMap.put("imageUrl", imageUrl);
        // The body is the map serialised to JSON: templateIds as a list and imageUrl as the
        // uploaded address.
        NetworkRequest.sendChatCancelable(this, "1092", GsonUtils.beanToJson(paramsMap), 0, new RequestCallback2() {
            @Override
            public void onFailed(String errorMsg) {
                mTipTv.setText("生成失败");
                showToast(errorMsg);
                finish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.info(result);
                AIDrawBean aiDrawBean = GsonUtils.jsonToBean(result, AIDrawBean.class);
                String str = aiDrawBean.getData().getResults();
                // A non-empty result reveals the pager, the download button and the counter. An
                // empty result shows a face-check failure toast and closes the page.
                if (!str.equals("")) {
                    mTipTv.setVisibility(View.GONE);
                    showResults(str);
                    downloadGv.setVisibility(View.VISIBLE);
                    showPictureNum.setVisibility(View.VISIBLE);
                } else {
                    showToast("图片生成异常:人脸检测不通过");
                    finish();
                }

            }

        });
    }

    private void showResults(String str) {
        // String.split drops trailing empty parts. So "a.png,b.png" gives two pages with an
        // offscreen limit of 2, and "a.png,b.png," also gives two. A single URL gives one page.
        if (str.contains(",")) {
            String[] strList = str.split(",");
            showPictureViewPager.setOffscreenPageLimit(strList.length);
            for (String s : strList) {
                adapter.addItem(s);
            }
        } else {
            showPictureViewPager.setOffscreenPageLimit(1);
            adapter.addItem(str);
        }
        // The adapter is attached only after all items have been added, then the callback is
        // registered and the first page is selected.
        showPictureViewPager.setAdapter(adapter);
        showPictureViewPager.setUserInputEnabled(true);
        showPictureViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        showPictureViewPager.registerOnPageChangeCallback(pageChangeListener);
        showPictureViewPager.setCurrentItem(0);
    }

    private void startUpload() {
        prepareUpload();
    }


    private void prepareUpload() {
        mTipTv.setText("正在上传中...");
        // A new random UUID is made for each upload and passed with the file path to the uploader.
        UUID uuid = UUID.randomUUID();
        ShareHelper2.getInstance(this).uploadAiDraw(this, path, uuid.toString(), new RequestCallback2() {
            @Override
            public void onFailed(String errorMsg) {
                Logger.info(errorMsg);
                finish();
            }

            @Override
            public void onSuccess(String info) {
                Logger.info(info);
                // The info string returned by the uploader is used as the image URL for the
                // generation request.
                if (type == TYPE_ONE || type == TYPE_TWO) {
                    submitGenerate(info);
                }
            }
        });
    }

    /**
     * The storage-permission and VIP checks match the detail page. Here the URL comes from the
     * currently selected pager item.
     */
    private void saveImage(String url) {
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
                    FileUtil.saveToMediaStore(AIDrawResultActivity.this, path + name, "image/*");
                    dismissDialog();
                    showSuccessToast("成功导出到相册");
                }
            });
        }
    }


    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        if (getIntent() != null) {
            path = getIntent().getStringExtra("path");
            title = getIntent().getStringExtra("title");
            // type defaults to 0 when the extra is missing, which leads to upload only and no
            // generation.
            type = getIntent().getIntExtra("type", 0);
            templateIds = getIntent().getStringArrayListExtra("templateIds");
        }
        mTitleTv.setText(title);
        startUpload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a wait dialog that saveImage may still have open, so it does not outlive the
        // activity.
        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_result;
    }
}
