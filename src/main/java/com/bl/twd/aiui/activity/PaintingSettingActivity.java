/*
 * Lets the user switch between two painting modes, AI drawing and upload, and keeps the choice in
 * CommonSetting. On open, initView reads the stored flag and applies it, and each tab tap applies
 * the matching flag. Every apply restyles both tabs, shows or hides the style list, writes the
 * flag back and posts a refresh event on RxBus, so listeners are told even when the screen merely
 * opens.
 */
package com.bl.twd.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.CommonSetting;
import com.hwangjr.rxbus.RxBus;

public class PaintingSettingActivity extends BaseActivity {
    /**
     * Filled by PaintingSettingActivity_ViewBinding, so these are null before binding and after
     * unbind.
     */
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.ai_draw_tv)
    TextView mAiDrawTv;
    @BindView(R.id.tv_upload)
    TextView mUploadTv;
    @BindView(R.id.painting_style_ll)
    LinearLayout mPaintingStyleLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_painting_setting;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PaintingSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("绘画设置");
        // 查看当前绘画设置模式
        final boolean paintingSetting = CommonSetting.instance().getIsPaintingSettingsLocal();
        // 根据相应模式进行适配界面变化
        applyPaintingMode(paintingSetting);
    }

    /**
     * 适配绘画设置界面，保存设置并发送刷新事件
     */
    private void applyPaintingMode(boolean paintingSetting) {
        // True means upload mode: the upload tab gets the white rounded background and the style
        // list is hidden. False does the reverse and highlights the AI drawing tab.
        if (paintingSetting) {
            mAiDrawTv.setBackgroundResource(R.color.transparent);
            mUploadTv.setBackgroundResource(R.drawable.rect_white_7);
            mPaintingStyleLl.setVisibility(View.GONE);

        } else {
            mAiDrawTv.setBackgroundResource(R.drawable.rect_white_7);
            mUploadTv.setBackgroundResource(R.color.transparent);
            mPaintingStyleLl.setVisibility(View.VISIBLE);
        }
        // 保存本地
        CommonSetting.instance().setIsPaintingSettingsLocal(paintingSetting);

        // 发送刷新事件
        CouponMp3Holder couponMp3Holder = new CouponMp3Holder("PaintingSettings");
        // Posted under the refresh tag with only the tag string, even when the mode did not
        // change.
        RxBus.get().post("refresh", couponMp3Holder);
    }


    @OnClick({R.id.iv, R.id.ai_draw_tv, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ai_draw_tv:
                // AI绘图
                applyPaintingMode(false);
                break;
            case R.id.tv_upload:
                applyPaintingMode(true);
                break;
        }
    }
}
