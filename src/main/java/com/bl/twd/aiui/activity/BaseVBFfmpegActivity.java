/*
 * Extends the ViewBinding base so that clicking cancel on the progress dialog also calls
 * cancelAll2 on the FFmpegTask held in ffmpeg; a null ffmpeg is skipped and exceptions are logged.
 */
package com.bl.twd.aiui.activity;

import androidx.viewbinding.ViewBinding;

import com.bl.twd.ffmpeg.FFmpegTask;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.InputMethodHelper;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.aiui.dialog.ProgressDialogHelper;
import logging.core.util.Logger;

public abstract class BaseVBFfmpegActivity<VB extends ViewBinding> extends BaseVBActivity<VB> implements ToastHelper, HandlerHost, InputMethodHelper, ProgressDialogHelper.ProgressCallback {


	protected FFmpegTask ffmpeg;

	@Override
	public void onCancelClick() {
		super.onCancelClick();

		Logger.log("onBackClick");

		if (null != ffmpeg) {
			try {
				ffmpeg.cancelAll2();
			} catch (Exception ex) {
				Logger.logException(ex);
			}
		}
	}

}
