/*
 * Base screen that subclasses extend by supplying a layout id and an initView step. onCreate sets
 * the layout, binds ButterKnife views and makes the status bar transparent, then runs initView
 * followed by back-button wiring, so initView can use the bound views. getResources rescales
 * density with AutoSize on the main thread, and a touch outside a text field hides the keyboard. A
 * single lazily built progress dialog is shown and dismissed through the UI thread, and onDestroy
 * unbinds the views bound in onCreate.
 */
package com.bl.twd.aiui.activity;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.dialog.ProgressDialogHelper;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.InputMethodHelper;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.mingyang.common.CommonManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

/**
 * 不要使用 ActionBar 和 Toolbar，自己使用 findViewByIds 去控制
 */
public abstract class BaseActivity extends AppCompatActivity implements ToastHelper, HandlerHost, InputMethodHelper {

	/**
	 * 对话框
	 */
	protected ProgressDialogHelper dialog;

	/**
	 * ButterKnife 控制器
	 */
	private Unbinder unbinder = null;

	/**
	 * init your state here
	 */
	protected abstract void initView();

	/**
	 * 设置当前激活视图布局
	 *
	 * @return 视图布局
	 */
	protected abstract int getLayoutId();


	/**
	 * 注意：当Activity被系统销毁并恢复时调用
	 */
	@Override
	protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// After process death the system recreates this activity, but the session in CommonManager may
		// be gone. A null session, or any exception while reading it, restarts the app instead of
		// resuming.
		try {
			if (CommonManager.getInstance().getSession() == null) {
				BaseApplication.getInstance2().restartApp();
			}
		} catch (Exception e) {
			BaseApplication.getInstance2().restartApp();
		}
	}

	@Override
	public Resources getResources() {
		// Only the main thread triggers the AutoSize density conversion (414 dp design size, based
		// on width); other threads get the resources unconverted.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			AutoSizeCompat.autoConvertDensity(super.getResources(), 414F, true);
		}
		return super.getResources();
	}

	/**
	 * @description: 设置是否锁定当前界面方向 为竖直，默认锁定
	 **/
	protected boolean shouldLockPortrait() {
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		//用户更改设备的方向或可用键盘时调用此函数。
		super.onConfigurationChanged(newConfig);
		// 检查当前方向，如果为横向，则使用 autosize 适配屏幕。
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape changes reapply the same 414 dp width-based conversion to this activity;
			// no extra conversion is done here for other orientations.
			AutoSize.autoConvertDensity(this, 414F, true);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * 绑定布局
		 */
		setContentView(getLayoutId());
		/**
		 * 绑定ButterKnife视图绑定框架
		 */
		unbinder = ButterKnife.bind(this);
		//Set whether the status bar is transparent and full screen
		Utils.setStatusBarFullTransparent(this);
		// The light status-bar and layout-fullscreen flags need API 23 (M), so older devices keep
		// only the transparent bar set just above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 设置状态栏
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		// Runs after setContentView and ButterKnife.bind, so initView and the back-button lookup
		// find the views of the inflated layout.
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// 初始化视图
		initView();
		// 初始化返回上一层图标跳转
		initBackButton();
	}

	/**
	 * 初始化返回上一层图标以及事件
	 */
	protected void initBackButton() {
		// A layout without an m_back_iv view gets no back handling; a view with that id finishes
		// the activity on click.
		View back = findViewById(R.id.m_back_iv);
		if (back != null) {
			//返回按钮查找
			back.setOnClickListener(this::onBackClicked);
		}
	}

	/**
	 * 返回监听事件
	 *
	 * @param v 当前视图之上的控件
	 */
	private void onBackClicked(View v) {
		finish();
	}

	/**
	 * 沉浸式状态栏
	 * 修改状态栏字体颜色
	 */
	protected void applyImmersionBar(View v, boolean fitsSystemWindows, boolean darkMode) {
		//在BaseActivity里初始化
		ImmersionBar.with(this)
				.titleBar(v)//传入view并状态栏就会贴着状态栏下边了
				.fitsSystemWindows(fitsSystemWindows)
				.keyboardEnable(fitsSystemWindows)
				.statusBarDarkFont(darkMode)
				.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
				.init();
	}

	protected void applyDefaultImmersionBar() {
		// No title view, fitting system windows with keyboard adjustment on, and light status-bar
		// text.
		applyImmersionBar(null, true, false);
	}

	protected void applyImmersionBarView(View v) {
		applyImmersionBarForView(v, false, false);
	}


	protected void applyImmersionBarForView(View v, boolean fitsSystemWindows, boolean darkMode) {
		//在BaseActivity里初始化
		ImmersionBar.with(this)
				.titleBarMarginTop(v)//传入view并内容就会贴着状态栏下边了
				.fitsSystemWindows(fitsSystemWindows)
				.keyboardEnable(fitsSystemWindows)
				.statusBarDarkFont(darkMode)
				.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
				.init();
	}

	protected void applyImmersionBarWithView(View v) {
		applyImmersionBar(v, true, false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only the start of a gesture is checked, and the event is always passed on to super, so
		// the tapped view still receives it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isOutsideEditText(v, event)){
				hideKeyboard(v);
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 在销毁时候关闭ButterKnife的相关配置
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//ButterKnife的解绑接口
		unbinder.unbind();

	}

	public boolean isDestroyedOrFinishing(){
		return  isFinishing() || isDestroyed();
	}

	protected void showSuccessToast(String content) {
		showToast(content);
	}

	/**
	 * Posted to the UI thread so it can be called from any thread; nothing is shown if the
	 * activity is finishing.
	 */
	public void showDialog(String titleSt) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()){
					// The dialog is built once with no-op cancel callbacks and then reused; the
					// titleSt given at construction matters only on the first call, since
					// setMessage below sets the text every time.
					if (dialog == null) {
						dialog = new ProgressDialogHelper(BaseActivity.this, titleSt, new ProgressDialogHelper.ProgressCallback() {
							@Override
							public void onCancelled() {
							}

							@Override
							public void onCancelClick() {
							}
						});
					}
					dialog.setMessage(titleSt);
					dialog.showDialog();
				}
			}
		});

	}

	public void dismissDialog() {
		// A call made before any showDialog has no dialog to dismiss and does nothing.
		if (null != dialog) {
			// Dismissal is skipped only once destroyed; while finishing the dialog is still
			// dismissed so its window is not leaked.
			if (isDestroyed()) return;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
				}
			});
		}
	}

	protected String title = "";

	protected void setTitleText(String title) {
		// The field keeps the title even when the layout has no m_title_tv view to show it.
		this.title = title;
		TextView m_title_tv = findViewById(R.id.m_title_tv);
		if (m_title_tv != null) {
			m_title_tv.setText(title);
		}
	}

}
