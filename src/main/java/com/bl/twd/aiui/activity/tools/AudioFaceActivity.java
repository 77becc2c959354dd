/*
 * Builds a multi-piece cover from one picture: the user picks a layout, the picker is handed
 * imagePath as image_name, and the editing panel then decodes that file and overlays optional
 * top-left and top-right titles and per-cell sequence numbers, previewing the result in mPicIv.
 * applyWatermark re-decodes imagePath into sourceBitmap before every redraw, so overlays never
 * stack, and splitAndSave cuts that sourceBitmap into pieces written as PNG files. previewPaths
 * holds the files of the last export; each edit handler clears it. gridMode drives both the picker
 * extras and which numbering drawer runs.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.DateUtils;
import com.bl.baseutils.router.ToastUtils;
import com.bl.baseutils.image.ImageLoader;
import com.bl.baseutils.widget.GradientView;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.dialog.ConfirmDialog;
import com.bl.twd.aiui.dialog.ColorPickerDialog;
import com.bl.twd.aiui.dialog.ThirdFaceDialog;
import com.bl.twd.network.bean.ImagePiece;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.ImageUtil;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.colorpicker.ColorChangeListener;
import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioFaceActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_choice_ll)
    LinearLayout mChoiceLl;
    @BindView(R.id.m_set_ll)
    LinearLayout mSetLl;
    @BindView(R.id.m_color_tv)
    GradientView mColorTv;
    @BindView(R.id.m_sequ_tv)
    GradientView mSequTv;
    @BindView(R.id.m_right_color_tv)
    GradientView mRightColorTv;
    @BindView(R.id.m_left_color_tv)
    GradientView mLeftColorTv;
    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;
    @BindView(R.id.m_preview_tv)
    GradientView mPreviewTv;
    @BindView(R.id.m_left_et)
    EditText mLeftEt;
    @BindView(R.id.m_left_use_tv)
    GradientView mLeftUseTv;
    @BindView(R.id.m_right_et)
    EditText mRightEt;
    @BindView(R.id.m_right_use_tv)
    GradientView mRightUseTv;
    @BindView(R.id.m_remove_tv)
    GradientView mRemoveTv;

    /**
     * Label sent with the usage event logged after each successful export.
     */
    private final String title = "三联封面";

    private ColorPickerDialog colorPickerDialog;
    /**
     * Flipped after every picker opening and handed to the next ColorPickerDialog constructor, so
     * consecutive openings alternate its value.
     */
    private boolean colorPickerShown;
    /**
     * Every selection invalidates the last export. Only the numbering color redraws at once; the
     * right and left title colors are stored and appear at the next applyWatermark, for example
     * when a use button is pressed.
     */
    private ColorChangeListener colorPickerListener = new ColorChangeListener() {

        @Override
        public void onColorSelected(ColorPickerDialog dialog, int color) {
            clearPreviewPaths();
            if (colorTarget == 1) {
                centerColor = color;
                applyWatermark();
            } else if (colorTarget == 2) {
                rightColor = color;
            } else if (colorTarget == 3) {
                leftColor = color;
            }
        }

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {

        }

        @Override
        public void onCancel(ColorPickerDialog dialog) {

        }
    };

    /**
     * Layout chosen in ThirdFaceDialog: 0, 1 and 2 select the third, six and nine numbering
     * drawers in applyWatermark; it stays -1 until a layout is chosen, which matches none of the
     * numbering branches.
     */
    int gridMode = -1;

    ArrayList<Media> selectedMedia;

    /**
     * Which color the picker sets: 1 numbering, 2 right title, 3 left title.
     */
    int colorTarget;

    int centerColor;
    int rightColor;
    int leftColor;

    /**
     * Files written by the last splitAndSave; non-empty means the current edits are already on
     * disk, which lets the save button skip a new export.
     */
    ArrayList<String> previewPaths = new ArrayList<>();

    boolean ascendingSequence = true;
    boolean numberingRemoved = false;

    /**
     * Working bitmap, replaced by each overlay step in turn and read by splitAndSave as the image
     * to cut.
     */
    Bitmap sourceBitmap;

    /**
     * Timestamped jpg path under the common image folder, set in initView, passed to the picker,
     * decoded by applyWatermark and deleted in onDestroy.
     */
    protected String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_face;
    }

    private void clearPreviewPaths() {
        if (previewPaths != null) {
            previewPaths.clear();
        }
    }

    @OnClick({R.id.m_back_iv,
            R.id.m_choice_ll,
            R.id.m_change_tv,
            R.id.m_right_use_tv,
            R.id.m_left_use_tv,
            R.id.m_sequ_tv,
            R.id.m_color_tv,
            R.id.m_right_color_tv,
            R.id.m_left_color_tv,
            R.id.m_preview_tv,
            R.id.m_remove_tv,
            R.id.m_save_tv,

    })
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.m_remove_tv: {

                clearPreviewPaths();

                // Toggling numbering off first shows the plain file, then applyWatermark repaints
                // with only the title overlays because numberingRemoved is already true; toggling
                // back on restores the numbers in the same redraw.
                if (numberingRemoved) {
                    numberingRemoved = false;
                    mRemoveTv.setText("移除序号");
                } else {
                    numberingRemoved = true;
                    ImageLoader.with(this).placeholder(R.drawable.default_image)
                            .load(new File(imagePath)).into(mPicIv);
                    mRemoveTv.setText("添加序号");
                }
                applyWatermark();

                break;
            }
            case R.id.m_save_tv: {

                // Export needs a logged-in user. If a preview already wrote the current edits,
                // only the toast is shown; otherwise splitAndSave runs with no follow-up.
                if (UserProfile.getInstance().isLogin()) {
                    if (previewPaths != null && previewPaths.size() != 0) {
                        showShort("已导出到相册");
                    } else {
                        splitAndSave(null);
                    }
                } else {
                    final ConfirmDialog dialog = new ConfirmDialog(this, "温馨提示", "您尚未登录，请先登录!", "登录", "取消");
                    dialog.setListener(
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    // Only the cancel path dismisses the dialog; confirming hands
                                    // over to the login screen.
                                    Utils.goLogin(AudioFaceActivity.this);
                                }

                            }
                    );
                    dialog.show();
                }

                break;
            }

            case R.id.m_preview_tv: {

                // Preview calls splitAndSave even when previewPaths is filled; the callback then
                // opens PreviewActivity with the newly written paths under "previews".
                splitAndSave(new RequestCallback2() {
                    @Override
                    public void onSuccess(String s) {
                        Intent intent = new Intent();
                        intent.setClass(AudioFaceActivity.this, PreviewActivity.class);
                        intent.putStringArrayListExtra("previews", previewPaths);
                        startActivity(intent);
                    }
                });

                break;
            }

            case R.id.m_back_iv: {
                finish();

                break;
            }
            case R.id.m_color_tv: {
                // Each color button sets colorTarget before opening a fresh picker seeded with the
                // primary color, so the shared listener knows which color to store.
                colorTarget = 1;
                colorPickerDialog = new ColorPickerDialog(this, getResources().getColor(R.color.colorPrimary), colorPickerShown, colorPickerListener).show();
                colorPickerShown = !colorPickerShown;
                break;
            }
            case R.id.m_left_color_tv: {
                colorTarget = 3;
                colorPickerDialog = new ColorPickerDialog(this, getResources().getColor(R.color.colorPrimary), colorPickerShown, colorPickerListener).show();
                colorPickerShown = !colorPickerShown;
                break;
            }

            case R.id.m_right_color_tv: {
                colorTarget = 2;
                colorPickerDialog = new ColorPickerDialog(this, getResources().getColor(R.color.colorPrimary), colorPickerShown, colorPickerListener).show();
                colorPickerShown = !colorPickerShown;
                break;
            }
            case R.id.m_right_use_tv: {

                // The title itself is read inside applyWatermark, so an empty field only warns and
                // keeps the current image; the last export is cleared either way.
                if (StringUtil.isEmpty(mRightEt.getText().toString())) {
                    ToastUtils.show(this, "请输入右上角标题");
                } else {
                    applyWatermark();
                }

                clearPreviewPaths();

                break;
            }
            case R.id.m_left_use_tv: {
                if (StringUtil.isEmpty(mLeftEt.getText().toString())) {
                    ToastUtils.show(this, "请输入左上角标题");
                } else {
                    applyWatermark();
                }

                clearPreviewPaths();


                break;
            }
            case R.id.m_sequ_tv: {

                clearPreviewPaths();

                // Flips the numbering direction, which applyWatermark passes to the numbering
                // drawer.
                if (ascendingSequence) {
                    ascendingSequence = false;
                    mSequTv.setText("反序序号");
                } else {
                    ascendingSequence = true;
                    mSequTv.setText("正序序号");
                }

                applyWatermark();
                break;
            }
            case R.id.m_change_tv:
            // The change button and the choice panel share this path, so re-choosing a layout also
            // discards the last export.
            case R.id.m_choice_ll: {

                clearPreviewPaths();

                final ThirdFaceDialog dialog = new ThirdFaceDialog(this);
                dialog.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        gridMode = index;

                        Intent intent = new Intent();
                        intent.setClass(AudioFaceActivity.this, PictureSelectorActivity.class);

                        // Each mode sends its own xaxis and yaxis pair to the picker; any other
                        // index sends neither.
                        if (gridMode == 0) {
                            intent.putExtra("xaxis", 9);
                            intent.putExtra("yaxis", 4);
                        } else if (gridMode == 1) {
                            intent.putExtra("xaxis", 9);
                            intent.putExtra("yaxis", 8);
                        } else if (gridMode == 2) {
                            intent.putExtra("xaxis", 3);
                            intent.putExtra("yaxis", 4);
                        }
                        // Carries imagePath, the file applyWatermark decodes once the picker
                        // returns.
                        intent.putExtra("image_name", imagePath);

                        startActivityForResult(intent, PictureSelectorActivity.REQUEST_CROP);
                        dialog.dismiss();
                    }
                });
                dialog.show();


                break;
            }
        }
    }

    private void applyWatermark() {
        // Steps run in a fixed order, each drawing on the previous output: left title, right
        // title, then numbering. For example with left text set, right empty, gridMode 1 and
        // numbering on, the file is decoded, drawTextToLeftTop runs, the right step is skipped and
        // drawTextToSix produces the image that is shown and stored.
        String leftWords = mLeftEt.getText().toString();
        String rightWords = mRightEt.getText().toString();

        sourceBitmap = BitmapFactory.decodeFile(imagePath);

        Bitmap resultBitmap = null;

        if (!StringUtil.isEmpty(leftWords)) {
            resultBitmap = ImageUtil.drawTextToLeftTop(this, sourceBitmap, leftWords, 12, leftColor, 12, 8);
            sourceBitmap = resultBitmap;
        }

        if (!StringUtil.isEmpty(rightWords)) {
            resultBitmap = ImageUtil.drawTextToRightTop(this, sourceBitmap, rightWords, 12, rightColor, 12, 8);
            sourceBitmap = resultBitmap;
        }

        if (!numberingRemoved) {
            if (gridMode == 0) {
                resultBitmap = ImageUtil.drawTextToThird(this, sourceBitmap, ascendingSequence, 12, centerColor);
                mPicIv.setImageBitmap(resultBitmap);
            } else if (gridMode == 1) {
                resultBitmap = ImageUtil.drawTextToSix(this, sourceBitmap, ascendingSequence, 12, centerColor);
                mPicIv.setImageBitmap(resultBitmap);
            } else if (gridMode == 2) {
                resultBitmap = ImageUtil.drawTextToNine(this, sourceBitmap, ascendingSequence, 12, centerColor);
                mPicIv.setImageBitmap(resultBitmap);
            }
            // The numbered bitmap becomes the one splitAndSave cuts.
            sourceBitmap = resultBitmap;
        }

        // Shows the final bitmap, which also covers the case where numbering is removed and no
        // branch above displayed anything.
        mPicIv.setImageBitmap(sourceBitmap);

    }

    /**
     * The work starts from the onEmpty callback given to Utils.userTools and runs on a
     * TaskExecutor thread under a progress dialog. Each piece is named face_<index>_<seconds>.png,
     * e.g. the third piece is face_2_<seconds>.png; the seconds stamp is read again for every
     * piece.
     */
    private synchronized void splitAndSave(final RequestCallback2 callback) {
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {

                showDialog("处理中...");
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Passes 3 and gridMode + 1 as the split counts, so modes 0, 1 and 2 give
                        // 1, 2 and 3 for the second count.
                        List<ImagePiece> imagePieces = ImageUtil.split(sourceBitmap, 3, gridMode + 1);

                        // A new list replaces the old one, and once filled it marks the current
                        // edits as exported for the save button.
                        previewPaths = new ArrayList<>();

                        for (int i = 0; i < imagePieces.size(); i++) {
                            String facePath = CommonConfig.getImagePath() + "face_" + i + "_" + System.currentTimeMillis() / 1000 + ".png";
                            previewPaths.add(facePath);
                            Bitmap piece = imagePieces.get(i).bitmap;

                            Utils.saveBitmapFile2(piece, facePath, false);
                        }

                        dismissDialog();
                        showShort("保存成功,请到相册查看!");

                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", title);

                        // Only the preview path passes a callback; it is invoked on the executor
                        // thread after all pieces are written.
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
        mTitleTv.setText("三联封面");

        applyImmersionBarWithView(findViewById(R.id.m_root_ll));

        // All three overlay colors start as white until one is picked.
        centerColor = Color.parseColor("#ffffff");
        rightColor = Color.parseColor("#ffffff");
        leftColor = Color.parseColor("#ffffff");

        imagePath = CommonConfig.getImagePath() + DateUtils.getCurrentTimeString() + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the result code rather than the request code. The picker must finish with
        // REQUEST_CROP for the editing panel to appear.
        if (resultCode == PictureSelectorActivity.REQUEST_CROP) {
            mChoiceLl.setVisibility(View.GONE);
            mSetLl.setVisibility(View.VISIBLE);
            // Draws the first overlays on the newly picked image using the gridMode chosen before
            // the picker opened.
            applyWatermark();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only this session's working file. The exported face_ pieces stay in the album.
        new File(imagePath).delete();
    }
}
