/*
 * Lets the user pick a single image, show it, and then decorate it with an index row and a text
 * overlay. The upload and change views call pickMedia. pickMedia checks storage permission and
 * opens PickerActivity with request code 200. onActivityResult removes empty entries, decodes the
 * first path into mIv and reveals the editing controls. indexVisible is shared by the switch
 * handler and onActivityResult. The text overlay is edited through a TextStyleDialog, whose
 * listeners write the text and colour back into mTxtTv.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.dialog.TextStyleDialog;
import com.bl.twd.utils.StringUtil;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.TakePhotoActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 三联封面
 */
@Deprecated
public class TripleCoverActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.ll_index)
    LinearLayout mIndexLl;
    @BindView(R.id.tv_upload)
    TextView mUploadTv;
    @BindView(R.id.m_switch_rl)
    RelativeLayout mSwitchRl;
    @BindView(R.id.m_switch_iv)
    ImageView mSwitchIv;
    @BindView(R.id.tv_add_txt)
    TextView mAddTxtTv;
    @BindView(R.id.menu_ll)
    LinearLayout mMenuLl;
    @BindView(R.id.rl_txt)
    RelativeLayout mTxtRl;
    @BindView(R.id.tv_txt)
    TextView mTxtTv;

    /**
     * Starts as true. onActivityResult applies it when an image arrives, so a choice made before
     * uploading is kept.
     */
    private boolean indexVisible = true;
    /**
     * The same list is reused for every pick and is cleared at the start of each result.
     */
    private ArrayList<Media> selectMedia = new ArrayList<>();


    public static void start(Context context) {
        context.startActivity(new Intent(context, TripleCoverActivity.class));
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("三联封面");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_triple_cover;
    }

    /**
     * One handler serves all seven ids. tv_save is bound but does nothing in the switch below.
     */
    @OnClick({R.id.iv_close, R.id.tv_save, R.id.tv_change,
            R.id.tv_txt, R.id.m_switch_iv, R.id.tv_upload, R.id.tv_add_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // 点击关闭
                mAddTxtTv.setVisibility(View.VISIBLE);
                // Only the visibility changes. The text in mTxtTv is kept, so adding text again
                // shows the earlier text.
                mTxtRl.setVisibility(View.GONE);

                break;
            case R.id.tv_save:
                break;
            case R.id.tv_change:
            // Falls through from tv_change, so replacing an image and the first upload go through
            // the same picker flow.
            case R.id.tv_upload:
                // 更换
                // 上传

                pickMedia();
                break;
            case R.id.tv_txt:
                // 点击输入文字
                showTextInputDialog();

                break;
            case R.id.m_switch_iv:
                // 序号显示隐藏
                mIndexLl.setVisibility(!indexVisible ? View.VISIBLE : View.GONE);
                mSwitchIv.setImageResource(!indexVisible ? R.mipmap.switch_on : R.mipmap.switch_off);
                indexVisible = !indexVisible;
                break;
            case R.id.tv_add_txt:
                mAddTxtTv.setVisibility(View.GONE);
                mTxtRl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 显示文字输入对话框
     */
    private void showTextInputDialog() {
        // A new dialog is created on each tap, so styling starts from the dialog's defaults every
        // time.
        TextStyleDialog styleDialog = new TextStyleDialog(TripleCoverActivity.this);
        // 监听内容输入
        styleDialog.setContentListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                final String text = styleDialog.getContentText();
                // When the input is cleared, the label falls back to the placeholder text, so the
                // tap target never becomes empty.
                mTxtTv.setText(StringUtil.isEmpty(text) ? "输入文字" : text);
            }
        });
        // 监听字体选择
        styleDialog.setFontListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
            }
        });
        // 监听颜色选择
        styleDialog.setColorListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // for example one without a leading '#'.
                mTxtTv.setTextColor(Color.parseColor(styleDialog.getSelectedColor()));
            }
        });
        styleDialog.show();

        String text = mTxtTv.getText().toString();

        // Prefills the dialog only with real text, so the placeholder is never placed in the
        // input.
        if (!StringUtil.isEmpty(text) && !StringUtil.equals(text, "输入文字")) {
            styleDialog.setContentText(text);
        }

    }


    /**
     * Opens the camera when permission is granted, using request code 200, the same code the
     * picker uses. Otherwise it asks for CAMERA permission with request code 100.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(TripleCoverActivity.this, TakePhotoActivity.class), 200);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    private void pickMedia() {
        // Storage permissions are checked at runtime only from API 23 onward. If either permission
        // is missing, both are requested with code 1 and the picker is not opened on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }

        Intent intent = new Intent(this, PickerActivity.class);
        // Limits the picker to images and to a single selection.
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 19901026: 媒体选择器的结果码
        if (requestCode == 200 && resultCode == PickerConfig.RESULT_CODE) {
            selectMedia.clear();
            // Entries from a previous pick are gone because of the clear call above, so only this
            // result is used.
            selectMedia.addAll(data.getParcelableArrayListExtra("select_result"));
            // Entries whose size is 0 are dropped before the first one is taken. The explicit
            // iterator allows removal while looping.
            Iterator<Media> iterator = selectMedia.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().size == 0) {
                    iterator.remove();
                }
            }
            // If every returned entry has size 0, the list ends up empty and the screen stays as
            // it was.
            if (selectMedia.size() > 0) {
                String path = selectMedia.get(0).path;
                if (path != null) {
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded. In
                    // that case mIv is cleared while the controls below are still shown.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    mIv.setImageBitmap(bitmap);
                    mUploadTv.setVisibility(View.GONE);

                    // 显示操作菜单
                    mSwitchRl.setVisibility(View.VISIBLE);
                    mMenuLl.setVisibility(View.VISIBLE);
                    mAddTxtTv.setVisibility(View.VISIBLE);
                    // Uses the current toggle state, so an index row hidden before the upload
                    // stays hidden.
                    mIndexLl.setVisibility(indexVisible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
