/*
 * Shows a text editor for checking a passage for sensitive words, prefilled from the "input"
 * intent extra, with a live "n/4500" character counter. Pressing the check button reads the editor
 * into inputText and, inside the onEmpty callback of Utils.userTools, shows a loading dialog and
 * calls SensitivityCheckUtils.tweetSensitivityCheck2, whose callback reports the first matched
 * word or "无敏感词". A second result path, checkText, stores the matched words and posts code 1000,
 * 2000 or 3000 to messageHandler. The handler shows a toast and, for matches, recolours and
 * underlines them in the editor. inputText and sensitiveWords are shared by these paths, so
 * highlighting uses whatever text and list were last stored.
 */
package com.bl.twd.aiui.activity.main;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.TextCheckListener;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CheckWordsActivity extends BaseActivity implements TextCheckListener {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;

    private final String pageTitle = "敏感词检测";
    // 敏感词集合
    List<String> sensitiveWords = new ArrayList<>();
    // 输入的文字
    String inputText;

    // 请求结果回调
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops results that arrive after finish() so no toast or editor update targets a
            // closing screen.
            if (isFinishing()) return false;

            if (msg.what == 1000) {// 空结果
                ToastUtils.show(CheckWordsActivity.this, "未检测到敏感词汇!");

            } else if (msg.what == 2000) {// 匹配到了数据

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(inputText);

                for (int i = 0; i < sensitiveWords.size(); i++) {
                    // '&' is removed from each word before searching; e.g. "ab&c" becomes "abc",
                    // which in inputText "xabcx" gives beginIndex 1 and length 3, so the spans
                    // cover 1 to 4. Only the first occurrence of each word is marked, and words
                    // not found give -1 and are skipped.
                    int beginIndex = inputText.indexOf(sensitiveWords.get(i).replaceAll("&", ""));
                    int length = sensitiveWords.get(i).replaceAll("&", "").length();

                    if (beginIndex >= 0) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F4496D"));
                        // 给输入框文类似变色
                        spannableStringBuilder.setSpan(foregroundColorSpan, beginIndex, (beginIndex + length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 添加下划线
                        spannableStringBuilder.setSpan(new UnderlineSpan(), beginIndex,
                                (beginIndex + length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }
                mInputEt.setMovementMethod(LinkMovementMethod.getInstance());
                // Replaces the editor content with the styled copy of inputText, so any edits made
                // after inputText was captured are overwritten.
                mInputEt.setText(spannableStringBuilder);

                ToastUtils.show(CheckWordsActivity.this, "检测到敏感词汇!");


            } else if (msg.what == 3000) {// 请求失败
                ToastUtils.show(CheckWordsActivity.this, "检测失败,请重试或者联系客服");

            }
            return false;
        }
    });

    /**
     * Maps a result type to handler codes: 0 means no words, 1 means matches in the given list,
     * and any other value means failure. The loading dialog is dismissed first in every case.
     */
    @Override
    public void checkText(int type, List<String> sensitiveWords, String msg) {
        // 关闭加载中的对话框
        dismissDialog();

        if (type == 0) {
            // 空集合
            messageHandler.sendEmptyMessage(1000);

        } else if (type == 1) {
            // 匹配到了敏感词
            this.sensitiveWords = sensitiveWords;
            messageHandler.sendEmptyMessage(2000);
        } else {
            // 请求失败
            messageHandler.sendEmptyMessage(3000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_words;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText(pageTitle);

        // 获取上一个界面传递过来的文字
        inputText = getIntent().getStringExtra("input");

        // The counter is only seeded when text arrives; otherwise it keeps the layout's text until
        // the first edit.
        if (!StringUtil.isEmpty(inputText)) {
            mInputEt.setText(inputText);
            mSizeTv.setText(mInputEt.getText().toString().length() + "/4500");
        }


        // 输入框变化,刷新字数
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the UTF-16 chars of the whole editor content, e.g. 12 chars shows
                // "12/4500".
                mSizeTv.setText(mInputEt.getText().toString().length() + "/4500");


            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued result messages so none are handled after the activity is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_check_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:// 返回
                finish();
                break;

            case R.id.m_delete_ll:// 清空文字
                // Clearing fires the TextWatcher, so the counter becomes "0/4500".
                mInputEt.setText("");
                break;

            case R.id.m_check_tv://敏感词检测
                // This snapshot is what the later callback passes to Utils.illegalMessageCode,
                // even if the editor changes while the request runs.
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtils.show(CheckWordsActivity.this, "请输入文案!");
                    return;
                }


                Utils.userTools(CheckWordsActivity.this, new ListCallback() {
                    @Override
                    public void onEmpty() {
                        // The usage event is logged as successful before the check result is
                        // known.
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "敏感词检测");
                        //显示加载中的对话框
                        showDialog("检测中...");
                        SensitivityCheckUtils.tweetSensitivityCheck2(CheckWordsActivity.this, inputText, new RequestCallback2() {
                            @Override
                            public void onFailed(String path, List<String> sensitiveWords) {
                                dismissDialog();
                                if (sensitiveWords != null) {
                                    try {
                                        if (!sensitiveWords.isEmpty()) {

                                            showMessage("敏感词：" + sensitiveWords.get(0));
                                            Utils.illegalMessageCode(sensitiveWords, mInputEt, inputText);
                                            UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + sensitiveWords.get(0), "敏感词检测");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(String path) {
                                Utils.toolUsedSuccessfully();
                                showMessage("无敏感词");
                                dismissDialog();
                            }
                        });
                    }
                });


                break;

        }
    }
}
