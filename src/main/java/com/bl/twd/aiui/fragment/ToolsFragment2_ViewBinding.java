/*
 * Connects ToolsFragment2 to its layout: the constructor finds the title view and five
 * RecyclerViews by id under the given root and stores them in the fragment's fields. unbind clears
 * those fields and the kept target again.
 */
package com.bl.twd.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bl.twd.R;

public class ToolsFragment2_ViewBinding implements Unbinder {
	private ToolsFragment2 target;

	@UiThread
	public ToolsFragment2_ViewBinding(ToolsFragment2 target, View source) {
		this.target = target;

		// A required lookup fails with the quoted field name in its message if the id is absent,
		// and the typed form also checks that the view is a RecyclerView.
		target.mTitleView = Utils.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
		target.mTextToolMenuRv = Utils.findRequiredViewAsType(source, R.id.text_tool_menu_rv, "field 'mTextToolMenuRv'", RecyclerView.class);
		target.mImageToolMenuRv = Utils.findRequiredViewAsType(source, R.id.image_tool_menu_rv, "field 'mImageToolMenuRv'", RecyclerView.class);
		target.mVideoToolMenuRv = Utils.findRequiredViewAsType(source, R.id.video_tool_menu_rv, "field 'mVideoToolMenuRv'", RecyclerView.class);
		target.mAudioToolMenuRv = Utils.findRequiredViewAsType(source, R.id.audio_tool_menu_rv, "field 'mAudioToolMenuRv'", RecyclerView.class);
		target.mTweetToolMenuRv = Utils.findRequiredViewAsType(source, R.id.tweet_tool_menu_rv, "field 'mTweetToolMenuRv'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ToolsFragment2 target = this.target;
		// The target is cleared before the fields, so a second call to unbind throws instead of
		// running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleView = null;
		target.mTextToolMenuRv = null;
		target.mImageToolMenuRv = null;
		target.mVideoToolMenuRv = null;
		target.mAudioToolMenuRv = null;
		target.mTweetToolMenuRv = null;
	}
}
