/*
 * Drives a writing-request form. The user types a requirement in mInputEt and may add extra
 * content, a word count, a target group and tags, or tap one of six hard-coded example cards to
 * fill all five fields at once. Pressing create checks for text and login, then asks
 * Utils.writeRequestHelp for permission; only its setMode callback reaches submitCreate, which
 * packs the fields into a ParamsInfos and opens ResultShowActivity. A picked photo is handed to
 * CropActivity, and a later RxBus refresh event named camera_sysc pulls the text saved under
 * crop_txt back into the input.
 */
package com.bl.twd.aiui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.callback.CodeListener;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.CropActivity;
import com.bl.twd.aiui.activity.HistoryRecordsActivity;
import com.bl.twd.aiui.activity.ResultShowActivity;
import com.bl.twd.aiui.adapter.ExampleAdapter;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.NumberPickDialog;
import com.bl.twd.aiui.dialog.MarkOptionDialog;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.ChineseNumberEditText;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

public class AllCreateActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_content_et)
    EditText mContentEt;
    @BindView(R.id.m_number_tv)
    TextView mNumberTv;
    @BindView(R.id.m_target_tv)
    TextView mTargetTv;
    @BindView(R.id.m_mark_tv)
    TextView mMarkTv;
    @BindView(R.id.example_rv)
    RecyclerView mExampleRv;

    /**
     * Built in initView over exampleList; its click callback copies the chosen ExampleBean into
     * the form.
     */
    ExampleAdapter mExampleAdapter;
    /**
     * One-based index of the last example tapped, or -1 when none; only the analytics label in
     * submitCreate reads it. Typing by hand does not reset it, only the clear dialog does.
     */
    int exampleIndex = -1;
    /**
     * Options of the single-select target group dialog; the label shows 自动 when nothing is picked.
     */
    String[] targetSelects = new String[]{"普通大众", "职场人士", "家长群体", "学生群体", "文化爱好者", "科技爱好者"};
    /**
     * Options of the multi-select tag dialog opened from m_mark_ll.
     */
    String[] chapterSelects = new String[]{"正式", "友善", "随意", "热情", "专业", "幽默", "严肃", "简洁", "惊悚", "悬疑", "伤感", "浪漫", "校园", "都市", "科幻", "童话", "爽文", "历史", "论文"};

    /**
     * Set from the picker result with request code 66; only the first entry's path is used.
     */
    ArrayList<Media> selectResults;
    String imagePath;

    /**
     * Holds the six cards added by writeExample; the adapter and its click handler both index into
     * this same list, so positions line up.
     */
    List<ExampleBean> exampleList = new ArrayList<>();

    /**
     * These four are blanked in initView and refilled from the views in submitCreate just before
     * they are sent.
     */
    String content;
    String wordCount;
    String mark;
    String target;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_creater;
    }

    @Override
    protected void initView() {
        // Pairs with RxBus.get().unregister(this) in onDestroy on the same instance. onRefresh is the
        // @Subscribe method on this class.
        RxBus.get().register(this);
        Utils.setStatusBar(this, mRootLl);

        mTitleTv.setText("AI创作");
        mRightTv.setText("历史记录");

        // Keeps the counter label in step with the input, e.g. 12 characters shows 12/500.
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onEdit(int count) {
                mSizeTv.setText(count + "/500");
            }
        });

        content = "";
        target = "";
        mark = "";
        wordCount = "";

        // Must run before setItems below, since the adapter is given exampleList as it stands;
        // writeExample appends, so a second call would add six more cards.
        writeExample();

        //实例化
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        //给RecyclerView添加布局管理器
        mExampleRv.setLayoutManager(linearLayoutManager);

        mExampleAdapter = new ExampleAdapter(AllCreateActivity.this);
        mExampleAdapter.setItems(exampleList);
        mExampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Stored one-based, so tapping the first card (position 0) records 1 and the
                // analytics label reads 示例1.
                exampleIndex = position + 1;
                mInputEt.setText(exampleList.get(position).subtitle);
                mContentEt.setText(exampleList.get(position).content);
                // size, target and mark go straight into the labels; a card value of 自动 shows the
                // same text an empty dialog choice would.
                mNumberTv.setText(exampleList.get(position).size);
                mTargetTv.setText(exampleList.get(position).target);
                mMarkTv.setText(exampleList.get(position).mark);
            }
        });
        mExampleRv.setAdapter(mExampleAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //处理照片的返回结果
        if (requestCode == 66) {
            if (data != null) {
                selectResults = data.getParcelableArrayListExtra("select_result");
                // With at least one item, the first path is forwarded to CropActivity; an empty
                // list does nothing.
                if (selectResults.size() > 0) {
                    imagePath = selectResults.get(0).path;

                    Intent intent = new Intent();
                    intent.setClass(AllCreateActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else {
                // A null result intent only shows a toast.
                showToast("视频文件出错，请重新选择文件！");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Receives RxBus events tagged refresh on the main thread; only an event named camera_sysc
     * restores the saved text, others are ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CouponMp3Holder event) {
        if (event.name.equals("camera_sysc")) {
            restoreCropText();
        }
    }

    /**
     * 优选素材的示例
     */
    private void writeExample() {

        // Each card carries a title for the list plus the five values copied into the form; 自动
        // marks a field left on its default, and an empty content leaves the extra-content box
        // blank.
        ExampleBean exampleBean = new ExampleBean();
        exampleBean.title = "民间故事";
        exampleBean.subtitle = "写一篇民间故事，话题是妖怪";
        exampleBean.content = "需要介绍妖怪的起源来历，妖怪是中国传统民俗中的「年兽」";
        exampleBean.size = "800";
        exampleBean.target = "普通大众";
        exampleBean.mark = "历史";
        ExampleBean exampleBean1 = new ExampleBean();
        exampleBean1.title = "小说创作";
        exampleBean1.subtitle = "写一个短片武侠小说，主人公叫小帅";
        exampleBean1.content = "主人公是反派，故事中要体现他和正派之间的斗争，故事结局是主人公赢了";
        exampleBean1.size = "1500";
        exampleBean1.target = "自动";
        exampleBean1.mark = "爽文";
        ExampleBean exampleBean2 = new ExampleBean();
        exampleBean2.title = "活动方案";
        exampleBean2.subtitle = "写一个社区活动方案";
        exampleBean2.content = "引导社区居民关注环境卫生";
        exampleBean2.size = "500";
        exampleBean2.target = "普通大众";
        exampleBean2.mark = "自动";
        ExampleBean exampleBean3 = new ExampleBean();
        exampleBean3.title = "带货文案";
        exampleBean3.subtitle = "写一篇电动牙刷的短视频带货推广文案";
        exampleBean3.content = "";
        exampleBean3.size = "800";
        exampleBean3.target = "自动";
        exampleBean3.mark = "自动";
        ExampleBean exampleBean4 = new ExampleBean();
        exampleBean4.title = "公文写作";
        exampleBean4.subtitle = "写一篇防溺水安全教育报告";
        exampleBean4.content = "";
        exampleBean4.size = "500";
        exampleBean4.target = "自动";
        exampleBean4.mark = "自动";
        ExampleBean exampleBean5 = new ExampleBean();
        exampleBean5.title = "营销方案";
        exampleBean5.subtitle = "给我一份烤串店铺营销方案";
        exampleBean5.content = "";
        exampleBean5.size = "900";
        exampleBean5.target = "自动";
        exampleBean5.mark = "自动";
        // Insertion order is display order and fixes the one-based number stored in exampleIndex.
        exampleList.add(exampleBean);
        exampleList.add(exampleBean1);
        exampleList.add(exampleBean2);
        exampleList.add(exampleBean3);
        exampleList.add(exampleBean4);
        exampleList.add(exampleBean5);

    }

    /**
     * Captured from mInputEt when create is pressed and read later by submitCreate, which has no
     * other source for it.
     */
    String requirement;

    /**
     * Reads the text stored under crop_txt; when it is empty the current input is left as is.
     * Either way the caret is moved to the end of whatever text is shown.
     */
    private void restoreCropText() {
        String crop_txt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(crop_txt)) {
            mInputEt.setText(crop_txt);
        }
        int pos = mInputEt.getText().toString().length();
        if (pos < 0) pos = 0;
        mInputEt.setSelection(pos);
    }

    @OnClick({R.id.m_back_iv, R.id.m_right_tv, R.id.photo_fetch_ll, R.id.m_delete_ll,
            R.id.m_create_tv, R.id.m_number_ll, R.id.m_target_ll, R.id.m_mark_ll})
    public void onViewClicked(View view) {
        // Every id here is also wired by the binding class, which routes all these clicks through
        // this one method.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, HistoryRecordsActivity.class));
                break;
            case R.id.photo_fetch_ll:
                DialogUtils.showImageSourceDialog(AllCreateActivity.this);
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int i) {
                        // Index 1 is the second button, 清空; any other choice keeps the text.
                        if (i == 1) {
                            // Clearing also forgets the chosen example, while the other fields
                            // keep their values.
                            exampleIndex = -1;
                            mInputEt.setText("");
                        }
                    }
                });
                break;
            case R.id.m_create_tv:
                requirement = mInputEt.getText().toString();
                // Checks run in order: empty text stops with a toast, then a logged-out user is
                // sent to login, and only then is the quota check started.
                if (StringUtil.isEmpty(requirement)) {
                    ToastUtils.showToast(this, "请输入您的文章需求!");
                    break;
                }

                if (!UserProfile.getInstance().isLogin()) {
                    Utils.goLogin(this);
                    return;
                }
                // The request goes on only through setMode; setCode handles refusals, with code 5
                // also opening the VIP centre and any other code doing nothing.
                Utils.writeRequestHelp(1, new CodeListener() {
                    @Override
                    public void setMode(int type) {
                        submitCreate();
                    }

                    @Override
                    public void setCode(int code) {
                        switch (code) {
                            case 3://今天的试用次数已用完
                                showToast(R.string.today_trial_procedure);
                                break;
                            case 5://试用次数已耗尽
                                showToast(R.string.trial_procedure);
                                Utils.goVipCenter(AllCreateActivity.this, 0);
                                break;
                        }
                    }
                });
                break;
            case R.id.m_number_ll:
                // A fresh dialog each time; an empty choice resets the label to 自动.
                NumberPickDialog numberPickDialog = new NumberPickDialog(this);
                numberPickDialog.setCallback(new NumberPickDialog.ResultCallback() {
                    @Override
                    public void onSelected(String content) {
                        if (StringUtil.isEmpty(content)) {
                            mNumberTv.setText("自动");
                        } else {
                            mNumberTv.setText(content);
                        }
                    }
                });
                numberPickDialog.show();
                break;
            case R.id.m_target_ll:
                MarkOptionDialog targetDialog = new MarkOptionDialog(this);
                targetDialog.setOptions(targetSelects);
                targetDialog.setTitleText("文章目标群体");
                // Single select, so content holds at most one group.
                targetDialog.setMultiSelect(false);
                targetDialog.setCallback(new MarkOptionDialog.ResultCallback() {
                    @Override
                    public void onSelected(String content) {
                        if (StringUtil.isEmpty(content)) {
                            mTargetTv.setText("自动");
                        } else {
                            mTargetTv.setText(content);
                        }
                    }
                });
                targetDialog.show();
                break;
            case R.id.m_mark_ll:
                MarkOptionDialog markOptionDialog = new MarkOptionDialog(this);
                markOptionDialog.setOptions(chapterSelects);
                markOptionDialog.setTitleText("文章标签");
                // Multi select, so the label shows whatever combined string the dialog returns for
                // several tags.
                markOptionDialog.setMultiSelect(true);
                markOptionDialog.setCallback(new MarkOptionDialog.ResultCallback() {
                    @Override
                    public void onSelected(String content) {
                        if (StringUtil.isEmpty(content)) {
                            mMarkTv.setText("自动");
                        } else {
                            mMarkTv.setText(content);
                        }
                    }
                });
                markOptionDialog.show();
                break;
        }
    }

    private void submitCreate() {
        // Reads the label texts at submit time, so dialog choices and example fills both count;
        // each label passes through Utils.getString before use.
        content = mContentEt.getText().toString();
        wordCount = Utils.getString(mNumberTv.getText().toString());
        mark = Utils.getString(mMarkTv.getText().toString());
        target = Utils.getString(mTargetTv.getText().toString());
        // Builds a comma-joined analytics label; with no example, empty content, wordCount 800 and
        // empty mark and target it reads AI创作,创作,内容不填,字数800,, because empty parts still leave
        // their comma.
        UmengUtil.useEvent("", "AI创作,创作" + (exampleIndex == -1 ? "" : ",示例" + exampleIndex) + "," + (StringUtil.isEmpty(content) ? "内容不填" : "内容填") + "," + (StringUtil.isEmpty(wordCount) ? "" : "字数" + wordCount) + "," + (StringUtil.isEmpty(mark) ? "" : "标签" + mark) + "," + (StringUtil.isEmpty(target) ? "" : "目标人群" + target));

        // The order of the adds sets each value's index in conditions: 0 requirement, 1 content, 2
        // target, 3 mark, 4 word count.
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = "11001";
        paramsInfos.conditions = new ArrayList<>();
        paramsInfos.conditions.add(requirement);
        paramsInfos.conditions.add(content);
        paramsInfos.conditions.add(target);
        paramsInfos.conditions.add(mark);
        paramsInfos.conditions.add(wordCount);

        // paramsInfos travels as an extra under key_index beside the fixed key and from values.
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "AI创作");
        startActivity(intent);
    }
}
