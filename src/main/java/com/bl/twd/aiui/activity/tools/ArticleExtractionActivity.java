/*
 * Takes a link typed or pasted into an 800-character field and asks the chat request with code
 * "1100" to extract the article text. The extract button first rejects empty input, then passes
 * through Utils.userTools; only that callback's onEmpty runs extractArticle. A response with code
 * 200 and non-empty content opens ExtractResultActivity with the text under "content". Every other
 * result, and each failure callback, shows "提取失败". A live "n/800" counter tracks the input length.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.extract.ExtractResultActivity;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.network.bean.Data;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;

public class ArticleExtractionActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_link_et)
    EditText editText;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_extraction;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("文章提取");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace: pasting 1000 characters makes setText truncate to 800. That edit
                // re-enters afterTextChanged with length 800, which updates the counter. The
                // return stops the outer call from writing "1000/800" over it.
                if (s.length() > 800) {
                    editText.setText(editText.getText().toString().substring(0, 800));
                    return;
                }
                int number=s.length();
                tvNum.setText(number+"/800");
            }
        });
    }



    @OnClick({ R.id.m_extract_tv,R.id.tv_clear, R.id.tv_paste})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_extract_tv:
                if (StringUtil.isEmpty(editText.getText().toString())){
                    showToast("请输入链接");
                }else {
                    // Extraction only happens through userTools' onEmpty callback, so the tool's
                    // usage checks run before any request.
                    Utils.userTools(this, new ListCallback() {
                        @Override
                        public void onEmpty() {
                            extractArticle();
                        }
                    });
                }
                break;
            case R.id.tv_paste:
                // The clipboard is read twice: once to test and once to fill the field. Empty
                // clipboard text leaves the field unchanged.
                if (StringUtil.isNotEmpty(ClipboardHelper.getInstance().getClipboardText())){
                    editText.setText(ClipboardHelper.getInstance().getClipboardText());
                }else {
                    showToast("剪切板为空");
                }

                break;
            case R.id.tv_clear:
                // Clearing triggers the text watcher, which resets the counter to "0/800".
                editText.setText("");
                break;
        }
    }

    private void extractArticle() {
        HashMap<String, Object> params = new HashMap<>();
        // The raw field text is sent as "url" with no format check beyond being non-empty.
        params.put("url",editText.getText().toString());
        showDialog("提取中");
        NetworkRequest.sendChat(this, "1100", params, new RequestCallback2() {
            @Override
            public void onSuccess(String json) {
                // Every callback dismisses the loading dialog first, so it closes on success and
                // on each failure path.
                dismissDialog();
                Logger.d(json);
                // Usage is recorded for any parsed success response, before the code and content
                // are checked.
                Utils.toolUsedSuccessfully();
                Data data= GsonUtils.jsonToBean(json, Data.class);
                //	错误码	请求成功 code=200
                if (data.code==200){
                    if (StringUtil.isNotEmpty(data.data.content)){
                        showToast("提取成功");
                        Intent intent = new Intent(ArticleExtractionActivity.this, ExtractResultActivity.class);
                        intent.putExtra("content",data.data.content);
                        startActivity(intent);
                    }else {
                        showToast("提取失败");
                    }
                }else {
                    showToast("提取失败");
                }

            }

            @Override
            public void onFailed(String error) {
                dismissDialog();
                showToast("提取失败");
            }

            @Override
            public void onFailed(String error, List<String> politicalSensitive) {
                dismissDialog();
                showToast("提取失败");
            }

            @Override
            public void onFailed(String message, String responseBase64) {
                dismissDialog();
                showToast("提取失败");
            }


        });

    }

}
