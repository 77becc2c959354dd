/*
 * Collects marketing-video copy text, shows the current dubbing, music and video ratio settings,
 * and returns the text to its caller. initView reads the category and starting text from the
 * intent, maps the category to a prompt id and registers the result launcher. It also wires the
 * input, and it registers with RxBus; onDestroy unregisters. The AI-generate button opens
 * Create2Activity through resultLauncher, and its result replaces the input text. RxBus "refresh"
 * events from the setting dialogs redraw the matching label. Submitting sends the text back under
 * "key" with RESULT_OK.
 */
package com.bl.twd.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.activity.main.Create2Activity;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.binding.MarketCreatorActivityBinding;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.SortInfo;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.utils.VideoSettingDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.Serializable;
import java.util.List;

public class CreateForMarketActivity extends BaseVBActivity<MarketCreatorActivityBinding> {

    /**
     * Starting text from the "text" extra, put into the input at the end of initView.
     */
    private String text;

    /**
     * Read once when the activity is constructed, then used as the input's length limit and as the
     * counter's denominator.
     */
    private int maxLength = GrayControl.getInstance().getMaxTextSize();

    /**
     * Category name from the "key" extra; initView maps it to categoryId.
     */
    private String sortKey;
    private String categoryId;
    /**
     * Registered in initView and used by openCreate2, so openCreate2 can only run after initView.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    private void updateVideoTitle(){
        // The stored radio position is used as an index into the ratio options list, so it must
        // stay within that list's range.
        int pos = CommonSetting.instance().getVideoRadioPosition();
        String ratioTitle = DataManager.getInstance().getRatioOptions().get(pos).title;
        getBinding().videoTv.setText(ratioTitle);
    }

    private void clearText(View v){
        getBinding().inputEdit.setText("");
    }

    private void openCreate2(String promptid,boolean showPlate){

        Intent intent = new Intent();
        // The prompt id is resolved to a cached SortInfo, whose title, id, creators and examples
        // are packed into the intent for Create2Activity.
        SortInfo sortInfo =
                MaterialCache.getInstance().getSortInfoByPromptId(promptid);
        intent.setClass(this, Create2Activity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);

        intent.putExtra("isShowPlate",showPlate);
        intent.putExtra("creaters",(Serializable) sortInfo.creaters);
        intent.putExtra("from", "营销推文-AI写文案");

        List<ExampleBean> examples = sortInfo.example;
        // Examples are only attached when the cached entry has them, so the receiver finds no
        // "examples" extra otherwise.
        if (examples != null) {
            intent.putExtra("examples",(Serializable)  examples);
        }
        UmengUtil.enterEvent("营销推文", sortInfo.title);
        // Launching through resultLauncher sends Create2Activity's result to the callback in
        // initView, which writes it into the input.
        resultLauncher.launch(new Intent(intent));

    }


    private void updateCounter(){
        // Returns early when the binding is not available, since the text watcher can call this at
        // any time.
        if(getBinding() == null){
            return;
        }

        String currentText = getBinding().inputEdit.getText().toString();

        int len = currentText.length();

        // Shows characters used over the limit, e.g. 12 characters with a limit of 500 gives
        // "12/500".
        getBinding().textNumTv.setText(len+"/"+maxLength);
    }

    // Lets the input scroll inside a scrolling parent while it can still scroll itself.
    private boolean handleScrollTouch(View v, MotionEvent event) {
        // When the input can still scroll, the parent is told not to intercept touches until the
        // finger lifts; on ACTION_UP interception is allowed again. Returning false lets the input
        // handle the event as usual.
        if(Utils.canVerticalScroll(getBinding().inputEdit)){
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if(event.getAction() == MotionEvent.ACTION_UP){
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private void submitText(View v){

        String string = getBinding().inputEdit.getText().toString();

        // Empty input shows a toast and keeps the screen open instead of returning a result.
        if(StringUtil.isEmpty(string)){
            showToast("请输入文案");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("key", string);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void updateAnchorName(){
        AnchorBean anchorBean = AnchorManager.getInstance().getCurrentAnchor();
        // Each link of the chain is checked so that a missing anchor or missing info leaves the
        // label unchanged.
        if(anchorBean != null && anchorBean.getInfo() != null && anchorBean.getInfo().getAnchor() != null){
            String anchorName = anchorBean.getInfo().getAnchor().getName();
            // The current anchor is looked up again by its name, and the name of the anchor found
            // that way is displayed.
            AnchorBean now = AnchorManager.getInstance().findAnchorByName(anchorName);
            getBinding().dubbingTv.setText(now.getInfo().getAnchor().getName());
        }
    }

    private void bindClickListeners(){

        getBinding().delTv.setOnClickListener(this::clearText);

        getBinding().aiGenerateTv.setOnClickListener(this::openWithCategory);

        getBinding().selectDubbingLayout.setOnClickListener(v -> VideoSettingDialog.showSelectDubbing());

        getBinding().audioLayout.setOnClickListener(v -> VideoSettingDialog.showBgm());

        getBinding().videoLayout.setOnClickListener(v -> VideoSettingDialog.showVideoSetting());

        getBinding().applyTv.setOnClickListener(this::submitText);

    }

    private void setInputText(String text){
        getBinding().inputEdit.setText(text);
    }

    private void updateMusicName(){
        String name = CommonSetting.instance().getBackgroundMusicName();

        // A placeholder is shown when no name is stored or background music is turned off, even if
        // a name is stored.
        if(StringUtil.isEmpty(name) || !CommonSetting.instance().getIsBackgroundMusic()){
            name = "无";
        }

        getBinding().audioTv.setText(name);
    }

    private void openWithCategory(View v){
        // Always opens Create2Activity with the plate hidden, using the prompt id chosen from
        // sortKey.
        openCreate2(categoryId,false);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().titleBar.titleLayout);
        getBinding().titleBar.titleTv.setText("视频文案");

        // Paired with the unregister in onDestroy so onRefresh receives "refresh" events only
        // while the activity exists.
        RxBus.get().register(this);

        TextView textNumTv = getBinding().textNumTv;

        // The initial counter is set by hand; the setText at the end of initView then updates it
        // through the text watcher.
        textNumTv.setText("0/"+maxLength);

        getBinding().inputEdit.setMaxLength(maxLength);

        Intent extraIntent = getIntent();

        if(extraIntent != null){
            sortKey = extraIntent.getStringExtra("key");
            text = extraIntent.getStringExtra("text");
        }
        // Maps the chosen category to its prompt id
        switch (sortKey) {

            case "书单带货":
                categoryId = "11462";
                break;

            case "励志鸡汤":
                categoryId = "11466";
                break;

            case "儿童绘本":
                categoryId = "11464";
                break;

            case "情感语录":
                categoryId = "11463";
                break;

            case "知识科普":
                categoryId = "11465";
                break;
        }

        // On RESULT_OK the returned "key" string replaces the input. If no data came back, the
        // input is set from null. Any other result code leaves the input untouched.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String string = null;
                    if (data != null) {
                        string = data.getStringExtra("key");
                    }
                    getBinding().inputEdit.setText(string);
                }
            }
        });

        // The watcher is attached before the starting text is set, so the counter also reflects
        // that text.
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                updateCounter();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBinding().inputEdit.setOnTouchListener((View v, MotionEvent event) -> {

            handleScrollTouch(v, event);

            return false;
        });

        // Set after the watcher so updateCounter runs for the starting text.
        getBinding().inputEdit.setText(text);

        bindClickListeners();
        updateAnchorName();
        updateVideoTitle();
        updateMusicName();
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

        // Any open setting dialog is closed first, and then only the label named by the event is
        // refreshed.
        VideoSettingDialog.dismiss();
        String name = holder.name;
        if("anchor".equals(name)){

           updateAnchorName();

        }else if("music".equals(name)){

            updateMusicName();

        }else if("srt".equals(name)){

            // The "srt" event refreshes the video ratio title.
            updateVideoTitle();

        }else if("textChange".equals(name)){
            // A "textChange" event replaces the input with the text carried in the holder's tag.
            setInputText(holder.getTag());
        }

    }

}
