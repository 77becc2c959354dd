/*
 * A writing-request screen: the user types a request or picks one of six preset prompts, can go
 * off to pick and crop a photo, and then opens a result screen. initView registers with RxBus,
 * sets up the character counter and scroll handling on the input, and fills a horizontal example
 * list; onDestroy unregisters. The create button checks for text and for login, then calls
 * Utils.writeRequestHelp. That callback either shows a quota toast or, through setMode, launches
 * ResultShowActivity with the text. A "refresh" bus event named "camera_sysc" reloads saved text
 * from the "crop_txt" preference into the input.
 */
package com.bl.twd.aiui.activity.main;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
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
import com.bl.twd.aiui.activity.BaseAILoadActivity;
import com.bl.twd.aiui.activity.CropActivity;
import com.bl.twd.aiui.activity.HistoryRecordsActivity;
import com.bl.twd.aiui.activity.ResultShowActivity;
import com.bl.twd.aiui.adapter.ExampleAdapter;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.data.UserProfile;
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

public class CreateActivity extends BaseAILoadActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;

    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.example_rv)
    RecyclerView mExampleRv;

    private boolean enabled = false;

    /**
     * Filled from the picker result in onActivityResult. Only the first item's path is used.
     */
    ArrayList<Media> selectedMedia;
    String imagePath, contentText;
    /**
     * The one-based number of the chosen example, or -1 when none is chosen or after clearing. It
     * is reported in the analytics event; for example, tapping the third card (position 2) stores
     * 3.
     */
    int exampleIndex = -1;
    List<ExampleBean> examples = new ArrayList<>();
    ExampleAdapter exampleAdapter;
    String sourceText;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so onRefresh receives bus events only while
        // this activity exists.
        RxBus.get().register(this);

        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("自由创作");
        mRightTv.setText("历史记录");
        mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
        // sum is the count reported by the custom edit text, shown against 200, for example
        // "37/200". Nothing here enforces that limit.
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onEdit(int sum) {
                mSizeTv.setText(sum + "/200");
            }
        });
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int id = view.getId();
                if (id == R.id.m_input_et) {
                    //解决scrollView中嵌套EditText
                    if (Utils.canVerticalScroll(mInputEt)) {
                        // While the input can still scroll, the parent is told not to intercept,
                        // so a drag scrolls the text and not the surrounding container. On
                        // ACTION_UP interception is allowed again, so the parent gets later
                        // gestures.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event to the EditText's own handling, such as cursor
                // placement and scrolling.
                return false;
            }
        });
        // The list must be filled before setItems so the adapter receives all six entries.
        fillExamples();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mExampleRv.setLayoutManager(linearLayoutManager);
        exampleAdapter = new ExampleAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // The position is zero-based and the stored index is one-based. Typing afterwards
                // does not reset it; only clearing through the delete dialog does.
                exampleIndex = position + 1;
                mInputEt.setText(examples.get(position).subtitle);
            }
        });
        mExampleRv.setAdapter(exampleAdapter);
    }

    private void restoreInput() {
        // Empty stored text leaves the current input as it is, but the cursor is still moved to
        // the end.
        String text = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(text)) {
            mInputEt.setText(text);
        }
        int curLength = mInputEt.getText().toString().length();
        if (curLength < 0) curLength = 0;
        mInputEt.setSelection(curLength);//移动光标到文本的最后
    }

    /**
     * The order here fixes the adapter positions, and so the numbers logged through exampleIndex.
     */
    private void fillExamples() {
        ExampleBean example1 = new ExampleBean();
        example1.title = "民间故事";
        example1.subtitle = "写一篇民间故事，话题是妖怪";
        ExampleBean example2 = new ExampleBean();
        example2.title = "带货文案";
        example2.subtitle = "写一篇电动牙刷的短视频带货推广文案";
        ExampleBean example3 = new ExampleBean();
        example3.title = "小说创作";
        example3.subtitle = "写一个短片武侠小说，主人公叫小帅";
        ExampleBean example4 = new ExampleBean();
        example4.title = "公文写作";
        example4.subtitle = "写一篇防溺水安全教育报告";
        ExampleBean example5 = new ExampleBean();
        example5.title = "活动方案";
        example5.subtitle = "写一个社区活动方案";
        ExampleBean example6 = new ExampleBean();
        example6.title = "营销方案";
        example6.subtitle = "给我一份烤串店铺营销方案";
        examples.add(example1);
        examples.add(example2);
        examples.add(example3);
        examples.add(example4);
        examples.add(example5);
        examples.add(example6);
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.photo_fetch_ll, R.id.m_create_tv, R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only position 1 clears the input; any other choice leaves the text and
                        // the example choice untouched.
                        if (position == 1) {
                            // Clearing also drops the example choice, so the next analytics event
                            // has no example suffix.
                            exampleIndex = -1;
                            mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                            mInputEt.setText("");
                        }
                    }
                });
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, HistoryRecordsActivity.class));
                break;
            case R.id.photo_fetch_ll:
                DialogUtils.showImageSourceDialog(this);
                break;
            case R.id.m_create_tv:
                // Kept in a field because startResultActivity runs later, from the callback, and
                // reads it there.
                contentText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(contentText)) {
                    ToastUtils.show(this, "请输入您的文章需求!");
                    return;
                }
                if (!UserProfile.getInstance().isLogin()) {
                    Utils.goLogin(this);
                    return;
                }
                // Code 3 only shows a toast, and code 5 also opens the VIP center; other codes do
                // nothing. setMode opens the result screen whatever mode it receives, so launching
                // is separate from quota handling.
                Utils.writeRequestHelp(1, new CodeListener() {
                    @Override
                    public void setCode(int code) {
                        switch (code) {
                            case 3:
                                showToast(R.string.today_trial_procedure);
                                break;
                            case 5:
                                showToast(R.string.trial_procedure);
                                Utils.goVipCenter(CreateActivity.this, 0);
                                break;
                        }
                    }

                    @Override
                    public void setMode(int mode) {
                        startResultActivity();
                    }
                });
                break;
        }
    }

    private void startResultActivity() {
        // With example 2 chosen the event reads "自由创作,创作,示例2"; with none chosen it reads
        // "自由创作,创作".
        UmengUtil.useEvent("", "自由创作," + "创作" + (exampleIndex == -1 ? "" : (",示例" + exampleIndex)));
        ParamsInfos paramsInfos = new ParamsInfos();
        // The result screen gets the request wrapped in ParamsInfos under key_index, along with a
        // fixed "key" value and the screen name under "from".
        paramsInfos.content = contentText;
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1012");
        intent.putExtra("key_index", paramsInfos);
        String from = "自由创作";
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_create;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this one request code is handled; results for any other code are ignored.
        switch (requestCode) {
            case 0x42://选择图片
                // A null data intent shows a message and goes no further.
                if (data == null) {
                    showMessage("视频文件出错，请重新选择文件！");
                } else {
                    selectedMedia = data.getParcelableArrayListExtra("select_result");
                    // An empty selection does nothing. Otherwise only the first item's path goes
                    // to CropActivity, which is started without a request code, so its outcome
                    // does not come back through this method.
                    if (selectedMedia.size() > 0) {
                        imagePath = selectedMedia.get(0).path;
                        Intent intent = new Intent();
                        intent.setClass(CreateActivity.this, CropActivity.class);
                        intent.putExtra("imagePath", imagePath);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh"),
    })
    public void onRefresh(CouponMp3Holder mp3Holder) {
        // On the "refresh" tag, only the name "camera_sysc" reloads the input; other names are
        // ignored.
        if (mp3Holder.name.equals("camera_sysc")) {
            restoreInput();
        }
    }

}
