/*
 * Builds a fill-in form for one AI writing prompt from the creator rows and examples passed in the
 * launching intent, then submits the collected values. setupContent picks a storage mode from the
 * first row: with a key, values live in conditionMap by key, otherwise in conditionValues by
 * promptIndex, and the row builders, example filler and text watchers all write into that mode.
 * The create button checks starred inputs, asks for login, and goes through Utils.userTools before
 * submit packs the values into ParamsInfos and opens the next screen. A Handler reacts to messages
 * 1000, 2500 and 3000.
 */
package com.bl.twd.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseAILoadActivity;
import com.bl.twd.aiui.activity.HistoryRecordsActivity;
import com.bl.twd.aiui.activity.ResultShowActivity;
import com.bl.twd.aiui.adapter.ExampleAdapter;
import com.bl.twd.aiui.adapter.TableAdapter;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.CreaterInfo;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.ChineseNumberEditText;
import com.gyf.immersionbar.ImmersionBar;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;

/**
 * Turns serialized CreaterInfo rows into choice-grid and text-input rows inside layout, and holds
 * the chosen or typed values until submit.
 */
public class Create2Activity extends BaseAILoadActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView rightTv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.m_example_rv)
    RecyclerView mExampleRv;
    ExampleAdapter exampleAdapter;

    /**
     * Read from the launch intent; besides being forwarded, it decides which screen submit opens.
     */
    String from;
    String title, promptId;
    /**
     * Both come from serializable extras; creators must hold at least one row, because get(0)
     * decides the storage mode in several places.
     */
    List<ExampleBean> examples;
    List<CreaterInfo> creators;
    /**
     * Set only by Handler message 1000, just before it is passed to ResultShowActivity.
     */
    String result;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * 1-based index of the last tapped example, or -1 when none was tapped; it is used only in the
     * analytics text.
     */
    private int selectedExampleIndex = -1;


    /**
     * Positional store with one slot per creator, indexed by promptIndex, so every promptIndex
     * must be below creators.size().
     */
    List<String> conditionValues = new ArrayList<>();
    /**
     * Keyed store, used when the first creator has a key.
     */
    HashMap<String, String> conditionMap = new HashMap<>();
    /**
     * promptIndexes of starred input rows in positional mode, checked for empty values before
     * submitting.
     */
    List<Integer> starPromptIndexes = new ArrayList<>();

    /**
     * Starred keys for keyed mode; only input rows add to this list or to starPromptIndexes, so
     * starred table rows are not checked.
     */
    List<String> starKeys = new ArrayList<>();
    /**
     * Rebuilt on each create tap from the values of the starred rows.
     */
    List<String> answers = new ArrayList<>();

    private final List<TableAdapter> tableAdapters = new ArrayList<>();
    private final List<EditText> inputViews = new ArrayList<>();

    private void setupContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mExampleRv.setLayoutManager(linearLayoutManager);
        exampleAdapter = new ExampleAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Positions are 0-based but stored 1-based: tapping the first example gives 1, and
                // the event text then ends with ",示例1".
                selectedExampleIndex = position + 1;
                fillExamples(examples.get(position).examples);
            }
        });
        mExampleRv.setAdapter(exampleAdapter);


        // The store must be ready before any row is built, because addTableItem writes its default
        // straight into it; calling set on an unsized conditionValues would throw
        // IndexOutOfBoundsException.
        if (creators.get(0).key != null) {
            for (CreaterInfo info : creators) {
                // Only rows whose isvaild is empty or "1" get a map entry here.
                if (!StringUtil.isEmpty(info.isvaild) && !info.isvaild.equals("1")) {
                    continue;
                }
                conditionMap.put(info.key, "");
            }
        } else {
            // One empty slot per creator, including rows that are never rendered, so
            // set(promptIndex) stays in range.
            for (int i = 0; i < creators.size(); i++) {
                conditionValues.add("");
            }
        }

        for (int i = 0; i < creators.size(); i++) {
            // Only rows whose isvaild is empty or "2" are rendered; type 1 becomes a choice grid
            // and any other type a text input. The loop index is passed as position, so only the
            // row at index 0 shows its top spacer.
            if (!StringUtil.isEmpty(creators.get(i).isvaild) && !creators.get(i).isvaild.equals("2")) {
                continue;
            }
            if (creators.get(i).type == 1) {
                addTableItem(i, creators.get(i));
            } else {
                addInputItem(i, creators.get(i));
            }
        }
    }

    /**
     * Finds each row by the promptIndex tag set in addTableItem and addInputItem. Every example
     * must name a row that was built, or findViewWithTag returns null. Values go into
     * conditionValues or conditionMap, following the form's mode.
     */
    private void fillExamples(List<ExampleBean> examples) {
        for (ExampleBean info : examples) {
            // The tag is promptIndex as a string, matching setTag in both row builders.
            View view = layout.findViewWithTag("" + info.promptIndex);
            // Sets the grid selection to infoIndex directly, without going through the click
            // listener, so the custom input is not opened.
            if (info.type == 1) {
                GridViewForScrollView tableGrid = view.findViewById(R.id.m_table_gv);
                TableAdapter adapter = (TableAdapter) tableGrid.getAdapter();
                adapter.selectedIndex = info.infoIndex;
                adapter.notifyDataSetChanged();
                storeExampleValue(info.promptIndex, info.content);
            } else {
                EditText inputEdit = view.findViewById(R.id.m_input_et);
                // setText fires the row's TextWatcher, which may already store the value; storing
                // it again here covers rows whose isvaild keeps the watcher from writing.
                inputEdit.setText(info.content);
                storeExampleValue(info.promptIndex, info.content);
            }
        }
    }

    private void storeExampleValue(int promptIndex, String content) {
        // Positional mode writes straight into the slot; keyed mode stores under the key of the
        // first creator with a matching promptIndex, and does nothing if none matches.
        if (creators.get(0).key == null) {
            conditionValues.set(promptIndex, content);
            return;
        }
        for (CreaterInfo c : creators) {
            if (c.promptIndex == promptIndex) {
                conditionMap.put(c.key, content);
                return;
            }
        }
    }

    private void addTableItem(int position, CreaterInfo info) {
        View addView = LayoutInflater.from(this).inflate(R.layout.layout_table, null);
        View space = addView.findViewById(R.id.space);
        TextView nameTv = addView.findViewById(R.id.m_name_tv);
        ImageView starIv = addView.findViewById(R.id.m_star_iv);
        GridView tableGrid = addView.findViewById(R.id.m_table_gv);
        ConstraintLayout customCl = addView.findViewById(R.id.custom_cl);
        ChineseNumberEditText inputEdit = addView.findViewById(R.id.m_input_et);
        TextView sizeTv = addView.findViewById(R.id.m_size_tv);

        if (position == 0) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
        nameTv.setText(info.title);

        if (info.isShowStar) {
            starIv.setVisibility(View.VISIBLE);

        } else {
            starIv.setVisibility(View.GONE);
        }

        // The first option is stored as the default so an untouched grid still submits a value;
        // infos must not be empty.
        if (info.key != null) {
            conditionMap.put(info.key, info.infos[0]);
        } else {
            conditionValues.set(info.promptIndex, info.infos[0]);
        }

        TableAdapter adapter = new TableAdapter(this);
        tableAdapters.add(adapter);
        adapter.setItems(info.infos);
        tableGrid.setAdapter(adapter);
        tableGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Redraws only when the selection actually changes.
                if (adapter.selectedIndex != position) {
                    adapter.selectedIndex = position;
                    adapter.notifyDataSetChanged();
                }
                String value = info.infos[position];
                // The "自定义" option opens the custom input, whose text then replaces the stored
                // value as the user types.
                if ("自定义".equals(value)) {

                    customCl.setVisibility(View.VISIBLE);
                    // For text rows limit caps the length here; for number rows it caps the value
                    // in onTextChanged instead.
                    if (info.limit > 0 && !info.isNumber) {
                        inputEdit.setMaxLength(info.limit);
                    }
                    inputEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // With limit 50, typing 75 parses to 75, so the text becomes "50" and
                            // the cursor moves to the end; the nested callback sees 50, which is
                            // not above the limit, and stops. Empty or non-numeric text throws
                            // NumberFormatException, which is caught and leaves the text as typed.
                            if (info.isNumber && info.limit > 0) {
                                try {
                                    int input = Integer.parseInt(s.toString());
                                    if (input > info.limit) {
                                        inputEdit.setText("" + info.limit);
                                        inputEdit.setSelection(inputEdit.getText().length());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (!info.isNumber) {
                                // Shows the length against the limit, e.g. "12/30".
                                sizeTv.setText(s.length() + "/" + info.limit);
                            }
                            if (info.key != null) {
                                // Reads the EditText rather than s so that a clamped value is what
                                // gets stored.
                                conditionMap.put(info.key, inputEdit.getText().toString());
                            } else {
                                conditionValues.set(info.promptIndex, inputEdit.getText().toString());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                } else {
                    customCl.setVisibility(View.GONE);
                    // A fixed option is stored only when isvaild is empty; other rows keep the
                    // default stored above.
                    if (StringUtil.isEmpty(info.isvaild)) {
                        if (info.key != null) {
                            conditionMap.put(info.key, value);
                        } else {
                            conditionValues.set(info.promptIndex, value);
                        }
                    }
                }
            }
        });
        // The tag lets fillExamples find this row.
        addView.setTag("" + info.promptIndex);
        layout.addView(addView);
    }

    private void submit() {
        ParamsInfos paramsInfo = new ParamsInfos();
        paramsInfo.content = "";
        // content stays empty; the inputs travel in conditions or conditionsMap.
        paramsInfo.promptId = promptId;

        // Quote a copy so that repeated submits do not quote the stored values again
        List<String> quotedValues = new ArrayList<>();
        // A stored value abc is sent as "abc" with the quote marks included.
        for (int i = 0; i < conditionValues.size(); i++) {
            String value = conditionValues.get(i);
            quotedValues.add("\"" + value + "\"");
        }
        // Keyed mode sends the map without quoting; positional mode sends the quoted list.
        if (creators.get(0).key != null) {
            paramsInfo.conditionsMap = conditionMap;
        } else {
            paramsInfo.conditions = quotedValues;
        }
        // The event text joins the title with ",开始生成", plus the example number when one was
        // picked.
        UmengUtil.useEvent("", title + ",开始生成" + ((selectedExampleIndex == -1) ? "" : (",示例" + selectedExampleIndex)));
        //营销推文-AI写文案
        if (from != null && from.equals("营销推文-AI写文案")) {
            // This from value opens the confirmation screen through resultLauncher so its
            // RESULT_OK result can be passed back; any other value opens ResultShowActivity
            // without waiting for a result.
            Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
            intent.putExtra("key", "1038");
            intent.putExtra("key_index", paramsInfo);
            intent.putExtra("key_type", "营销推文-AI写文案");
            resultLauncher.launch(intent);
        } else {
            Intent intent = new Intent(this, ResultShowActivity.class);
            intent.putExtra("key", "1038");
            intent.putExtra("key_index", paramsInfo);
            intent.putExtra("from", from);
            startActivity(intent);
        }
        // Called right after launching, not after the next screen reports back.
        Utils.toolUsedSuccessfully();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addInputItem(int position, CreaterInfo info) {


        View addView = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View space = addView.findViewById(R.id.space);
        TextView nameTv = addView.findViewById(R.id.m_name_tv);
        ImageView starIv = addView.findViewById(R.id.m_star_iv);
        EditText inputEdit = addView.findViewById(R.id.m_input_et);
        TextView sizeTv = addView.findViewById(R.id.m_size_tv);

        inputViews.add(inputEdit);

        if (position == 0) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
        nameTv.setText(info.title);

        // Only starred input rows are recorded for the empty check run on create.
        if (info.isShowStar) {
            starIv.setVisibility(View.VISIBLE);

            if (info.key != null) {
                starKeys.add(info.key);
            } else {
                starPromptIndexes.add(info.promptIndex);
            }
        } else {
            starIv.setVisibility(View.GONE);
        }

        inputEdit.setHint(info.hintStr);
        // The counter starts at "0/limit"; the LengthFilter is added only for a positive limit, so
        // a limit of 0 shows the counter without capping the length.
        if (info.isLimitNumber) {
            sizeTv.setVisibility(View.VISIBLE);
            sizeTv.setText("0/" + info.limit);
            if (info.limit > 0) {
                inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(info.limit)});
            }
        } else {
            sizeTv.setVisibility(View.GONE);
        }

        // Only switches to a numeric keyboard; the range is capped in onTextChanged.
        if (info.isNumber) {
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.log("beforeTextChanged === " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.log("onTextChanged === " + s.toString());
                // Same clamp as the custom table input: a number above limit is replaced by limit,
                // and empty or non-numeric text is caught.
                if (info.isNumber && info.limit > 0) {
                    try {
                        int input = Integer.parseInt(s.toString());
                        if (input > info.limit) {
                            inputEdit.setText("" + info.limit);
                            inputEdit.setSelection(inputEdit.getText().length());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Only rows with an empty isvaild write to the store while typing; example fills
                // for other rows go through storeExampleValue.
                if (StringUtil.isEmpty(info.isvaild)) {
                    if (info.key != null) {
                        conditionMap.put(info.key, inputEdit.getText().toString());
                    } else {
                        conditionValues.set(info.promptIndex, inputEdit.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.log("afterTextChanged === " + s.toString());
                // Runs after the change, so the counter reflects any clamped text.
                if (info.isLimitNumber) {
                    sizeTv.setText(inputEdit.getText().length() + "/" + info.limit);
                }

            }
        });
        // Heights of 0 and 100 keep the layout's own height; any other value is taken as dp,
        // converted with Utils.dip2px and set as a full-width height.
        if (info.inputHeight != 0 && info.inputHeight != 100) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(this, info.inputHeight));
            inputEdit.setLayoutParams(layoutParams);
        }

        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false below lets the EditText still handle the touch itself; the
                // parent gets its interception back on ACTION_UP.
                if (Utils.canVerticalScroll(inputEdit)) {
                    // While the input can scroll, keep the parent from taking the touch events
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        addView.setTag("" + info.promptIndex);
        layout.addView(addView);
    }

    public Create2Activity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create2;
    }

    @Override
    protected void initView() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the rows stay reachable
        // above it.
        ImmersionBar.with(this)
                .titleBar(mRootLl)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        title = intent.getStringExtra("title");
        promptId = intent.getStringExtra("promptId");
        // Unchecked casts: the extras must be serialized lists of these exact types.
        creators = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        examples = (List<ExampleBean>) getIntent().getSerializableExtra("examples");
        mTitleTv.setText(title);
        rightTv.setText("历史记录");

        // AndroidX requires launchers to be registered before the activity is started, so this
        // belongs in set-up rather than in submit. On RESULT_OK the returned data is handed to
        // this screen's caller and this screen closes; any other result keeps it open.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                if (activityResult.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK, activityResult.getData());
                    finish();
                }
            }
        });
        // Runs last because it needs creators and examples from the intent.
        setupContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none reaches the screen after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_right_tv, R.id.m_create_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                //历史
                Intent intent = new Intent(this, HistoryRecordsActivity.class);
                startActivity(intent);
                break;
            case R.id.m_create_tv:
                //生成
                answers.clear();
                // Gathers the values of the starred rows in the active mode; any empty one stops
                // the tap with a toast before the login check.
                if (creators.get(0).key != null) {
                    for (int i = 0; i < starKeys.size(); i++) {
                        answers.add(conditionMap.get(starKeys.get(i)));
                    }
                } else {
                    for (int i = 0; i < starPromptIndexes.size(); i++) {
                        answers.add(conditionValues.get(starPromptIndexes.get(i)));
                    }
                }


                for (int i = 0; i < answers.size(); i++) {
                    if (StringUtil.isEmpty(answers.get(i))) {
                        ToastUtils.show(this, "请输入你想输入的内容！");
                        return;
                    }
                }

                if (!UserProfile.getInstance().isLogin()) {
                    // Not logged in: nothing is submitted, and only callback position 1 leads to
                    // Utils.goLogin.
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                Utils.goLogin(Create2Activity.this);
                            }
                        }
                    });
                } else {
                    // submit runs only when Utils.userTools calls onEmpty.
                    Utils.userTools(this, new ListCallback() {
                        @Override
                        public void onEmpty() {
                            submit();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Skips every message once the activity is finishing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 3000:
                    String str = (String) msg.obj;
                    // Long text is cut to its first and last six characters: a 20-character string
                    // shows characters 0–5, "...", then 14–19, while strings of 15 or fewer are
                    // shown whole.
                    if (str.length() > 15) {
                        Utils.showTip(Create2Activity.this, "'" + str.substring(0, 6) + "..." + str.substring(str.length() - 6, str.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(Create2Activity.this, "'" + str + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
                case 1000://返回的内容
                    String content = (String) msg.obj;
                    // Closes the loading dialog first; empty content gets a tip, otherwise it
                    // opens ResultShowActivity with the title passed as from.
                    dismissDialog();
                    if (StringUtil.isEmpty(content)) {
                        Utils.showTip(Create2Activity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    } else {
                        result = content;
                        Intent intent = new Intent();
                        intent.setClass(Create2Activity.this, ResultShowActivity.class);
                        intent.putExtra("result", result);
                        intent.putExtra("from", title);
                        startActivity(intent);
                    }

                    break;
                case 2500:
                    String tip = (String) msg.obj;
                    // Shows msg.obj as the tip text.
                    Utils.showTip(Create2Activity.this, tip, "取消", "知道了", null);
                    break;
            }

            return false;
        }
    });
}
