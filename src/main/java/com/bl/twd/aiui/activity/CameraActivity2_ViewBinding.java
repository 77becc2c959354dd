/*
 * Binds CameraActivity2's six view fields from the layout and routes clicks on its five buttons to
 * onViewClicked, then undoes all of this in unbind. The one-argument constructor binds against the
 * activity's decor view. Each button gets a ButterKnife DebouncingOnClickListener that forwards
 * the clicked view, so onViewClicked can switch on its id. The binding keeps the five button views
 * only so unbind can detach their listeners. unbind can run once, and a second call throws
 * IllegalStateException.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class CameraActivity2_ViewBinding implements Unbinder {
    private CameraActivity2 target;

    /**
     * Kept only so that unbind can remove each button's click listener.
     */
    private View albumButtonView;
    private View takePhotoView;
    private View lightButtonView;
    private View cancelButtonView;
    private View sureButtonView;

    @UiThread
    public CameraActivity2_ViewBinding(CameraActivity2 activity) {
        // The decor view is used as the root, so lookups search the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        CameraActivity2 target = this.target;
        // target set to null marks the bindings as cleared, which makes a repeated unbind fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so they no longer point at the layout.
        target.mPreviewLayout = null;
        target.mAlbumIv = null;
        target.mTakePhotoIv = null;
        target.mLightIv = null;
        target.mCancleIv = null;
        target.mSureIv = null;

        // Removes each listener before dropping the view reference, so a later click no longer
        // reaches onViewClicked.
        albumButtonView.setOnClickListener(null);
        albumButtonView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        lightButtonView.setOnClickListener(null);
        lightButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
    }

    @UiThread
    public CameraActivity2_ViewBinding(final CameraActivity2 activity, View view) {
        this.target = activity;
        // ButterKnife throws if the id is absent or the view has the wrong type, and the
        // description string names the field in that error.
        activity.mPreviewLayout = Utils.findRequiredViewAsType(view, R.id.camera_preview_layout, "field 'mPreviewLayout'", FrameLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.album_button, "field 'mAlbumIv' and method 'onViewClicked'");
        activity.mAlbumIv = Utils.castView(view2, R.id.album_button, "field 'mAlbumIv'", ImageView.class);
        this.albumButtonView = view2;
        // The debouncing listener passes the clicked view to doClick, and onViewClicked picks its
        // branch from that view's id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.take_photo_button, "field 'mTakePhotoIv' and method 'onViewClicked'");
        activity.mTakePhotoIv = Utils.castView(view3, R.id.take_photo_button, "field 'mTakePhotoIv'", ImageView.class);
        this.takePhotoView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.light_button, "field 'mLightIv' and method 'onViewClicked'");
        activity.mLightIv = Utils.castView(view4, R.id.light_button, "field 'mLightIv'", ImageView.class);
        this.lightButtonView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.m_cancle_iv, "field 'mCancleIv' and method 'onViewClicked'");
        activity.mCancleIv = Utils.castView(view5, R.id.m_cancle_iv, "field 'mCancleIv'", ImageView.class);
        this.cancelButtonView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.m_sure_iv, "field 'mSureIv' and method 'onViewClicked'");
        activity.mSureIv = Utils.castView(view6, R.id.m_sure_iv, "field 'mSureIv'", ImageView.class);
        this.sureButtonView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                activity.onViewClicked(p0);
            }
        });
    }
}
