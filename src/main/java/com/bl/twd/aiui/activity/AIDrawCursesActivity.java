/*
 * Lets the user pick prompt phrases from server-supplied categories and returns them as one
 * comma-separated string. loadData fetches the categories once. The left list shows the top-level
 * categories, and the right list shows every group of phrases from all categories, flattened in
 * order. Tapping a category scrolls the right list to it, and scrolling the right list highlights
 * the category and updates the header for the group at its top. While the save button reads "随机",
 * a tap picks at random; after any pick, made by hand or at random, it reads "确定" and the next tap
 * returns the text.
 */
package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.AiCursesAdapter;
import com.bl.twd.aiui.adapter.recyclerview.AiCursesAdapter2;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.network.bean.AiCursesBean;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import logging.core.util.Logger;

public class AIDrawCursesActivity extends BaseActivity implements ToastHelper {
    /**
     * Result code set together with the chosen text under the "TEXT" extra; the back button
     * finishes without setting any result.
     */
    public static final int RESULT_CODE_SELECTED = 1;
    @BindView(R.id.m_root_ll)   LinearLayout mRootLl;
    @BindView(R.id.left_rv) RecyclerView mLeftRv;
    @BindView(R.id.right_rv) RecyclerView mRightRv;
    @BindView(R.id.rv_title_tv) TextView mRvTitleTv;
    @BindView(R.id.save_tv) GradientView mSaveTv;
    private AiCursesAdapter rightAdapter;
    private AiCursesAdapter2 leftAdapter;
    /**
     * Flattened groups from every category, given to rightAdapter as its data and appended to on
     * each successful load.
     */
    private List<AiCursesBean.ListDTOX> allItems=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_curses;
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        setTitleText("描述生成器");
        leftAdapter = new AiCursesAdapter2(this);
        rightAdapter = new AiCursesAdapter(this);
        rightAdapter.setOnItemSelectListener(dto -> selectItem(dto));
        mRightRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                View firstView = recyclerView.getChildAt(0);
                int firstPosition = recyclerView.getChildLayoutPosition(firstView);
                AiCursesBean.ListDTOX model = rightAdapter.getItemAt(firstPosition);
                if (!StringUtil.isEmpty(model.getSencondName())) {
                    mRvTitleTv.setText(model.getSencondName());
                }
                List<AiCursesBean.ListDTOX.ListDTO> list=model.getList();
                if (list != null) {
                    int id=list.get(0).getTypeId();
                    leftAdapter.selectType(id);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadData();
    }

    /**
     * Any manual pick switches the save button to "确定", so the next tap returns the selection
     * instead of picking at random.
     */
    private void selectItem(AiCursesBean.ListDTOX.ListDTO dto) {
        leftAdapter.updateAmount(dto);
        mSaveTv.setText("确定");
    }

    /** 随机选中若干项 */
    private int selectRandom() {
        // Draws a count from 5 to 9 and hands each drawn id to rightAdapter.selectById. The same
        // id can be drawn twice, so the returned count is the number of draws, not the number of
        // distinct picks.
        Random random = new Random();
        // 随机选择5到9之间的数目
        int numbers = random.nextInt(5) + 5;
        Logger.log("随机选择的数目: " + numbers);
        // 生成并选择随机数
        for (int i = 0; i < numbers; i++) {
            // 生成12到341之间的随机数
            int randomNumber = random.nextInt(330) + 12;
            Logger.log("随机数" + (i + 1) + ": " + randomNumber);
            rightAdapter.selectById(randomNumber);
        }
        mSaveTv.setText("确定");
        return numbers;
    }

    /**
     * Walks every group in the right list in order and joins the content of selected entries with
     * commas. For example, selecting "a" and then "b" gives "a,b"; with nothing selected the
     * result is empty.
     */
    private String buildSelectedText() {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < rightAdapter.getDataSize(); j++) {
            List<AiCursesBean.ListDTOX.ListDTO> list = rightAdapter.getItemAt(j).getList();
            for (int i = 0; i < list.size(); i++) {
                AiCursesBean.ListDTOX.ListDTO dto = list.get(i);
                if (dto.selected) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(dto.getContent());
                }
            }
        }
        return sb.toString();
    }

    @OnClick({R.id.m_back_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.save_tv:
                // The button text decides the action: while it reads "随机", a tap picks at random,
                // and any other text returns the selection and closes the screen.
                if (!"随机".equals(mSaveTv.getText())) {
                    Intent intent = new Intent();
                    intent.putExtra("TEXT", buildSelectedText());
                    setResult(RESULT_CODE_SELECTED, intent);
                    finish();
                } else {
                    selectRandom();
                }
                break;
        }
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", "zhouyu");
        NetworkRequest.requestApi(this, "1197", GsonUtils.beanToJson(map),
                new RequestCallback2() {
                    @Override
                    public void onFailed(String msg) {
                        showShort("数据异常");
                        finish();
                    }

                    @Override
                    public void onSuccess(String responseText) {
                        // An empty response counts as failure: like onFailed, it shows a toast and
                        // closes the screen, since there is nothing to pick from.
                        if (!StringUtil.isEmpty(responseText)) {
                            BaseNetBean<List<AiCursesBean>> baseNetBean;
                            baseNetBean = GsonUtils.buildGson().fromJson(responseText,
                                    new TypeToken<BaseNetBean<List<AiCursesBean>>>() {
                                    }.getType());
                            List<AiCursesBean> leftItems = baseNetBean.getData();
                            leftAdapter.setItems(leftItems);
                            // Tapping a category highlights it and scrolls the right list to that
                            // category's type id.
                            leftAdapter.setItemClickListener((parent, view, position) -> {
                                leftAdapter.selectPosition(position);
                                rightAdapter.scrollToTypeId(leftAdapter.getItemAt(position).getTypeId());
                            });
                            mLeftRv.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                            mLeftRv.setAdapter(leftAdapter);

                            // Each category contributes its groups in order, so the right list
                            // follows the same category order as the left.
                            for (AiCursesBean model: leftItems) {
                                allItems.addAll(model.getList());
                            }
                            rightAdapter.setItems(allItems);
                            mRightRv.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                            mRightRv.setAdapter(rightAdapter);
                        } else {
                            showShort("数据异常");
                            finish();
                        }
                    }
                });
    }
}
