/*
 * Screen for one marketing-tweet type where the user picks a drawing style and a video background,
 * gets copy from a text-editing screen, and submits a video-generation task. initView reads the
 * title, type id and starting copy from the intent, registers the picker and text-editing result
 * launchers, and calls loadStyles. Its response fills styleList and bgList before initAdapters
 * builds both adapters, and until then the style and background dialogs do nothing. A background
 * choice goes through onBgSelected, which either opens the image picker, whose upload is then
 * inserted at index 1, or previews a server background. The generate button hands the returned
 * copy to generateVideo, which runs a sensitivity check, builds a nested request from the
 * selections and shared settings, and on success refreshes the work list and opens the main
 * screen.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.VideoSettingActivity;
import com.bl.twd.aiui.adapter.recyclerview.MarketTweetStyleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.VideoBgRVAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.ShareHelper2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.MarketStyleAndBgsBean;
import com.bl.twd.network.bean.MarketStyleAndBgsResult;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import logging.core.util.Logger;

/**
 * 营销推文 详细页
 */
public class MarketTweetDetailActivity extends BaseActivity {
    /**
     * Screen title, read from the "from" extra; it is also sent to the text-editing screen under
     * "key".
     */
    private String title;
    /**
     * Type id from the "key" extra, sent as type_id in the 1207 request that loads the styles and
     * backgrounds.
     */
    private String typeId;

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv2)
    TextView mRightTv2;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Styles returned by loadStyles; stays null when the 1207 response cannot be parsed into a
     * result.
     */
    private List<MarketStyleAndBgsBean> styleList;
    /**
     * Backgrounds returned by loadStyles. initAdapters creates the list if it is null and puts the
     * upload placeholder at index 0, and uploadBackground inserts each new upload at index 1.
     */
    private List<MarketStyleAndBgsBean> bgList;
    /**
     * Result handler for the image picker; the first selected image is uploaded as a background.
     */
    private ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Result handler for CreateForMarketActivity; a RESULT_OK result supplies generatedText.
     */
    private ActivityResultLauncher<Intent> createTextLauncher;


    /**
     * Built on the first showDrawStyleDialog call and re-shown afterwards, so its layout and
     * adapter are bound only once; bgDialog works the same way.
     */
    BottomDialog.Builder<BottomDialog.Builder<?>> drawStyleDialog;
    BottomDialog.Builder<BottomDialog.Builder<?>> bgDialog;
    /**
     * Null until initAdapters runs after a successful loadStyles; both show methods return early
     * while the matching adapter is null.
     */
    MarketTweetStyleAdapter styleAdapter;
    /**
     * Filled from bgList with the selection starting at index 1; the selected item's URL is sent
     * as appendBgUrl.
     */
    VideoBgRVAdapter bgAdapter;


    /**
     * Starting copy from the TEXT_KEY extra, forwarded unchanged to the text-editing screen each
     * time it opens; getStringExtra returns null when the extra is absent.
     */
    public String originalText="";
    /**
     * Copy returned by the text-editing screen. The generate button refuses to proceed while it is
     * empty, so the user must visit that screen first.
     */
    private String generatedText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_tweet_detail;
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(findViewById(R.id.include_title));

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        RxBus.get().register(this);
        mRightTv2.setBackgroundResource(R.drawable.gradient_c4f8be9_275af3_r30);
        mRightTv2.setTextColor(getColor(R.color.white));
        mRightTv2.setText("生成视频");
        // The extra names match those written by start: the title under "from" and the type id
        // under "key".
        title = getIntent().getStringExtra("from");
        typeId = getIntent().getStringExtra("key");

        if (getIntent() != null) {
            originalText = getIntent().getStringExtra(TEXT_KEY);
        }
        mTitleTv.setText(title);

        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The picker reports its selection with its own result code rather than
                        // RESULT_OK. Only element 0 is used, which matches the single-image limit
                        // set in openPicker.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            // 处理选择的图片
                            if (result.getData() != null) {
                                ArrayList<Media> list = result.getData().getParcelableArrayListExtra("select_result");
                                if (list != null) {
                                    Logger.log(GsonUtils.beanToJson(list));
                                    if (!list.isEmpty()) {
                                        Media media = list.get(0);
                                        uploadBackground(media.path);
                                    }
                                }
                            }
                        }
                    }
                });

        createTextLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // generatedText is replaced only when the result carries data; in this
                        // result the "key" extra holds the copy, not a type id.
                        if (result.getResultCode() == RESULT_OK) {
                            if (result.getData() != null) {

                                generatedText = result.getData().getStringExtra("key");
                            }
                            showToast("文案应用成功！");
                        }
                    }
                }
        );


        // The adapters depend on this asynchronous response, so dialogs opened before it arrives
        // return without showing.
        loadStyles();





    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @OnClick({R.id.ll_text, R.id.ll_tts, R.id.ll_bg, R.id.ll_draw, R.id.m_right_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_right_tv2:
                // The copy from the text-editing screen, not originalText, is what gets
                // synthesised.
                if (StringUtil.isEmpty(generatedText)) {
                    showToast("请生成文案");
                    return;
                }
                generateVideo(generatedText);
                break;
            case R.id.ll_bg:
                showBgDialog();
                break;
            case R.id.ll_draw:
                showDrawStyleDialog();
                break;
            case R.id.ll_text:
                // The result comes back through createTextLauncher. Here "key" carries the screen
                // title, and TEXT_KEY carries the starting copy.
                Intent intent = new Intent();
                intent.setClass(this, CreateForMarketActivity.class);
                intent.putExtra("key", title);
                intent.putExtra(TEXT_KEY, originalText);

                createTextLauncher.launch(intent);
                break;

            case R.id.ll_tts:
                // Opened without waiting for a result; generateVideo reads the anchor and audio
                // settings from AnchorManager and CommonSetting when it runs.
                startActivity(new Intent(this, VideoSettingActivity.class));
                break;



            default:
                break;
        }

    }

    public static final String TEXT_KEY="text";
    /**
     * Launch helper whose extra names must match those read in initView: title under "from", type
     * id under "key", starting copy under TEXT_KEY.
     */
    public static void start(Activity ctx, String title,String key,String text) {

        Intent intent = new Intent(ctx, MarketTweetDetailActivity.class);
        intent.putExtra("from", title);
        intent.putExtra(TEXT_KEY, text);
        intent.putExtra("key", key);
        ctx.startActivity(intent);
    }


    /**
     * Without the all-files storage permission, the user is sent to the permission flow and the
     * picker does not open, so the upload item must be tapped again afterwards.
     */
    private void openPicker() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> titles = new ArrayList<String>();
            titles.add("存储权限用于选择图片素材");

            ArrayList<String> permissions = new ArrayList<String>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Utils.goPermission(this, titles, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // A single image in image mode; the pickImageLauncher callback relies on this when it
        // takes element 0.
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        pickImageLauncher.launch(intent);
    }




    /**
     * Returns silently until loadStyles has produced the adapter. The dialog is created once and
     * then re-shown, so its RecyclerView stays bound to the same adapter and the highlighted style
     * persists between openings.
     */
    private void showDrawStyleDialog() {
        if (styleAdapter == null) return;
        if (drawStyleDialog != null) {
            drawStyleDialog.show();
            return;
        }
        drawStyleDialog = new BottomDialog.Builder<>(this);
        drawStyleDialog.setLayout(R.layout.dialog_style_bg);
        TextView titleTv = drawStyleDialog.findViewById(R.id.m_name_tv);
        RecyclerView recyclerView = drawStyleDialog.findViewById(R.id.recycler_view);
        titleTv.setText("绘画风格");
        recyclerView.setAdapter(styleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        drawStyleDialog.setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog, v) -> {
                    if (dialog != null) dialog.dismiss();
                });
        drawStyleDialog.show();
    }




    /**
     * Mirrors showDrawStyleDialog, but for bgAdapter; the two dialogs share one layout and differ
     * only in title and adapter.
     */
    private void showBgDialog() {
        if (bgAdapter == null) return;
        if(bgDialog!=null){
            bgDialog.show();
            return;
        }

        bgDialog = new BottomDialog.Builder<>(this);
        bgDialog.setLayout(R.layout.dialog_style_bg);
        TextView titleTv = bgDialog.findViewById(R.id.m_name_tv);
        RecyclerView recyclerView = bgDialog.findViewById(R.id.recycler_view);
        titleTv.setText("视频背景");
        // 设置适配器
        recyclerView.setAdapter(bgAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bgDialog.setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog, v) -> {
                    if (dialog != null) dialog.dismiss();
                });

        bgDialog.show();
    }

    /**
     * Uploads the picked file under a random UUID name and, on success, makes it the selected
     * background. Failure is only logged, so the user sees no message.
     */
    private void uploadBackground(String fileName) {
        // 获取随机Uuid
        UUID uuid = UUID.randomUUID();

        ShareHelper2.getInstance(this).uploadAiDraw(this, fileName, uuid.toString(), new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                Logger.log(msg);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String imageUrl) {

                // The id differs from the placeholder id, so onBgSelected treats the uploaded
                // image as a normal background rather than reopening the picker.
                MarketStyleAndBgsBean uploadedBg = new MarketStyleAndBgsBean();
                uploadedBg.setId("已传背景");
                uploadedBg.setBg_url(imageUrl);

                // 将uploadedBg放在列表的序号为1的位置
                bgList.add(1, uploadedBg);


               // Index 1 now holds the upload, because the insertion shifted the earlier
               // backgrounds one place right, and both the preview and the selection point there.
               // Example: [placeholder, A, B] becomes [placeholder, upload, A, B], and A moves
               // from 1 to 2.
               Glide.with(getApplicationContext())
                        .load(bgList.get(1).getBg_url())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.drawable.default_image)
                        .into(ivBg);


                bgAdapter.setSelectedPosition(1);
                // A full refresh is used because an item was inserted and the selection moved in
                // the same step.
                bgAdapter.notifyDataSetChanged();


            }
        });
    }


    /**
     * Only records the choice and closes the dialog; buildStyleMap reads the selected item when
     * the request is built.
     */
    private void onStyleSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        styleAdapter.setSelectedPosition(position);
        if (drawStyleDialog != null) drawStyleDialog.dismiss();
    }





    /** 构建请求中的 style 参数 */
    private Map<String, Object> buildStyleMap() {
        // Stays an empty map when the adapter does not exist or no style is selected, and the
        // request then carries that empty map.
        Map<String, Object> style = new HashMap<>();
        MarketStyleAndBgsBean selectedStyle =  styleAdapter != null ? styleAdapter.getSelectedItem() : null;
        if (selectedStyle != null) {
            style.put("styles", selectedStyle.getStyles());
            style.put("styleName", selectedStyle.getStyle_name());
            style.put("promptWords", selectedStyle.getPrompt_words());
        }
        return style;
    }


    /**
     * Steps run in order: refuse while another video task runs, require login, show a progress
     * dialog, then run a sensitivity check whose success callback builds and sends the task
     * request. Each overridden callback below dismisses the progress dialog.
     */
    private void generateVideo(String text) {
        if (VideoWorkManager.getInstance().isRunning()){
            Toaster.showShort("已有正在执行的任务");
            return;
        }

        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }

        // 弹框
        showDialog("请稍后...");
        // 创建集合
        List<String>list=new ArrayList<>();

        // 敏感词检测
        SensitivityCheckUtils.tweetSensitivityCheck(this, text, true, new RequestCallback2() {

            @Override
            public void onFailed(String msg, List<String> list) {
                dismissDialog();
                try {

                    // Only the first flagged word is shown and sent to analytics; exceptions while
                    // reporting are caught after the dialog is already dismissed.
                    if (list != null && !list.isEmpty()) {

                        showToast("敏感词："+ list.get( 0));
                        UmengUtil.useEventMapUserUse("-1",UserProfile.userId,"敏感词"+list.get(0), "营销推文");

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }





            }

            @Override
            public void onSuccess(String helpStr) {


                // 请求参数
                Map<String, Object> map = new HashMap<>();
                // map2 is the synthesis request, map3 holds its timing and volume settings under
                // "advance", and map4 holds the subtitle font. The top-level map nests map2 and
                // map4.
                Map<String, Object> map2 = new HashMap<>();
                Map<String, Object> map3 = new HashMap<>();
                Map<String, Object> map4 = new HashMap<>();

                // 判断是否需要背景音乐
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    //noinspection ConstantConditions
                    map2.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }

                // Anchor id and speed come from AnchorManager, and the background music path is
                // added only when that setting is on; the remaining synthesis fields are fixed
                // strings.
                map2.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getAnchorInfo().getAnchor().getId());
                map2.put("isEmotion", "0");
                map2.put("degree", "0");
                map2.put("style","0");
                map2.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                map2.put("isNewText", "1");
                map2.put("anchorVolume", "50");
                map2.put("isSrt", "1");

                // 对文本进行编码
                map2.put("text", TextEncoder.encode(text));



                map3.put("textInterval","3"); //文本间隔
                map3.put("musicStartTime","0");//音乐开始时间
                map3.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage()); //音乐配音音比例
                map3.put("textVolumeRatio", "1");//朗读音量比例
                map3.put("musicEndTime","-1");//音乐结束时间
                map3.put("afterTextTime","0");//字幕后显示时间
                map3.put("beforeTextTime","2");//字幕前显示时间
                map3.put("loopTime","1"); //字幕播放次数

                // Subtitle size, colour and font follow the user's settings; position, shadow and
                // box are fixed.
                map4.put("fontSize",CommonSetting.instance().getSrtSize());//字幕字号
                map4.put("fontColor",CommonSetting.instance().getSrtColor());
                map4.put("fontName",FontManager.getInstance().getFontName());
                map4.put("fontPosition","25");
                map4.put("shadow","false");
                map4.put("box","true");


                map2.put("advance",map3);


                map.put("synthRequest", map2);

                map.put("fontParam",map4);

                map.put("type", 3);
                // The empty list created before the check; nothing is ever added to it.
                map.put("url", list);
                map.put("style",buildStyleMap());

                // The selection never points at the placeholder, because onBgSelected skips it and
                // every other setter uses index 1. By default this sends the first server
                // background, and an empty link when there is no background.
                map.put("appendBgUrl",bgList != null && bgList.size() > 1
                        ? bgAdapter.getItem(bgAdapter.getSelectedPosition()).getBg_url() : "");


                // 获取比例
                map.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);

                // 是否生成字幕？
                map.put("enableSrt", CommonSetting.instance().getIsSrt());
                // Ratio, subtitles and music volume come from CommonSetting, so they reflect the
                // values saved at the moment of sending.
                map.put("isEffect", true);




                String appid = "1035";
                // Both failure callbacks dismiss the progress dialog, show the reason and report
                // it to analytics with "-1" as the first argument.
                NetworkRequest.sendTtsWithVipDialog(MarketTweetDetailActivity.this, appid, map, new RequestCallback2() {
                    @Override
                    public void onSuccess(String helpStr) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "营销推文");


                        //隐藏对话框
                        dismissDialog();
                        Type type = new TypeToken<BaseNetBean<DBWorkInfo>>() {}.getType();
                        BaseNetBean<DBWorkInfo> resultBean = GsonUtils.buildGson().fromJson(helpStr, type);
                        LogUtils.saveLogFile2("1035:: " + helpStr);
                        // Only code 200 counts as success: the work list is told over RxBus to
                        // refresh and the main screen opens at index 3. Any other code shows the
                        // server message instead.
                        if (resultBean.getCode() == 200) {
                            RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));
                            Intent intent = new Intent(MarketTweetDetailActivity.this, MainActivity.class);
                            intent.putExtra("index", 3);
                            startActivity(intent);
                            showToast("任务创建完成");

                        } else {
                            showToast(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg, List<String> list) {
                        dismissDialog();
                        // This list parameter shadows the outer empty list and holds the flagged
                        // words; the first one is shown and reported.
                        showToast("注意敏感词：" + list.get(0));
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + list.get(0));
                        UmengUtil.useEventMapUserUse("-1",UserProfile.userId,"敏感词"+list.get(0), "营销推文");
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismissDialog();
                        showToast(msg);
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + msg);
                        UmengUtil.useEventMapUserUse("-1",UserProfile.userId,msg, "营销推文");
                    }
                });
            }

        });


    }

    /**
     * Runs once per successful 1207 response and depends on styleList and bgList having just been
     * set.
     */
    private void initAdapters() {
        // 1) style
        styleAdapter = new MarketTweetStyleAdapter();
        styleAdapter.setNewInstance(styleList);
        // The first style is preselected, so buildStyleMap sends it unless the user picks another.
        styleAdapter.setSelectedPosition(0);
        styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleSelected(adapter, view, position));

        // 2) bg
        bgAdapter = new VideoBgRVAdapter();
        MarketStyleAndBgsBean uploadPlaceholder = new MarketStyleAndBgsBean();
        uploadPlaceholder.setId("上传背景");
        // Index 0 of bgList is always the upload placeholder, so real backgrounds start at index
        // 1. The preview, the default selection and uploadBackground all rely on that offset. The
        // preview is loaded only when the server returned at least one background.
        if (bgList == null) bgList = new ArrayList<>();
        bgList.add(0, uploadPlaceholder);
        // 显示第一张背景图片


        if (bgList.size() > 1) {
            Glide.with(getApplicationContext())
                    .load(bgList.get(1).getBg_url())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .error(R.drawable.default_image)
                    .into(ivBg);
        }


        bgAdapter.setNewInstance(bgList);
        // Selection starts on the first real background, just past the placeholder.
        bgAdapter.setSelectedPosition(1);
        bgAdapter.setOnItemClickListener((adapter, view, position) -> onBgSelected(adapter, view, position));
    }

    /**
     * The placeholder is recognised by the id set in initAdapters and opens the picker instead of
     * being selected; any other item becomes the selection and is previewed. The dialog closes
     * either way, and a picked image arrives later through pickImageLauncher and uploadBackground.
     */
    private void onBgSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        if (bgAdapter.getItem(position).getId() == "上传背景") {
            openPicker();
        } else {
            bgAdapter.setSelectedPosition(position);


            // Adapter positions line up with bgList because the adapter was filled from that list,
            // so the position indexes bgList directly.
            Glide.with(getApplicationContext())
                    .load(bgList.get(position).getBg_url())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .error(R.drawable.default_image)
                    .into(ivBg);
        }

        if (bgDialog != null) bgDialog.dismiss();
    }

    /**
     * Fetches the styles and backgrounds for typeId with API 1207 and then builds the adapters. On
     * failure only a toast shows and no adapters exist, so the style and background dialogs stay
     * unavailable.
     */
    private void loadStyles() {
        // 1207：营销类型

        HashMap<String, Object> map = new HashMap<>();
        map.put("appid", "aitwyu");
        map.put("type_id", typeId);
        String body = GsonUtils.beanToJson(map);
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1207", body, new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String helpStr) {

                Type type = new TypeToken<MarketStyleAndBgsResult>() {}.getType();
                MarketStyleAndBgsResult resultBean = GsonUtils.buildGson().fromJson(helpStr, type);
                if (resultBean != null) {
                    // Both lists are replaced together from the response; initAdapters then runs
                    // whether or not the result parsed.
                    styleList =  resultBean.getData().getStyles();
                    bgList =  resultBean.getData().getBgs();
                }
                // 初始化绑定
                initAdapters();
            }
        });
    }


}
