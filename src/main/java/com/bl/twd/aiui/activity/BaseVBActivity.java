/*
 * Base screen that inflates its layout through ViewBinding, using the subclass's VB type argument,
 * and exposes it as binding until onDestroy clears it. onCreate inflates the layout, sets the
 * transparent status bar and optionally locks portrait, then calls initView and wires the back
 * button. The activity also serves as the progress dialog's cancel callback, with empty handlers
 * that subclasses may override, and offers runOnUiAndWait for blocking on UI-thread work.
 * Configuration handling keeps the system font scale while preserving the requested uiMode, and
 * density is rescaled with AutoSize.
 */
package com.bl.twd.aiui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.dialog.ProgressDialogHelper;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.InputMethodHelper;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.Utils;
import com.dylanc.viewbinding.ViewBindingUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;
import logging.core.util.Logger;

/**
 * 带有viewbinding的基类不再需要ButterKnife
 * 不要使用 ActionBar 和 Toolbar，自己使用 findViewByIds 去控制
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity implements ToastHelper, HandlerHost, InputMethodHelper, ProgressDialogHelper.ProgressCallback {

	/**
	 * 对话框
	 */
	protected ProgressDialogHelper dialog;
	protected VB binding;
	protected String title = "";

	protected abstract void initView();

	/**
	 * 设置是否锁定当前界面方向 为竖直，默认锁定
	 **/
	protected boolean shouldLockPortrait() {
		return true;
	}


	public String pageTag;

	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		// A null override is passed to super unchanged.
		if (overrideConfiguration != null) {
			// 1. 保存传入配置的 uiMode
			int uiMode = overrideConfiguration.uiMode;

			// 2. 使字体大小和显示比例跟系统保持一致
			overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());

			// 3.由于上一步修改了 uiMode ，这里 uiMode 需要设置回原来的值
			overrideConfiguration.uiMode = uiMode;
		}
		// 注意 4：必须调用 super 方法
		super.applyOverrideConfiguration(overrideConfiguration);
	}

	@Override
	public Resources getResources() {
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			// Same main-thread-only AutoSize conversion as getResources in BaseActivity, with a
			// 414 dp width-based design size.
			AutoSizeCompat.autoConvertDensity(super.getResources(), 414F, true);
		}

		return super.getResources();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		//用户更改设备的方向或可用键盘时调用此函数。
		super.onConfigurationChanged(newConfig);
		// 检查当前方向，如果为横向，则使用 autosize 适配屏幕。
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			AutoSize.autoConvertDensity(this, 414F, true);

		}

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// VB is resolved from the subclass's generic argument; if inflation throws, the error
			// is only logged, binding stays null, no content view is set, and init still runs.
			binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
			setContentView(binding.getRoot());
		} catch (Exception ex) {
			Logger.logError(ex.getMessage());
		}

		//Set whether the status bar is transparent and full screen
		Utils.setStatusBarFullTransparent(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 设置状态栏
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		/**
		 * 屏幕方向
		 */
		if (shouldLockPortrait()) {
			// Set before init, so initView runs with the orientation request already made;
			// subclasses return false from shouldLockPortrait to keep rotation.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//始终锁定竖向
		}
		init();
	}

	/*
	 * 初始化
	 */
	private void init() {
		// 初始化视图
		initView();
		// 初始化返回上一层图标跳转
		initBackButton();
	}

	private void onBackClicked(View v) {
		finish();
	}

	protected void initBackButton() {
		// Same back-button rule as BaseActivity: no m_back_iv view means no handler.
		View back = findViewById(R.id.m_back_iv);
		if (back != null) {
			//返回按钮查找
			back.setOnClickListener(this::onBackClicked);
		}
	}

	/**
	 * Empty by default; subclasses override these to react to the dialog, as BaseVBFfmpegActivity
	 * does for onCancelClick.
	 */
	@Override
	public void onCancelled() {

	}

	@Override
	public void onCancelClick() {

	}


	/**
	 * 沉浸式状态栏
	 * 修改状态栏字体颜色
	 */
	protected void applyImmersionBarWithView(View v, boolean fitsSystemWindows, boolean darkMode) {
		ImmersionBar.with(this)
				.titleBar(v)//传入view并状态栏就会贴着状态栏下边了
				.fitsSystemWindows(fitsSystemWindows)
				.keyboardEnable(fitsSystemWindows)
				.statusBarDarkFont(darkMode)
				.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
				.init();
	}

	protected void applyImmersionBarNoAnim(View v) {
		applyImmersionBarWithView(v, true, false);
	}

	protected void applyImmersionBarView(View v) {
		applyImmersionBarForView(v, false, false);
	}

	protected void applyImmersionBarForView(View v, boolean fitsSystemWindows, boolean darkMode) {
		ImmersionBar.with(this)
				.titleBarMarginTop(v)//传入view并内容就会贴着状态栏下边了
				.fitsSystemWindows(fitsSystemWindows)
				.keyboardEnable(fitsSystemWindows)
				.statusBarDarkFont(darkMode)
				.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
				.init();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isOutsideEditText(v, event)) {
				hideKeyboard(v);
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 在销毁时候释放 ViewBinding 引用
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the view references, so getBinding and getBinding2 return null from here on.
		binding = null;

	}

	protected void applyDefaultImmersionBar() {
		// No title view, fitting system windows, light status-bar text.
		applyImmersionBarWithView(null, true, false);
	}

	public boolean isDestroyedOrFinishing() {
		return isFinishing() || isDestroyed();
	}

	/**
	 * Runs callable on the UI thread and waits for its result, or null when it throws.
	 */
	protected <T> T runOnUiAndWait(Callable<T> callable) {
		FutureTask<T> task = new FutureTask<>(callable);
		// Activity.runOnUiThread runs the task at once when already on the UI thread, so calling
		// this from the UI thread does not block forever on get().
		runOnUiThread(task);
		try {
			// An exception from the callable arrives wrapped in ExecutionException and, like an
			// interruption, yields null, which the caller cannot tell apart from a callable that
			// returned null.
			return task.get();
		} catch (Exception e) {
			Logger.d("runOnUiAndWait failed: " + e);
			return null;
		}
	}


	/**
	 * 注意：当Activity被系统销毁并恢复时调用
	 */
	@Override
	protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		try {
			if (com.mingyang.common.CommonManager.getInstance().getSession() == null) {
				BaseApplication.getInstance2().restartApp();
			}
		} catch (Exception e) {
			BaseApplication.getInstance2().restartApp();
		}
	}


	public void showDialog(String titleSt) {
		// One dialog is created and reused, and its message is updated on every call. This activity
		// receives the cancel callbacks.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Checks destroyed as well as finishing, whereas BaseActivity checks only
				// finishing.
				if (isDestroyedOrFinishing()) {
					return;
				}
				if (dialog == null) {
					// This activity is passed as the ProgressCallback, so cancel events reach
					// onCancelled and onCancelClick.
					dialog = new ProgressDialogHelper(BaseVBActivity.this, titleSt, BaseVBActivity.this);
				}
				dialog.setMessage(titleSt);
				dialog.showDialog();
			}
		});

	}

	public void dismissDialog() {
		// Posts the dismiss to the UI thread; does nothing if showDialog never created a dialog.
		if (null != dialog) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
				}
			});
		}
	}

	public VB getBinding2() {
		return binding;
	}

	/**
	 * Returns the same field as getBinding2.
	 */
	public VB getBinding() {
		return binding;
	}

	public void ToastUtil(String msg) {
		showToast(msg);
	}


	protected void setTitleText(String title) {
		// The title is stored even when the layout has no m_title_tv.
		this.title = title;
		TextView m_title_tv = findViewById(R.id.m_title_tv);
		if (m_title_tv != null) {
			m_title_tv.setText(title);
		}
	}
}
