/*
 * Shows a list of storyboard entries handed over by start(), lets the user attach pictures,
 * insert, merge, delete and select entries, and then submits them to create a video task. start()
 * packs the entries, painting style, a source value and a mode key into intent extras, and
 * initView() reads them back under the same keys. initView() also builds the adapter and registers
 * the picture-picker launcher. Tapping an entry's image stores pendingPosition and opens the
 * picker, and the picker result fills pictures from that position onward. The edit button runs
 * generateStoryboard(), which checks the text for sensitive words and, on success, builds nested
 * parameter maps and sends the request; a 200 reply refreshes the work list and returns to
 * MainActivity.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.adapter.recyclerview.StoryboardRVAdapter;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.StoryboardBean;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;

//分镜脚本

public class StoryboardActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.ll_menu)
    LinearLayout mMenuLl;

    /**
     * Entries read from the "key" extra; buildValidBeans() and the type-1 picture check iterate
     * it, and its size caps how many pictures the picker may return.
     */
    private List<StoryboardBean> storyboardBeans;
    private StoryboardRVAdapter adapter;
    private String sourceValue;
    /**
     * When indexKey equals this key, generateStoryboard() forces request type 3 and turns on the
     * sensitivity-check flag.
     */
    public final static String comicModeKey = "小说漫画-制作";
    /**
     * Default indexKey when the caller passes none; also the event label used when the pre-request
     * sensitivity check fails.
     */
    private final String tweetModeKey = "小说推文-制作";
    /**
     * Event label sent with the analytics calls made after the generation request.
     */
    private String indexKey = null;
    /**
     * Reused across clicks: it is emptied at the start of each type-1 generate and then holds the
     * comma-joined picture paths.
     */
    private StringBuilder picUrlBuilder = new StringBuilder();
    /**
     * Sent as the "style" request parameter; it may be null, which initView() only logs.
     */
    private PaintingStyleBean paintingStyle;
    /**
     * Read once in initView(), so a setting changed elsewhere is picked up only when the activity
     * is created again; it picks request type 1 (true) or 2 (false).
     */
    private boolean paintingSettingsLocal;
    private LinearLayoutManager layoutManager;
    private ActivityResultLauncher<Intent> pickerLauncher;
    // 选图后从该位置开始依次填充图片
    private int pendingPosition = 0;

    /**
     * The extra keys used here must match those read in initView(). The list goes straight onto
     * the intent, and the style, value and index key go in through a bundle.
     */
    public static void start(Context mContext, String value, ArrayList<StoryboardBean> storyboardBeans, PaintingStyleBean paintingStyleBean, String indexKey) {
        Intent intent = new Intent(mContext, StoryboardActivity.class);
        intent.putParcelableArrayListExtra("key", storyboardBeans);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key2", paintingStyleBean);
        bundle.putString("key3", value);
        bundle.putString("key_index", indexKey);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storyboard;
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        // 设置title
        mTitleTv.setText("分镜脚本");
        //start传的值
        Intent intent = getIntent();
        // Reads back the extras written by start(); when the activity is opened any other way,
        // these fields stay null.
        storyboardBeans = intent.getParcelableArrayListExtra("key");
        paintingStyle = intent.getParcelableExtra("key2");
        sourceValue = intent.getStringExtra("key3");
        indexKey = intent.getStringExtra("key_index");
        if (paintingStyle != null) {
            Logger.log(GsonUtils.beanToJson(paintingStyle));
        } else {
            Logger.log("mPaintingStyleBean is null");
        }
        // A missing mode key falls back to tweet mode, so the comic-mode check and the event
        // labels always have a value.
        if (indexKey == null) {
            indexKey = tweetModeKey;
        }
        adapter = new StoryboardRVAdapter();
        adapter.setNewInstance(storyboardBeans);
        // Child clicks are routed to handleItemChildClick(), which tells the delete, add-picture
        // and select views apart by id.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> handleItemChildClick(adapter1, view, position));
        mRv.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        // The launcher is registered during initView(), before the activity is started, because
        // the result API requires registration at that stage.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the picker's own result code is handled; a cancel or any other code leaves
                // every entry unchanged.
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent data = result.getData();
                    ArrayList<Media> pictureList = data.getParcelableArrayListExtra("select_result");
                    if (pictureList != null && !pictureList.isEmpty()) {
                        // Picture i goes to entry pendingPosition + i. For example, with
                        // pendingPosition 2 and three pictures, entries 2, 3 and 4 get the paths,
                        // and then items 2 to 4 are redrawn with notifyItemRangeChanged(2, 3).
                        for (int i = 0; i < pictureList.size(); i++) {
                            String mediaPath = pictureList.get(i).path;
                            StoryboardBean storyboardBean = adapter.getItem(pendingPosition + i);
                            storyboardBean.setPicUrl(mediaPath);
                        }
                        adapter.notifyItemRangeChanged(pendingPosition, pictureList.size());
                    }
                }
            }
        });
        paintingSettingsLocal = CommonSetting.instance().getIsPaintingSettingsLocal();
    }

    /**
     * Returns copies of the items whose screen words are non-empty, in their original order, with
     * the prompt, words and role description text-encoded. The original beans keep the typed text,
     * so a repeated generate encodes it only once.
     */
    private List<StoryboardBean> buildValidBeans() {
        List<StoryboardBean> list = new ArrayList<>();
        for (int i = 0; i < storyboardBeans.size(); i++) {
            StoryboardBean src = storyboardBeans.get(i).copy();
            // Entries with empty screen words are dropped entirely, so a list whose entries have
            // words "", "a" and "b" yields two copies.
            if (!StringUtil.isNotEmpty(src.getScreenWords())) continue;
            src.setScreenPrompt(TextEncoder.encode(src.getScreenPrompt()));
            src.setScreenWords(TextEncoder.encode(src.getScreenWords()));
            src.setRoleDesc(TextEncoder.encode(src.getRoleDesc()));
            src.setRoleDesclist(src.getRoleDesclist());
            list.add(src);
        }
        return list;
    }

    /**
     * Deleting a picture sets its path to the empty string, which the type-1 check in
     * generateStoryboard() then skips. Selecting an entry stores the position that the menu
     * buttons act on.
     */
    private void handleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.del_iv) {
            StoryboardBean storyboardBean = adapter.getItem(position);
            storyboardBean.setPicUrl("");
            Logger.log("del");
            adapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.image_iv) {
            Logger.log("add");
            // Recorded before the picker opens so that the result callback knows where to start
            // filling.
            pendingPosition = position;
            openPicker();
        } else if (view.getId() == R.id.iv) {
            Logger.log("iv");
            adapter.setSelectedPosition(position);
        }
    }

    /**
     * When the storage permission is missing, the user is sent to the permission screen and the
     * picker is not opened; after granting it, the user has to tap the image again.
     */
    private void openPicker() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> infos = new ArrayList<>();
            infos.add("存储权限用于选择图片素材");
            ArrayList<String> permissionCodes = new ArrayList<>();
            permissionCodes.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, infos, permissionCodes);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("EXTRA_SHOW_GIF", false);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // Limits the selection to the entries from pendingPosition to the end; for example, 5
        // entries and position 3 allow at most 2 pictures.
        intent.putExtra("max_select_count", storyboardBeans.size() - pendingPosition); // 设置最大选择数量
        pickerLauncher.launch(intent);
    }

    /**
     * The menu actions all work on the adapter's selected position. Merge and delete treat -1 as
     * "nothing selected", while add-above rejects any negative value.
     */
    @OnClick({R.id.add_up_tv, R.id.add_down_tv, R.id.tv_edit, R.id.make_up_tv, R.id.make_down_tv, R.id.make_del_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_up_tv:
                int currentPosition = adapter.getSelectedPosition();
                if (currentPosition < 0) {
                    showToast("请选择分镜");
                    return;
                }
                // 在当前位置插入新item
                adapter.addData(currentPosition, new StoryboardBean());
                // 通知数据改变
                adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
                layoutManager.smoothScrollToPosition(mRv, null, currentPosition);
                break;
            case R.id.add_down_tv:
                int currentPosition1 = adapter.getSelectedPosition();
                // Inserts right after the selection, so a selection of 2 puts the blank entry at
                // 3; an out-of-range selection shows the same prompt as having none.
                if (currentPosition1 >= 0 && currentPosition1 < adapter.getItemCount()) {
                    currentPosition1 += 1;
                    // 在下一个位置插入新item
                    adapter.addData(currentPosition1, new StoryboardBean());
                    adapter.notifyItemRangeChanged(currentPosition1, adapter.getItemCount() - currentPosition1);
                    layoutManager.smoothScrollToPosition(mRv, null, currentPosition1);
                } else {
                    showToast("请选择分镜");
                }
                break;
            case R.id.tv_edit:
                // Type 1 (the user's own pictures) is used when the painting settings are local,
                // otherwise type 2 (AI painting). A comic-mode key overrides both with type 3.
                generateStoryboard(paintingSettingsLocal ? 1 : 2);
                break;
            case R.id.make_up_tv:
                if (adapter.getSelectedPosition() != -1) {
                    adapter.mergeWithPrevious(adapter.getSelectedPosition());
                } else {
                    showToast("请选择分镜");
                }
                break;
            case R.id.make_down_tv:
                if (adapter.getSelectedPosition() != -1) {
                    adapter.mergeWithNext(adapter.getSelectedPosition());
                } else {
                    showToast("请选择分镜");
                }
                break;
            case R.id.make_del_tv:
                //删除分镜
                if (adapter.getSelectedPosition() != -1) {
                    adapter.deleteItem(adapter.getSelectedPosition());
                } else {
                    showToast("请选择分镜");
                }
                break;
        }
    }

    /**
     * Type 1 needs at least one picture. After the type checks, the encoded copies from
     * buildValidBeans() go first through the sensitivity check and then into the generation
     * request.
     */
    private void generateStoryboard(int type) {
        boolean sensitivityCheck = false;
        // The comic-mode key overrides the type chosen by the caller.
        if (comicModeKey.equals(indexKey)) {
            type = 3;
        }
        if (1 == type) {
            picUrlBuilder.setLength(0);
            for (int i = 0; i < storyboardBeans.size(); i++) {
                StoryboardBean storyboardBean = storyboardBeans.get(i);
                String picUrl = storyboardBean.getPicUrl();
                if (StringUtil.isNotEmpty(picUrl)) {
                    picUrlBuilder.append(picUrl).append(",");
                }
            }
            if (picUrlBuilder.length() < 1) {
                showToast("请上传图片");
                return;
            }
            // Drops the trailing comma, so entries with paths a and b give "a,b".
            picUrlBuilder.deleteCharAt(picUrlBuilder.length() - 1);
        }
        List<StoryboardBean> validBeans = buildValidBeans();
        if (validBeans.isEmpty()) {
            showToast("文案不能为空");
            return;
        }
        showDialog("正在生成");
        StringBuilder paintingContentBuilder = new StringBuilder();
        // Joins the encoded screen words with no separator; the same joined text is sent as the
        // synthesis "text".
        for (int i = 0; i < validBeans.size(); i++) {
            StoryboardBean storyboardBean = validBeans.get(i);
            paintingContentBuilder.append(storyboardBean.getScreenWords());
        }
        String paintingContent = paintingContentBuilder.toString();
        //调用敏感词接口
        int requestType = type;
        // The sensitivity flag is true only for type 3 and is passed to the check as-is.
        if (type == 3) {
            sensitivityCheck = true;
        }
        SensitivityCheckUtils.tweetSensitivityCheck(this, paintingContent, sensitivityCheck, new RequestCallback2() {

            @Override
            public void onFailed(String errorMsg, List<String> tipList) {
                dismissDialog();
                if (tipList != null) {
                    try {
                        if (!tipList.isEmpty()) {
                            showToast("敏感词：" + tipList.get(0));
                            UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + tipList.get(0), tweetModeKey);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(String netBean) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> paramsSynthRequest = new HashMap<>();
                Map<String, Object> paramsAdvance = new HashMap<>();
                Map<String, Object> paramsFontParam = new HashMap<>();

                // The background-music path is added only when background music is switched on.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    paramsSynthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }
                //导播人ID
                paramsSynthRequest.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getDetail().getAnchor().getId());
                //情感
                paramsSynthRequest.put("isEmotion", "0");
                paramsSynthRequest.put("degree", "0");
                //语气的强度
                paramsSynthRequest.put("style", "0");
                //语速
                paramsSynthRequest.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                paramsSynthRequest.put("isNewText", "1");
                paramsSynthRequest.put("anchorVolume", "50");
                paramsSynthRequest.put("isSrt", "1");
                paramsSynthRequest.put("text", paintingContentBuilder.toString());

                //文本间隔
                paramsAdvance.put("textInterval", "3");
                paramsAdvance.put("musicStartTime", "0");
                paramsAdvance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                paramsAdvance.put("textVolumeRatio", "1");
                paramsAdvance.put("musicEndTime", "-1");
                paramsAdvance.put("afterTextTime", "0");
                paramsAdvance.put("beforeTextTime", "2");
                paramsAdvance.put("loopTime", "1");

                //字幕设置
                paramsFontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                //字体颜色
                paramsFontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                paramsFontParam.put("fontName", FontManager.getInstance().getFontName());
                //字体位置固定值
                paramsFontParam.put("fontPosition", "25");

                paramsFontParam.put("shadow", "false");
                paramsFontParam.put("box", "true");

                paramsSynthRequest.put("advance", paramsAdvance);

                params.put("synthRequest", paramsSynthRequest);
                params.put("fontParam", paramsFontParam);
                params.put("type", requestType);
                params.put("style", paintingStyle);
                // The ratio id is looked up in the ratio options by the saved video ratio
                // position.
                params.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
                // Sends the encoded copies; the original entries keep the text as typed.
                params.put("contentList", validBeans);
                params.put("enableSrt", CommonSetting.instance().getIsSrt());
                // The service code string and the parameter map are passed to the request helper
                // unchanged.
                NetworkRequest.sendTtsWithVipDialog(StoryboardActivity.this, "1075", params, new RequestCallback2() {

                    @Override
                    public void onFailed(String errorMsg, List<String> tipList) {
                        // Shows and logs the first tip under indexKey.
                        dismissDialog();
                        showToast("注意敏感词：" + tipList.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + tipList.get(0), indexKey);
                    }

                    @Override
                    public void onSuccess(String netBean) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", indexKey);
                        // The reply is parsed as a BaseNetBean wrapping DBWorkInfo, and its code
                        // field decides which branch runs.
                        BaseNetBean<DBWorkInfo> baseNetBean = GsonUtils.buildGson().fromJson(netBean, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType());
                        // On 200 the work list is told to refresh over RxBus and MainActivity is
                        // opened with index 3; any other code shows the server's message. The
                        // dialog is closed in both branches.
                        if (baseNetBean.getCode() == 200) {
                            dismissDialog();
                            RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));

                            Intent intent = new Intent(StoryboardActivity.this, MainActivity.class);
                            intent.putExtra("index", 3);
                            startActivity(intent);
                            showToast("任务创建完成");
                        } else {
                            dismissDialog();
                            showToast(baseNetBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        dismissDialog();
                        showToast(errorMsg);
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, errorMsg, indexKey);
                    }
                });
            }

        });
    }

}
