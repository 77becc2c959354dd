/*
 * Shows one drawing screen whose fragment is picked by the int extra "key". A value of 0 gives the
 * text-to-image fragment built from the "key2" parcel, and 1 gives the image-to-image fragment.
 * Any other value gives the year-end text-to-image fragment, built from the "key3" and "key4"
 * lists and titled with "KEY_TITLE". A missing "key" extra defaults to 0. Each branch first looks
 * for a fragment already held under its tag, creates one only when none is found, and then
 * replaces content_fl with it in a single committed transaction.
 */
package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.twd.R;
import com.bl.twd.aiui.fragment.AiDrawImageToImageFragment;
import com.bl.twd.aiui.fragment.AiDrawTextToImageFragment;
import com.bl.twd.aiui.fragment.AiDrawTextToImageYearEndFragment;
import com.bl.twd.binding.ActivityFragmentBinding;
import com.bl.twd.network.bean.AiDrawInfo2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 画图界面（此页面只显示一个单独的画图界面）
 */
public class AIDrawSoleActivity extends BaseVBActivity<ActivityFragmentBinding> {
    /**
     * Set only in initView, to the fragment placed in content_fl.
     */
    private Fragment currentFragment;

    @Override
    protected void initView() {
        // Applies the immersive status bar with dark icons, spacing the title bar below it, and
        // resizes the window around the soft keyboard.
        ImmersionBar.with(AIDrawSoleActivity.this).titleBar(getBinding().titleBar.titleLayout).fitsSystemWindows(true).keyboardEnable(true).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        String titleName = intent.getStringExtra("KEY_TITLE");
        int which = intent.getIntExtra("key", 0);
        AiDrawInfo2 aiDrawInfo = intent.getParcelableExtra("key2");
        ArrayList paintingType = intent.getParcelableArrayListExtra("key3");
        ArrayList paintingStyle = intent.getParcelableArrayListExtra("key4");
        initBackButton();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // 模块类型区分（0文生图、1图生图、其他为年终文生图）
        if ( which == 0) {
            setTitleText("文生图");
            // After the activity is recreated, the manager may still hold a fragment under this
            // tag; reusing it keeps that instance and its state instead of building a new one.
            currentFragment = mFragmentManager.findFragmentByTag("AiDrawTextToImageFragment");
            if (currentFragment == null) {
                currentFragment = AiDrawTextToImageFragment.newInstance(aiDrawInfo);
            }
            transaction.replace(R.id.content_fl, currentFragment, "AiDrawTextToImageFragment");
        } else if (which == 1){
            setTitleText("图生图");
            currentFragment = mFragmentManager.findFragmentByTag("AiDrawImageToImageFragment");
            if (currentFragment == null) {
                currentFragment =  new AiDrawImageToImageFragment();
            }
            transaction.replace(R.id.content_fl, currentFragment, "AiDrawImageToImageFragment");
        } else {
            setTitleText(titleName);
            // Only the year-end branch swaps the header background.
            getBinding().backgroundImage.setBackgroundResource(R.mipmap.bg_title_year_end);
            currentFragment = mFragmentManager.findFragmentByTag("AiDrawTextToImageYearEndFragment");
            if (currentFragment == null) {
                currentFragment = AiDrawTextToImageYearEndFragment.newInstanceWithSamples(paintingType, paintingStyle);
            }
            transaction.replace(R.id.content_fl, currentFragment, "AiDrawTextToImageYearEndFragment");
        }
        transaction.commit();
    }

}
