/*
 * A text editor screen with a length limit and a live character counter. Submitting returns the
 * text as "key" with RESULT_OK, and empty input is refused. Two buttons open ExtractCopyActivity
 * with key 0 or 1. Text can also be replaced from outside through an RxBus "refresh" event named
 * "textChange". The subscription is held from initView until onDestroy.
 */
package com.bl.twd.aiui.activity.tools;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.extract.ExtractCopyActivity;
import com.bl.twd.binding.EditeTextActivityBinding;
import com.bl.twd.data.GrayControl;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.StringUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

public class EditeTextActivity extends BaseVBActivity<EditeTextActivityBinding> {

    private String initialText;

    /**
     * Set at construction and read again in initView, so the value current at view setup is the
     * one used for the filter and the counter.
     */
    int maxLength = GrayControl.getInstance().getMaxTextSize();


    private void clearText(View v){
        getBinding().inputEdit.setText("");
    }

    private void openExtractFirst(View v){
       launchExtractCopy(0);
    }

    private void submitText(View v){

        String string = getBinding().inputEdit.getText().toString();

        if(StringUtil.isEmpty(string)){
            showToast("请输入文案");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("key", string);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void bindListeners(){
        getBinding().clearBtn.setOnClickListener(this::clearText);

        getBinding().submitBtn.setOnClickListener(this::submitText);

        // LengthFilter stops the input from growing past maxLength when typing or pasting.
        // setFilters replaces any filters the view already had.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};

        getBinding().inputEdit.setFilters(filters);

        getBinding().inputEdit.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is rebuilt on each change, e.g. 30 characters with a limit of 500
                // shows "30/500".
                String now = getBinding().inputEdit.getText().toString();

                int len = now.length();

                getBinding().textNumTv.setText(len+"/"+maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBinding().extractFirstBtn.setOnClickListener(this::openExtractFirst);
        getBinding().extractSecondBtn.setOnClickListener(this::openExtractSecond);
    }

    private void openExtractSecond(View v){
       launchExtractCopy(1);
    }


    /**
     * Started with plain startActivity, so no result comes back to this screen.
     */
    private void launchExtractCopy(int key){
        Intent intent = new Intent(this, ExtractCopyActivity.class);
        intent.putExtra("key",key);
        startActivity(intent);
    }


    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().titleBar.titleLayout);

        RxBus.get().register(this);

        initialText = getIntent().getStringExtra("key");

        getBinding().titleBar.titleTv.setText("编辑文案");

        maxLength = GrayControl.getInstance().getMaxTextSize();

        if(StringUtil.isNotEmpty(initialText)){
            // Longer starting text is cut to its first maxLength characters, e.g. 520 characters
            // with a limit of 500 keeps 500 and shows "500/500".
            if(initialText.length() > maxLength){
                initialText = initialText.substring(0, maxLength);
            }
            getBinding().inputEdit.setText(initialText);
            // The counter is set here by hand because the text watcher is only attached later, in
            // bindListeners. When there is no starting text, the counter keeps its layout value.
            getBinding().textNumTv.setText(initialText.length()+"/"+maxLength);
        }

        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder){
        String name = holder.name;
        // Only "textChange" events are handled. The new text passes through the length filter like
        // typed input.
        if(name.equals("textChange")){
            getBinding().inputEdit.setText(holder.getTag());
        }
    }
}
