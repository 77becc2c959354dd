/*
 * Loads an image chosen and cropped through PictureSelectorActivity, previews it, and cuts it with
 * ImageUtil.split into a grid of 2×1 up to 3×3 pieces saved as PNG files. imagePath is fixed in
 * initView and sent to the selector as image_name; when the selector returns the REQUEST_CROP
 * result code, the same path is decoded into sourceBitmap. The five ratio tiles set columnCount
 * and rowCount. The cut button needs a logged-in user, a loaded bitmap and an empty cutImagePaths
 * before cutAndSave splits and writes the pieces on TaskExecutor.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.network.bean.ImagePiece;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.ImageUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.List;

public class PictureGridCutActivity extends BaseActivity {

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PictureGridCutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Used for the title text and as the tool name in the analytics event.
     */
    private final String pageTitle = "图片裁剪";

    /**
     * Null until a crop result has been decoded; the cut button refuses to run while it is null.
     */
    Bitmap sourceBitmap;
    protected String imagePath;

    private ArrayList<Media> selectedMediaList;
    /**
     * Holds the PNG paths written during a cut; it is emptied again when the cut finishes.
     */
    ArrayList<String> cutImagePaths;

    /**
     * Both stay 1 and are sent to the selector as the "xaxis" and "yaxis" extras.
     */
    private int xAxis, yAxis;
    /**
     * Grid size passed to ImageUtil.split; the defaults match tile ll_1, which initView
     * highlights.
     */
    private int columnCount, rowCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_grid_cut;
    }

    public PictureGridCutActivity() {
        selectedMediaList = new ArrayList<>();
        this.cutImagePaths = new ArrayList<>();
        xAxis = 1;
        yAxis = 1;
        columnCount = 2;
        rowCount = 1;
    }

    /**
     * Index 0 to 4 of the highlighted ratio tile, in the order ll_1 to ll_5.
     */
    private int ratioIndex = 0;

    /**
     * Gives the tapped tile the selected background and every other tile the unselected one; an id
     * outside ll_1 to ll_5 changes nothing.
     */
    private void selectRatio(int id) {
        switch (id) {
            case R.id.ll_1:
                ratioIndex = 0;
                ll1.setBackgroundResource(R.mipmap.ic__ai_draw_img_ratio);
                ll2.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll3.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll4.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll5.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                break;
            case R.id.ll_2:
                ratioIndex = 1;
                ll1.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll2.setBackgroundResource(R.mipmap.ic__ai_draw_img_ratio);
                ll3.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll4.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll5.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                break;
            case R.id.ll_3:
                ratioIndex = 2;
                ll1.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll2.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll3.setBackgroundResource(R.mipmap.ic__ai_draw_img_ratio);
                ll4.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll5.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                break;
            case R.id.ll_4:
                ratioIndex = 3;
                ll1.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll2.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll3.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll4.setBackgroundResource(R.mipmap.ic__ai_draw_img_ratio);
                ll5.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                break;
            case R.id.ll_5:
                ratioIndex = 4;
                ll1.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll2.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll3.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll4.setBackgroundResource(R.mipmap.ic_ai_draw_img_ratio_un);
                ll5.setBackgroundResource(R.mipmap.ic__ai_draw_img_ratio);
                break;
        }
    }

    /**
     * Reads whatever file the selector left at imagePath; if decodeFile returns null, the preview
     * is set to null as well.
     */
    private void loadSourceBitmap() {
        sourceBitmap = BitmapFactory.decodeFile(imagePath);
        ivPreview.setImageBitmap(sourceBitmap);
    }

    /**
     * The lock covers only the call to Utils.userTools; the split and the writes run later on the
     * executor thread.
     */
    private synchronized void cutAndSave(RequestCallback2 callback) {
        Utils.userTools(this, new ListCallback() {

            @Override
            public void onEmpty() {
                showDialog("处理中...");

                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // For example, tile ll_4 gives columnCount 3 and rowCount 2, and each
                        // piece that split returns is written below.
                        List<ImagePiece> pieces = ImageUtil.split(sourceBitmap, columnCount, rowCount);
                        // A fresh list for each run, filled with the path of each piece in order.
                        cutImagePaths = new ArrayList<>();
                        for (int i = 0; i < pieces.size(); i++) {
                            // With 6 pieces the names run from cut_0_<seconds>.png to
                            // cut_5_<seconds>.png. The pieces of one run can share the same
                            // seconds value, so the index keeps the names apart.
                            String imagePath = CommonConfig.getImagePath() + "cut_" + i + "_" + System.currentTimeMillis() / 1000 + ".png";
                            cutImagePaths.add(imagePath);
                            Utils.saveBitmapFile2(pieces.get(i).bitmap, imagePath, false);
                        }
                        dismissDialog();
                        showShort("保存成功,请到相册查看!");
                        Utils.toolUsedSuccessfully();
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", pageTitle);
                        //清除数据
                        cutImagePaths.clear();

                        // The cut button passes null, so this call happens only for callers that
                        // supply a callback.
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText(pageTitle);

        // Computed once in initView, so each crop on this screen is written to and read back from
        // this single path.
        imagePath = CommonConfig.getImagePath() + DateUtils.formatCurrentDate() + ".jpg";

        // Highlights ll_1 so the visible tile matches the default 2×1 grid set in the constructor.
        selectRatio(R.id.ll_1);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回調的data
        switch (resultCode) {
            // The switch is on the result code: the preview loads when the selector returns
            // REQUEST_CROP as its result.
            case PictureSelectorActivity.REQUEST_CROP:
                // Hides the add placeholder so the loaded preview shows.
                rlAdd.setVisibility(View.GONE);
                loadSourceBitmap();
                break;
        }

    }


    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3,R.id.ll_4,R.id.ll_5,  R.id.iv_preview, R.id.tv_cut, R.id.rl_add})
    public void onViewClicked(View view) {

        // Runs for every bound view; ids other than the five tiles match no case in selectRatio,
        // so the highlight stays as it is.
        selectRatio(view.getId());
        // Each tile sets a grid of columns × rows pieces: ll_1 is 2×1, ll_2 is 3×1, ll_3 is 2×2,
        // ll_4 is 3×2 and ll_5 is 3×3, so ll_5 asks for 9 pieces.
        switch (view.getId()) {
            case R.id.ll_1:
                columnCount = 2;
                rowCount = 1;
                break;
            case R.id.ll_2:
                columnCount = 3;
                rowCount = 1;
                break;
            case R.id.ll_3:
                columnCount = 2;
                rowCount = 2;
                break;
            case R.id.ll_4:
                columnCount = 3;
                rowCount = 2;
                break;
            case R.id.ll_5:
                columnCount = 3;
                rowCount = 3;
                break;
            // The preview and the add placeholder both open the selector with the fixed imagePath,
            // so each new crop replaces the previous file.
            case R.id.iv_preview:
            case R.id.rl_add:
                Intent intent = new Intent();
                intent.setClass(this, PictureSelectorActivity.class);
                intent.putExtra("xaxis", xAxis);
                intent.putExtra("yaxis", yAxis);
                intent.putExtra("image_name", imagePath);
                startActivityForResult(intent, PictureSelectorActivity.REQUEST_CROP);
                break;
            case R.id.tv_cut:
                if (UserProfile.getInstance().isLogin()) {
                    //裁剪图片并保存到相册
                    if (sourceBitmap == null) {
                        showShort("请先选择图片");
                        return;
                    }

                    // Stops a new cut while the list still holds paths, which happens only between
                    // the start of a run's writes and the clear at its end.
                    if (cutImagePaths != null && cutImagePaths.size() != 0) {
                        showShort("已导出到相册");
                        return;
                    }
                    cutAndSave(null);
                } else {
                    Utils.goLogin(this);
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
