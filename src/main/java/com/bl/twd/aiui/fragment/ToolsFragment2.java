/*
 * Builds a tools screen of five icon grids (tweet, text, image, video and audio), each filled from
 * a DataManager list, where tapping an item opens a tool screen. onCreateView inflates the layout,
 * binds the view fields, registers the fragment with RxBus and then calls initMenus, which sets up
 * each grid in turn. Every grid gets its own ImageTextRVAdapter with the same item layout and a
 * four-column GridLayoutManager. A tap reads the TextBean at the tapped position and switches on
 * its id to pick the target activity; an id with no matching case does nothing. Several text items
 * instead go through startCreateActivity, which fills a Create2Activity intent from the cached
 * sort entry for a fixed prompt id.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.main.CheckWordsActivity;
import com.bl.twd.aiui.activity.main.Create2Activity;
import com.bl.twd.aiui.activity.main.OriginalActivity;
import com.bl.twd.aiui.activity.tools.AICopyWritingActivity;
import com.bl.twd.aiui.activity.tools.AIScriptActivity;
import com.bl.twd.aiui.activity.tools.ArticleSegmentationActivity;
import com.bl.twd.aiui.activity.tools.AudioFaceActivity;
import com.bl.twd.aiui.activity.tools.AudioFormatActivity;
import com.bl.twd.aiui.activity.tools.ChatTweetVBActivity;
import com.bl.twd.aiui.activity.tools.GraphicPictureActivity;
import com.bl.twd.aiui.activity.tools.MontageTweetActivity2;
import com.bl.twd.aiui.activity.tools.NovelFilmActivity;
import com.bl.twd.aiui.activity.tools.PictureGridCutActivity;
import com.bl.twd.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.twd.aiui.activity.tools.ScrollingTweetsActivity;
import com.bl.twd.aiui.activity.tools.VideoAudioExtractionActivity;
import com.bl.twd.aiui.activity.tools.VideoBackdropAddActivity;
import com.bl.twd.aiui.activity.tools.VideoCompressionActivity;
import com.bl.twd.aiui.activity.tools.VideoCoverActivity;
import com.bl.twd.aiui.activity.tools.VideoCutActivity;
import com.bl.twd.aiui.activity.tools.VideoFormatActivity;
import com.bl.twd.aiui.activity.tools.VideoPlaybackActivity;
import com.bl.twd.aiui.activity.tools.VideoRemoveAudioActivity;
import com.bl.twd.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.twd.aiui.activity.tools.VideoStitchingActivity;
import com.bl.twd.aiui.activity.tools.VideoTailorActivity;
import com.bl.twd.aiui.activity.tools.VideoVariableSpeedActivity;
import com.bl.twd.aiui.adapter.recyclerview.ImageTextRVAdapter;
import com.bl.twd.aiui.extract.ExtractCopyActivity;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.SortInfo;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.data.DataManager;
import com.bl.twd.utils.UmengUtil;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.List;
import logging.core.util.Logger;


public class ToolsFragment2 extends BaseLazyFragment {

	/**
	 * These fields are filled by ButterKnife.bind in onCreateView through
	 * ToolsFragment2_ViewBinding, so they are null before that call and again after the binding's
	 * unbind runs.
	 */
	@BindView(R.id.title_view)
	View mTitleView;
	@BindView(R.id.text_tool_menu_rv)
	RecyclerView mTextToolMenuRv;
	@BindView(R.id.image_tool_menu_rv)
	RecyclerView mImageToolMenuRv;
	@BindView(R.id.video_tool_menu_rv)
	RecyclerView mVideoToolMenuRv;
	@BindView(R.id.audio_tool_menu_rv)
	RecyclerView mAudioToolMenuRv;
	@BindView(R.id.tweet_tool_menu_rv)
	RecyclerView mTweetToolMenuRv;
	/**
	 * Each grid has its own adapter, kept as a field so that its click listener can read the
	 * tapped item back from that same adapter by position.
	 */
	private ImageTextRVAdapter textToolAdapter;
	private ImageTextRVAdapter audioToolAdapter;
	private ImageTextRVAdapter videoToolAdapter;
	private ImageTextRVAdapter imageToolAdapter;
	private ImageTextRVAdapter tweetToolAdapter;

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tools2, null);
		// Binding has to happen before initMenus, because every init method calls setAdapter on a
		// bound RecyclerView field and would hit a null reference otherwise.
		ButterKnife.bind(this, view);
		RxBus.get().register(this);
		initMenus();
		return view;
	}


	private void initMenus() {
		applyImmersionBar(mTitleView);
		initTweetMenu();
		initTextMenu();
		initImageMenu();
		initVideoMenu();
		initAudioMenu();
	}

	/**
	 * The video grid is fed by DataManager.getVideoTools, and the tapped item's title is logged
	 * before dispatch.
	 */
	private void initVideoMenu() {
		videoToolAdapter = new ImageTextRVAdapter(R.layout.item_home_hot_menu);
		videoToolAdapter.setNewInstance(DataManager.getInstance().getVideoTools());
		videoToolAdapter.setOnItemClickListener((adapter, view, position) -> {
			TextBean menu = videoToolAdapter.getItem(position);
			Logger.d(menu.title);
			// Only menu.id decides the target, so the order of the cases doesn't matter; for
			// example an item with id 13 opens VideoCompressionActivity and id 2 opens
			// VideoStitchingActivity, wherever the item sits in the list.
			switch (menu.id) {
				case 1:
					startActivity(new Intent(requireContext(), VideoCutActivity.class));
					break;
				case 13:
					startActivity(new Intent(requireContext(), VideoCompressionActivity.class));
					break;
				case 3:
					startActivity(new Intent(requireContext(), VideoVariableSpeedActivity.class));
					break;
				case 4:
					startActivity(new Intent(requireContext(), VideoCoverActivity.class));
					break;
				case 5:
					startActivity(new Intent(requireContext(), VideoFormatActivity.class));
					break;
				case 6:
					startActivity(new Intent(requireContext(), VideoRemoveAudioActivity.class));
					break;
				case 7:
					startActivity(new Intent(requireContext(), VideoTailorActivity.class));
					break;
				case 8:
					startActivity(new Intent(requireContext(), RemoveWatermarkFromLinkActivity.class));
					break;
				case 9:
					startActivity(new Intent(requireContext(), VideoRemoveSubtitlesActivity.class));
					break;
				case 12:
					startActivity(new Intent(requireContext(), VideoPlaybackActivity.class));
					break;
				case 2:
					startActivity(new Intent(requireContext(), VideoStitchingActivity.class));
					break;
				case 10:
					startActivity(new Intent(requireContext(), MontageTweetActivity2.class));
					break;
				case 11:
					startActivity(new Intent(requireContext(), VideoBackdropAddActivity.class));
					break;
			}
		});
		mVideoToolMenuRv.setAdapter(videoToolAdapter);
		// With four columns, a list of 13 items would lay out as four rows, the last one holding a
		// single item.
		mVideoToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
	}

	// Opens the creation page for the cached sort entry with the given id
	private void startCreateActivity(String clickTypeId, boolean isPlate) {
		Intent intent = new Intent();
		// The lookup is by prompt id string, and the title, promptId and creaters extras all come
		// from this entry, so the entry must already be in MaterialCache when the tap happens.
		SortInfo sortInfo = MaterialCache.getInstance().getSortInfoByPromptId(clickTypeId);
		intent.setClass(getActivity(), Create2Activity.class);
		intent.putExtra("title", sortInfo.title);
		intent.putExtra("promptId", sortInfo.promptId);
		intent.putExtra("isShowPlate", isPlate);
		// putExtra takes a Serializable here, so the cast succeeds only if the runtime list type
		// implements Serializable; creaters is always put, while examples below is added only when
		// non-null, so the receiver then finds that key absent rather than null.
		intent.putExtra("creaters", (Serializable) sortInfo.creaters);
		List<ExampleBean> example = sortInfo.example;
		if (example != null) {
			intent.putExtra("examples", (Serializable) example);
		}
		//运营数据统计
		UmengUtil.enterEvent("工具页", sortInfo.title);
		startActivity(intent);
	}

	/**
	 * The tweet grid is fed by DataManager.getTweetTypes, and ids 1 to 4 each open one screen.
	 */
	private void initTweetMenu() {
		tweetToolAdapter = new ImageTextRVAdapter(R.layout.item_home_hot_menu);
		tweetToolAdapter.setNewInstance(DataManager.getInstance().getTweetTypes());
		tweetToolAdapter.setOnItemClickListener((adapter, view, position) -> {
			TextBean menu = tweetToolAdapter.getItem(position);
			switch (menu.id) {
				case 1:
					// This is the only tweet entry that carries an extra: the int value 1 under
					// "key" for NovelFilmActivity.
					Intent intent = new Intent(getActivity(), NovelFilmActivity.class);
					intent.putExtra("key", 1);
					startActivity(intent);
					break;
				case 2:
					startActivity(new Intent(requireContext(), ChatTweetVBActivity.class));
					break;
				case 3:
					startActivity(new Intent(requireContext(), ScrollingTweetsActivity.class));
					break;
				case 4:
					startActivity(new Intent(requireContext(), GraphicPictureActivity.class));
					break;
			}
		});
		mTweetToolMenuRv.setAdapter(tweetToolAdapter);
		mTweetToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
	}

	/**
	 * The image grid is fed by getCoverTemplates; id 2 goes through PictureGridCutActivity's own
	 * static start method instead of a plain intent.
	 */
	private void initImageMenu() {
		imageToolAdapter = new ImageTextRVAdapter(R.layout.item_home_hot_menu);
		imageToolAdapter.setNewInstance(DataManager.getInstance().getCoverTemplates());
		imageToolAdapter.setOnItemClickListener((adapter, view, position) -> {
			TextBean menu = imageToolAdapter.getItem(position);
			switch (menu.id) {
				case 1:
					startActivity(new Intent(requireContext(), AudioFaceActivity.class));
					break;
				case 2:
					PictureGridCutActivity.start(getActivity());
					break;
			}
		});
		mImageToolMenuRv.setAdapter(imageToolAdapter);
		mImageToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
	}

	/**
	 * The text grid mixes direct activity launches with create-page entries; an item whose id has
	 * no case, such as 3, does nothing when tapped.
	 */
	private void initTextMenu() {
		textToolAdapter = new ImageTextRVAdapter(R.layout.item_home_hot_menu);
		textToolAdapter.setNewInstance(DataManager.getInstance().getCreativeTools());
		textToolAdapter.setOnItemClickListener((adapter, view, position) -> {
			TextBean menu = textToolAdapter.getItem(position);
			switch (menu.id) {
				case 1:
					AIScriptActivity.start(getActivity());
					break;
				case 2:
					startActivity(new Intent(requireContext(), OriginalActivity.class));
					break;
				case 4:
					startActivity(new Intent(requireContext(), CheckWordsActivity.class));
					break;
				case 5:
					startActivity(new Intent(requireContext(), ExtractCopyActivity.class));
					break;
				case 6:
					startActivity(new Intent(requireContext(), ArticleSegmentationActivity.class));
					break;
				case 8:
					// Ids 7 to 12 map to fixed prompt id strings passed to startCreateActivity,
					// all with the plate flag off; for example id 8 looks up the cached entry for
					// "59".
					startCreateActivity("59", false);
					break;
				case 7:
					startCreateActivity("58", false);
					break;
				case 9:
					startCreateActivity("66", false);
					break;
				case 10:
					startCreateActivity("74", false);
					break;
				case 11:
					startCreateActivity("260", false);
					break;
				case 12:
					startCreateActivity("127", false);
					break;
				case 13:
					startActivity(new Intent(requireContext(), AICopyWritingActivity.class));
					break;
			}
		});
		mTextToolMenuRv.setAdapter(textToolAdapter);
		mTextToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
	}

	/**
	 * The audio grid logs the tapped title just as the video grid does, and handles ids 1 and 2
	 * only.
	 */
	private void initAudioMenu() {
		audioToolAdapter = new ImageTextRVAdapter(R.layout.item_home_hot_menu);
		audioToolAdapter.setNewInstance(DataManager.getInstance().getAudioTools());
		audioToolAdapter.setOnItemClickListener((adapter, view, position) -> {
			TextBean menu = audioToolAdapter.getItem(position);
			Logger.d(menu.title);
			switch (menu.id) {
				case 1:
					startActivity(new Intent(requireContext(), VideoAudioExtractionActivity.class));
					break;
				case 2:
					startActivity(new Intent(requireContext(), AudioFormatActivity.class));
					break;
			}
		});
		mAudioToolMenuRv.setAdapter(audioToolAdapter);
		mAudioToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
	}
}
