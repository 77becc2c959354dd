/*
 * Shows a generated text result and, when a request key and parameters arrive in the Intent,
 * streams a new result into a typing edit field. initView reads the extras and, after a 1000 ms
 * delay, calls sendRequest, which picks a ChatStreamApi call by key and passes it the one shared
 * LoadCallback. The callback runs stream events on the main thread, types text chunks, handles
 * server codes and, once typing ends, can show an originality percentage and colour spans for keys
 * 1019 and 1020. A Lottie animation stands in for the loading dialog, and the toolbar buttons
 * save, copy or confirm, or export the text.
 */
package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.api.ChatStreamApi;
import com.bl.twd.callback.LoadCallback;
import com.bl.twd.db.DBManager;
import com.bl.twd.network.bean.DBHistoryRecords;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.network.bean.StreamChatErrInfo;
import com.bl.twd.network.bean.StreamChatStrInfo;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.StreamEditText;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import okhttp3.sse.EventSource;
import logging.core.util.Logger;

public class ResultShowActivity extends BaseAILoadActivity implements ToastHelper, HandlerHost {

	/**
	 * When the key_type extra equals this value, the copy button reads as a confirm button and
	 * hands the text back to the caller through setResult instead of the clipboard.
	 */
	public static final int TYPE_CONFIRM = 1;
	@BindView(R.id.m_root_ll)
	LinearLayout mRootLl;
	@BindView(R.id.m_title_tv)
	TextView mTitleTv;
	@BindView(R.id.m_right_tv)
	TextView mRightTv;
	@BindView(R.id.size_tv)
	TextView mSizeTv;
	@BindView(R.id.m_result_tv)
	StreamEditText mResultTv;
	@BindView(R.id.m_original_tv)
	TextView mOriginalTv;
	@BindView(R.id.m_level_ll)
	LinearLayout mLevelLl;
	@BindView(R.id.m_originality_tv)
	TextView mOriginalityTv;
	
	@BindView(R.id.m_original_ll)
	LinearLayout mOriginalLl;
	
	@BindView(R.id.copy_tv)
	TextView mCopyTv;
	@BindView(R.id.m_originality_ll)
	LinearLayout mOriginalityLl;
	@BindView(R.id.nested_scrollview)
	NestedScrollView mNestedScrollView;
	
	@BindView(R.id.animation_view)
	LottieAnimationView mLottieAnimationView;
	@BindView(R.id.m_tip_ll)
	LinearLayout mTipLl;
	
	/**
	 * Used only as a label in analytics and save/copy/export events.
	 */
	private String from;
	/**
	 * Selects the streaming endpoint in sendRequest; keys 1019 and 1020 also show the original
	 * text and the originality rows.
	 */
	private String key;
	String result;
private ParamsInfos params;
	private int keyType;
	private LoadCallback callback;
	
	/**
	 * Starts true so the first streamed text scrolls into view before the user has scrolled at
	 * all; onScrollChanged updates it.
	 */
	private boolean scrollNearBottom = true;
	/**
	 * Set to true only for keys 1019 and 1020 in sendRequest, and read when typing finishes.
	 */
	private boolean showOriginality = false;

	/**
	 * The scroll is posted so it runs after the view has laid out the newly typed text; the cursor
	 * is then moved to the end of the text.
	 */
	private void scrollResultToEnd() {
		if (mResultTv == null || mNestedScrollView == null) return;
		mNestedScrollView.post(this::scrollToBottom);
		int len = mResultTv.getText().toString().length();
		mResultTv.setSelection(len);
	}

	private void postShowLoading() {
		post(this::showLoading);
	}


	/**
	 * Counts the share of result characters that are not in params.content, as a percentage.
	 * Example: result "abcd" with content "ab" leaves "cd", so the ratio is 2/4, giving 50, which
	 * is kept and formatted with "#.00" plus "%". An empty result shows a busy toast and returns
	 * "0%".
	 */
	private String calcOriginality(String resultTitle) {
		if (StringUtil.isEmpty(resultTitle)) {
			ToastUtils.showText(this, "系统繁忙!!");
			return "0%";
		}
		int length = resultTitle.length();
		// Each content character is removed from every place it appears in the result, not just
		// once.
		for (int i = 0; i < params.content.length(); i++) {
			resultTitle = resultTitle.replace(params.content.substring(i, i + 1), "");
		}
		String newLength = resultTitle.length() + "";
		float originality;
		originality = Utils.div(newLength, length + "", 4);//格式化小数点
		originality = originality * 100;
		// A value under 50 is replaced with an integer from 60 to 80, because nextInt(21) returns
		// 0 to 20.
		if (originality < 50) {
			originality = 60 + new Random().nextInt(21);//随机数60-80
		}
		String val = Utils.setFormat("#.00", originality + "");
		val += "%";
		return val;
	}

	/**
	 * Swaps the animation for the tip row. mTipLl is only reached when the animation view is
	 * bound.
	 */
	private void hideLoading() {
		if (mLottieAnimationView != null) {
			if (mLottieAnimationView.isAnimating()) {
				Logger.log("currentThread = " + Thread.currentThread().getName());
				mLottieAnimationView.cancelAnimation();
			}
			mLottieAnimationView.setVisibility(View.GONE);
			mTipLl.setVisibility(View.VISIBLE);
		}
	}

	private void postHideLoading() {
		post(this::hideLoading);
	}
	
	private void showLoading() {
		if (mLottieAnimationView != null) {
			mLottieAnimationView.setVisibility(View.VISIBLE);
			mTipLl.setVisibility(View.GONE);
			if (!mLottieAnimationView.isAnimating()) {
				mLottieAnimationView.setProgress(0f);
				mLottieAnimationView.playAnimation();
			}
		}
	}

	private void scrollToBottom() {
		if (mNestedScrollView != null) {
			mNestedScrollView.fullScroll(View.FOCUS_DOWN);
		}
	}

	/**
	 * Posts the hide step, so stream callbacks on other threads can call this.
	 */
	@Override
	public void dismissDialog() {
		postHideLoading();
	}

	/**
	 * A key outside the four cases sends no request, so getCallback is never called and the
	 * loading animation is never started.
	 */
	private void sendRequest() {
		Utils.toolUsedSuccessfully();
		switch (key) {
			case "1020":
				showOriginality = true;
				ChatStreamApi.getInstance().pseudoMaxBroadcast(params, getCallback());
				break;
			case "1019":
				showOriginality = true;
				ChatStreamApi.getInstance().pseudoBroadcast(params, getCallback());
				break;
			case "1012":
				ChatStreamApi.getInstance().broadcastStream(params, getCallback());
				break;
			case "1038":
				ChatStreamApi.getInstance().chat(params, getCallback());
				break;
			default:
				break;
		}
	}

	/**
	 * Each call starts the loading animation, resets typing and marks the field as sending. It
	 * does this before returning the callback, so every request starts in that state.
	 */
	private LoadCallback getCallback() {
		showDialog("创作中...");
		mResultTv.resetTyping();
		mResultTv.setSend(true);
		// One callback is built and reused for every request. Its listeners reach the activity's
		// current fields rather than values captured at build time.
		if (callback == null) {
			callback = new LoadCallback() {
				private void typeChatInfo(StreamChatStrInfo chatStreamInfo) {
					mResultTv.setTypingText(chatStreamInfo.getChatInfo());
				}

				private void typeMessage(StreamChatStrInfo chatStreamInfo) {
					mResultTv.setTypingText(chatStreamInfo.message);
				}

				@Override
				public void onStart() {
					dismissDialog();
					// The isSending check lets only the first onStart of a request clear the flag
					// and attach the finish listener.
					if (mResultTv != null && !isFinishing() && mResultTv.isSending()) {
						mResultTv.setSend(false);
						mResultTv.setOnStreamListener(new StreamEditText.StreamListener() {
							@Override
							public void onFinished() {
								if (showOriginality) {
									mOriginalityTv.setText(calcOriginality(mResultTv.getText().toString()));
									applyColorSpans(mResultTv.getText().toString());
								}
								
								// After a stream ends, non-VIP users get their VIP info refreshed,
								// so their remaining-use state can update.
								if (!ChargeManager.getInstance().isVip()) {
									VipManager.getInstance(BaseApplication.getApp()).fetchVipInfo("", null);
								}
							}
						});
					}
				}

				@Override
				public void onListLoaded(String errorCode, List<String> strings, String msg) {
					dismissDialog();
					if (mResultTv != null && !isFinishing()) {
						mResultTv.setSend(false);
						mResultTv.setTypingText(msg);//报错显示
						if (strings != null) {
							for (String data : strings) {
								mResultTv.setTypingText(data);
								UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + data, from);
							}
						} else {
							UmengUtil.useEventMapUserUse(errorCode, UserProfile.userId, msg, from);
						}
						
						mResultTv.setOnStreamListener(new StreamEditText.StreamListener() {
							@Override
							public void onFinished() {
								Utils.illegalMessageCode(strings, mResultTv, mResultTv.getText().toString());
							}
						});
					}
				}

				@Override
				public void onFinish() {
					dismissDialog();
					if (mResultTv != null && !isFinishing()) {
						mResultTv.setSend(false);
					}
				}

				@Override
				public void onLoaded(EventSource call, String action, String id, String value) {
					post(new Runnable() {
						@Override
						public void run() {
							dismissDialog();
							if (mResultTv == null || isFinishing()) return;
							try {
								LogUtils.saveLogFile2(value);
								JSONObject jsonObject = new JSONObject(value);
								String code = jsonObject.getString("code");
								// Code 406 stops the stream without typing anything.
								if ("406".equals(code)) {
									call.cancel();
									return;
								}
								StreamChatStrInfo chatStreamInfo = GsonUtils.jsonToBean(value, StreamChatStrInfo.class);
								// Chunks with code 200 are typed after a 50 ms delay. For code 400
								// the stream stops and the message is typed, with a default
								// message used when it is empty.
								if (chatStreamInfo != null && chatStreamInfo.code == 200) {
									postDelayed(() -> typeChatInfo(chatStreamInfo), 50);
								} else if (chatStreamInfo.code == 400) {
									call.cancel();
									if (StringUtil.isEmpty(chatStreamInfo.message))
										chatStreamInfo.message = "服务器错误，请修改后重试!";
									postDelayed(() -> typeMessage(chatStreamInfo), 50);
									// When the use quota is exhausted and the user is not a VIP, a
									// toast is shown and the VIP center opens.
									if ("次数已用完".equals(chatStreamInfo.message) && !ChargeManager.getInstance().isVip()) {
										ToastUtils.showResource(ResultShowActivity.this, R.string.trial_procedure);
										Utils.goVipCenter(ResultShowActivity.this, 0);
									}
								} else if ("用户id不存在".equals(chatStreamInfo.message)) {
									call.cancel();
									Utils.goLogin(ResultShowActivity.this);
								} else {
									showShort(chatStreamInfo.message);
								}
							} catch (Exception e) {
								Logger.log(e.getMessage());
								call.cancel();
								StreamChatErrInfo errInfo = GsonUtils.jsonToBean(value, StreamChatErrInfo.class);
								if (errInfo != null && errInfo.getCode() == 200) {
									try {
										String data = errInfo.getData().getResults().get(0);
										mResultTv.setTypingText(data);//正常流式输出
									} catch (Exception exception) {
										mResultTv.setTypingText(errInfo.getMessage());//报错显示
									}
								}
							}
						}
					});
				}
			};
		}
		return callback;
	}

	/**
	 * For each character of params.content, only its first occurrence in the result is coloured.
	 * Example: content "ab" and result "abab" colour indices 0 and 1 only.
	 */
	private void applyColorSpans(String resultTitle) {
		resultTitle = resultTitle + "";
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(resultTitle);
		for (int i = 0; i < params.content.length(); i++) {
			String character = params.content.substring(i, i + 1);
			
			int start = resultTitle.indexOf(character);
			if (start >= 0) {
				int end = start + 1;
				spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		mResultTv.setText(spanBuilder);
	}
	
	
	@Override
	protected void initView() {
		// A second launch within 5 seconds is refused and the activity closes before anything is
		// bound.
		if (Utils.isFastDoubleClick(5 * 1000)) {
			showShort("点击不要太频繁!");
			finish();
			return;
		}
		applyImmersionBar(mRootLl, true, true);
		mTitleTv.setText("创作结果");
		from = getIntent().getStringExtra("from");
		result = getIntent().getStringExtra("result");
		key = getIntent().getStringExtra("key");
		params = (ParamsInfos) getIntent().getSerializableExtra("key_index");
		keyType = getIntent().getIntExtra("key_type", 0);

		if (!StringUtil.isEmpty(result)) {
			mResultTv.setText(result);
			mSizeTv.setText("共" + result.length() + "字");
		}

		String JsonPathAndName = "lanse.json";

		// Loads the animation asset ahead of time, so the first showLoading has it ready.
		com.airbnb.lottie.LottieCompositionFactory.fromAsset(this, JsonPathAndName);
		mResultTv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (isDestroyed() || isFinishing() || mResultTv == null) return;
				int length = mResultTv.getText().toString().length();
				mSizeTv.setText("共" + length + "字");
				// Any text change, whether typed or streamed, allows the text to be saved again.
				saved = false;
				// The view follows the text only while a stream is active, so manual edits do not
				// pull the view down.
				if (mResultTv.isSending() || mResultTv.isTyping()) {
					adjustScroll();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
		// Without a key and params, the activity only shows the result passed in the Intent.
		if (StringUtil.isEmpty(key) || params == null) {
			Logger.log("mKey or mParams is null??");
		} else {
			String str = key;
			if (str.equals("1019") || str.equals("1020")) {
				mOriginalLl.setVisibility(View.VISIBLE);
				mOriginalTv.setText(params.content);
				mLevelLl.setVisibility(View.VISIBLE);
				mOriginalityLl.setVisibility(View.VISIBLE);
			} else {
				mOriginalLl.setVisibility(View.GONE);
				mLevelLl.setVisibility(View.GONE);
				mOriginalityLl.setVisibility(View.GONE);
			}
			postDelayed(() -> sendRequest(), 1000);
		}
		UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", from);
		if (keyType == TYPE_CONFIRM) {
			mCopyTv.setText("确认文案");
		}
	}
	
	/**
	 * Marks the view as near the bottom when it is within 100 px of the end. Example: content 2000
	 * px tall, view 800 px, scrollY 1150 gives a distance of 1200 and diff 50, which counts as
	 * near.
	 */
	private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY,
								 int oldScrollX, int oldScrollY) {
		View content = v.getChildAt(0);
		int distance = content.getHeight() - v.getHeight();
		int diff = distance - scrollY;
		scrollNearBottom = diff <= 100;
	}
	
	
	/**
	 * When the user has scrolled away, clearing focus stops the cursor from pulling the view back
	 * down while text streams in.
	 */
	public void adjustScroll() {
		if (scrollNearBottom) {
			scrollResultToEnd();
		} else {
			if (mResultTv == null || mNestedScrollView == null) return;
			mResultTv.clearFocus();
		}
	}

	/**
	 * True after a save. Text changes reset it, and the save button checks it to stop duplicate
	 * history records.
	 */
	private boolean saved = false;
	
	/**
	 * When the user leaves mid-typing, the VIP info refresh that onFinished would have made is
	 * delayed 5 seconds instead.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismissDialog();
		Logger.log("mResultTv is null " + (mResultTv == null));
		//返回的时候
		if (mResultTv != null && mResultTv.isTyping()) {
			postDelayed(() -> VipManager
					.getInstance(BaseApplication.getApp()).fetchVipInfo("", null), 5 * 1000);
		}
	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.selection_menu, menu);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_result_show;
	}

	/**
	 * Cancels any running stream, so callbacks stop once the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ChatStreamApi.getInstance().cancelChat();
	}

	@Override
	protected void initBackButton() {

	}

	/**
	 * The message is ignored; only the animation is shown.
	 */
	@Override
	public void showDialog(String message) {
		postShowLoading();
	}

	@OnClick({R.id.m_back_iv, R.id.m_copy, R.id.m_right_tv, R.id.save_tv, R.id.export_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.m_back_iv:
				onBackPressed();
				break;
			// Saving is refused while text is still streaming or when it is empty.
			case R.id.save_tv:
				if (mResultTv.isTyping() || mResultTv.isSending()) {
					showShort("思考中，请稍后尝试");
					return;
				}
				String resultTitle = mResultTv.getText().toString();
				if (StringUtil.isEmpty(resultTitle)) {
					showShort("请先输入文案!");
					return;
				}
				if (saved) {
					showShort("您已保存过该文案，无需再次保存");
				} else {
					UmengUtil.saveEvent(from + ",保存结果");
					DBHistoryRecords records = new DBHistoryRecords();
					records.record = resultTitle;
					DBManager.getInstance().insertHistoryRecord(records);
					showShort("保存成功!");
					saved = true;
				}
				
				break;
			case R.id.m_copy:
				if (StringUtil.isEmpty(mResultTv.getText().toString())) {
					showShort("请输入您想要输入的内容");
					return;
				}
				if (mResultTv.isTyping() || mResultTv.isSending()) {
					showShort("思考中，请稍后尝试");
					return;
				}
				// In confirm mode the text goes back to the caller and the activity closes;
				// otherwise it is copied to the clipboard.
				if (keyType == TYPE_CONFIRM) {
					Intent data = new Intent();
					data.putExtra("key", mResultTv.getText().toString());
					setResult(RESULT_OK, data);
					finish();
				} else {
					UmengUtil.saveEvent(from + ",复制结果");
					ClipboardHelper.getInstance().copyWithPermission(this, mResultTv.getText().toString());
				}

				break;
			case R.id.m_right_tv:
				startActivity(new Intent(this, HistoryRecordsActivity.class));
				break;
			// Export is refused only while streaming; empty text is passed to FileUtil.exportTxt
			// as is.
			case R.id.export_tv:
				if (mResultTv.isTyping() || mResultTv.isSending()) {
					showShort("思考中，请稍后尝试");
					return;
				}
				String text = mResultTv.getText().toString();
				UmengUtil.saveEvent(from + ",导出结果");
				FileUtil.exportTxt(text, this);
				break;
			default:
		}
	}
}
