/*
 * Searches three catalogs as the user types and swaps a fixed trending list for the matches. Every
 * text change, search-button tap or trending pick runs refreshSearchVisibility, which calls the AI
 * creation, private assistant and AI tools updates in that order. Each update filters its adapter
 * by the box text, shows or hides its section and reports whether it matched, and any match hides
 * the trending list. The first two read MaterialCache and build their adapters on the first
 * non-empty search; tool data come from JSON stored through SPUtils when its version is current,
 * otherwise from a retried network request whose success refreshes the view again. Taps open
 * ChatActivity, Create2Activity, AIDrawActivity or RemoveWatermarkActivity.
 */
package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.main.Create2Activity;
import com.bl.twd.aiui.activity.tools.RemoveWatermarkActivity;
import com.bl.twd.aiui.adapter.recyclerview.BaseClickAdapter;
import com.bl.twd.aiui.adapter.recyclerview.PrivateAssistantAdapter;
import com.bl.twd.aiui.adapter.recyclerview.SortAdapter;
import com.bl.twd.aiui.adapter.recyclerview.TextAdapter;
import com.bl.twd.aiui.adapter.recyclerview.ToolsSearchAdapter;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.SortInfo;
import com.bl.twd.network.bean.ToolsBean;
import com.bl.twd.ui.InputMethodHelper;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 聚合搜索功能
 */
@Deprecated
public class AggregateSearchActivity extends BaseActivity implements InputMethodHelper {

    //搜索框
    @BindView(R.id.search_et) EditText mSearchEt;
    /**
     * The search button reruns the refresh with the current text, picking up tool data that
     * arrived since the last keystroke.
     */
    @OnClick(R.id.search_tv) public void onViewClicked(View v) {
        if (v.getId() == R.id.search_tv) {
            refreshSearchVisibility();
        }
    }

    @BindView(R.id.trending_search_tv) TextView mTrendingSearchTv;//热门搜索
    @BindView(R.id.trending_search_rv) RecyclerView mTrendingSearchRv;//热门搜索

    @BindView(R.id.search_result_ll) NestedScrollView mSearchResultLl;
    @BindView(R.id.ai_creation_tv) TextView mAiCreationTv;//AI创作
    @BindView(R.id.ai_creation_rv) RecyclerView mAiCreationRv;//AI创作
    @BindView(R.id.private_assistant_tv) TextView mPrivateAssistantTv;//私人助手
    @BindView(R.id.private_assistant_rv) RecyclerView mPrivateAssistantRv;//私人助手
    @BindView(R.id.ai_tools_tv) TextView mAiToolsTv;//AI工具
    @BindView(R.id.ai_tools_rv) RecyclerView mAiToolsRv;//AI工具

    private TextAdapter trendingSearchAdapter;//热门搜索
    // AI创作
    SortAdapter aiCreationAdapter;
    /**
     * Copied once from MaterialCache on the first non-empty search; once it is non-null, the AI
     * creation adapter exists and is only refiltered.
     */
    List<SortInfo> sortInfos;//AI创作的本地数据
    /**
     * Reloaded from MaterialCache on a non-empty search whenever it is null or empty, so an empty
     * cache is read again on every keystroke.
     */
    private List<ToolsBean> toolsList = null;//私人助手的数据集合（本地）
    /**
     * Backing list of the tools adapter; it is filled from allToolsList only while empty, so once
     * filled the adapter is reused and later reparses are not copied in.
     */
    private final List<ToolsBean> searchToolsResult = new ArrayList<>();//AI工具搜索结果所需的集合
    private PrivateAssistantAdapter privateAssistantAdapter;
    private ToolsSearchAdapter toolsSearchAdapter;
    /**
     * All tools parsed from the stored or fetched JSON; cleared and refilled by parseToolsData.
     */
    private final List<ToolsBean> allToolsList = new ArrayList<>();//AI工具数据
    /**
     * Attempts left for fetchToolsData; every fetch shares it and nothing here resets it, so
     * failures in one chain lower the retries left for later ones.
     */
    private int retryCount = 3;

    @Override
    protected int getLayoutId() { return R.layout.activity_aggregate_search;}

    @Override
    protected void initView() {
        applyImmersionBarWithView(findViewById(R.id.m_root_ll));
        //初始化顶部title
        setTitleText("搜索功能");
        initBackButton();
        //初始化热门搜索(固定几个搜索条目)
        String[] searchArray = getResources().getStringArray(R.array.trending_search);
        //推荐搜索
        trendingSearchAdapter = new TextAdapter(this, R.layout.item_text3);
        trendingSearchAdapter.setItems(Arrays.asList(searchArray));
        trendingSearchAdapter.setItemClickListener((recyclerView, childView, position)->onTrendingItemClick(recyclerView, childView, position));
        mTrendingSearchRv.setAdapter(trendingSearchAdapter);
        // Trending terms are laid out two per row.
        mTrendingSearchRv.setLayoutManager(new GridLayoutManager(this, 2));
        //设置搜索框的内容监听事件
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box shows the trending list at once; the refresh below also lands
                // there, because every section hides itself on empty text.
                if (s.length() < 1) {
                    showTrendingView(true);
                }
                refreshSearchVisibility();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The trending block and the results area are shown one at a time: true shows trending and
     * hides results, false does the reverse.
     */
    private void showTrendingView(boolean isShow){
        if (isShow) {
            mTrendingSearchTv.setVisibility(View.VISIBLE);
            mTrendingSearchRv.setVisibility(View.VISIBLE);

            mSearchResultLl.setVisibility(View.GONE);
        } else {
            mTrendingSearchTv.setVisibility(View.GONE);
            mTrendingSearchRv.setVisibility(View.GONE);

            mSearchResultLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onTrendingItemClick(RecyclerView adapter, View view, int position) {
        if (trendingSearchAdapter.getItems() != null){
            String name = trendingSearchAdapter.getItems().get(position);
            // setText fires the TextWatcher, which already refreshes; the call below repeats that
            // refresh with the same text.
            mSearchEt.setText(name);
            int content = mSearchEt.getText().toString().length();
            // Puts the cursor after the inserted term, for example at index 4 for a four-character
            // term.
            mSearchEt.setSelection(content);
            showTrendingView(false);
            refreshSearchVisibility();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        RxBus.get().unregister(this);
    }

    /**
     * 解析AI工具的数据
     */
    private void parseToolsData(String text) {
        // Cleared first so that a reparse replaces the previous tools rather than appending to
        // them.
        allToolsList.clear();
        // The JSON must be an object mapping category keys to arrays of ToolsBean; HashMap key
        // order is unspecified, so the categories are appended in no fixed order.
        HashMap<String, List<ToolsBean>> map = GsonUtils.buildGson().fromJson(text, new TypeToken<HashMap<String, List<ToolsBean>>>() {}.getType());
        Set<String> keys = map.keySet();
        for (String key : keys) {
            // Tools under the "-1" key are tagged with type -1 before joining the list; other
            // categories keep their parsed type.
            if ("-1".equals(key)) {
                List<ToolsBean> list = map.get(key);
                for (int i = 0; i < list.size(); i++) {
                    ToolsBean bean = list.get(i);
                    bean.type = -1;
                    allToolsList.add(bean);
                }
            } else {
                allToolsList.addAll(map.get(key));
            }
        }
    }

    /**
     * 根据输入框的内容展示「AI工具」的搜索结果
     */
    private boolean updateToolsResults() {
        // allToolsList is final and so never null; an empty list triggers loading from the stored
        // JSON or from the network.
        if (allToolsList == null || allToolsList.isEmpty()) {
            int tempVs = (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION3", -1);
            int vs = GrayControl.getInstance().getToolsPageVersion();
            String json = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");
            // The stored JSON is used only when the stored version equals the current tools page
            // version and the JSON is non-empty; otherwise a fetch starts.
            if (tempVs != vs || StringUtil.isEmpty(json)) {
                // 重新从服务器获取数据
                fetchToolsData(retryCount);
            } else {
                // 本地存在数据，直接读取
                parseToolsData(json);
            }
        }
        String searchText = mSearchEt.getText().toString();
        if (!StringUtil.isEmpty(searchText)) {//当输入框的文字不为空时
            // Built the first time tool data are present; with an empty allToolsList this builds
            // an empty adapter, and the same happens again on the next search.
            if (searchToolsResult.isEmpty()) {
                searchToolsResult.addAll(allToolsList);
                toolsSearchAdapter = new ToolsSearchAdapter(this, R.layout.item_tools_search);
                toolsSearchAdapter.setItemClickListener((rv,v, position) -> onToolsItemClick(rv,v, position));
                toolsSearchAdapter.setItemLongClickListener((viewGroup, childView, position) -> { return false;});
                toolsSearchAdapter.setItems(searchToolsResult);
                mAiToolsRv.setAdapter(toolsSearchAdapter);
            }
            // Section visibility follows the adapter's item list after filtering; only a non-empty
            // list counts as a match.
            toolsSearchAdapter.filterByTitle(searchText);
            if (toolsSearchAdapter.getItems() != null && toolsSearchAdapter.getItems().size() > 0) {
                mAiToolsRv.setVisibility(View.VISIBLE);
                mAiToolsTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                mAiToolsRv.setVisibility(View.GONE);
                mAiToolsTv.setVisibility(View.GONE);
            }
        } else {
            mAiToolsRv.setVisibility(View.GONE);
            mAiToolsTv.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * 调用接口拿工具集数据
     * @param num 剩余重试次数
     */
    private void fetchToolsData(int num) {
        HashMap<String, String> request = new HashMap<>();
        // The request body is the one-field JSON object built from this map, passed to
        // sendChatCancelable with the "1018" argument.
        request.put("content", "secondCategoryXzy");
        NetworkRequest.sendChatCancelable(this, "1018",
                GsonUtils.beanToJson(request), 0, new RequestCallback2() {
            @Override
            public void onSuccess(String data) {
                // Storing the current version alongside the data lets the next version check in
                // updateToolsResults pass, so later searches read this stored copy.
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION3", GrayControl.getInstance().getToolsPageVersion());
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", data);
                parseToolsData(data);
                // Refreshing with an empty list would call updateToolsResults, which would start
                // another fetch; skipping the refresh avoids a request loop.
                if (!allToolsList.isEmpty()) {
                    refreshSearchVisibility();
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // With retryCount at 3, the calls run with 3, 2, 1 and 0, and the failure at 0
                // stops the chain, so a fresh chain sends at most four requests.
                if (num <= 0) {
                    return;
                }
                retryCount--;
                fetchToolsData(retryCount);
            }

        });
    }

    /**
     * AI工具点击事件
     * @param adapter
     * @param view
     * @param position
     */
    private void onToolsItemClick(RecyclerView adapter, View view, int position) {
        // The position indexes the adapter's current, filtered items.
        ToolsBean bean = toolsSearchAdapter.getItemAt(position);
        // Writes secondContent on the bean object held in the tool lists itself, before it is
        // passed to ChatActivity under "TEXT".
        bean.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(AggregateSearchActivity.this, ChatActivity.class);
        intent.putExtra("TITLE", bean.getName());
        intent.putExtra("TEXT", bean);
        startActivity(intent);
        UmengUtil.exportEvent("AI工具", bean.title);
    }

    /**
     * 默认是显示热搜（否则显示搜索结果）
     */
    private void refreshSearchVisibility() {
        //在展示结果区域放置3个rv(从上到下为) AI创作（筛选过后的结果）、私人助手（筛选过后的结果）、AI工具
        boolean hasAiCreationResult = updateAiCreationResults();//AI创作（获取筛选过后的结果）
        boolean hasPrivateAssistantResult = updatePrivateAssistantResults();//私人助手（获取筛选过后的结果）
        boolean hasToolsResult = updateToolsResults();//AI工具（获取筛选过后的结果）
        //AI创作\私人助手\AI工具 的显示与隐藏
        if (hasAiCreationResult || hasPrivateAssistantResult || hasToolsResult) {
            showTrendingView(false);
        } else {
            showTrendingView(true);
            String searchText = mSearchEt.getText().toString();
            if (!StringUtil.isEmpty(searchText)) {
                // The empty-result message appears only for non-empty text, so clearing the box
                // stays silent.
                showMessage("结果为空");
            }
        }
    }

    /**
     * 根据输入框的内容展示「AI创作」的搜索结果
     * @return
     */
    private boolean updateAiCreationResults() {
        String searchText = mSearchEt.getText().toString();
        if (StringUtil.isEmpty(searchText)) {
            mAiCreationRv.setVisibility(View.GONE);
            mAiCreationTv.setVisibility(View.GONE);
            return false;
        }

        // Built once; later calls reuse this adapter and only refilter it.
        if (sortInfos == null) {
            sortInfos = new ArrayList<>();
            sortInfos.addAll(MaterialCache.getInstance().getSortInfos());
            aiCreationAdapter = new SortAdapter(this);
            aiCreationAdapter.setItems(sortInfos);
            aiCreationAdapter.setChildClickListener(R.id.collect_iv, new BaseClickAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(RecyclerView adapter, View childView, int position) {
                    SortInfo data = aiCreationAdapter.getItemAt(position);
                    // Favourites are kept as a JSON array under COLLECT_DATA, which defaults to an
                    // empty array.
                    String collectJson = (String) SPUtils.get("COLLECT_DATA", "[]");
                    List<SortInfo> infos = GsonUtils.jsonToList(collectJson, SortInfo.class);
                    // Tapping the collect icon toggles the item; contains and remove rely on
                    // SortInfo's equals to find it.
                    if (infos.contains(data)) {
                        infos.remove(data);
                    } else {
                        //添加收藏
                        infos.add(data);
                        UmengUtil.exportEvent("收藏", data.title);
                    }
                    aiCreationAdapter.notifyDataSetChanged();
                    // Saved before posting, so subscribers handling the "refresh" event read the
                    // updated list.
                    SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(infos));
                    RxBus.get().post("refresh", new CouponMp3Holder("COLLECT_DATA"));
                }
            });
            aiCreationAdapter.setItemClickListener((adapter, childView, position) ->onAiCreationItemClick(adapter,childView,position));
            mAiCreationRv.setAdapter(aiCreationAdapter);
            mAiCreationRv.setLayoutManager(new LinearLayoutManager(this));
        }

        aiCreationAdapter.filterByTitle(searchText);//搜索筛选

        if (aiCreationAdapter.getDataSize() > 0) {
            mAiCreationRv.setVisibility(View.VISIBLE);
            mAiCreationTv.setVisibility(View.VISIBLE);
            return true;
        } else {
            mAiCreationRv.setVisibility(View.GONE);
            mAiCreationTv.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * 「AI创作」rv的item点击事件
      * @param adapter
     * @param view
     * @param position
     */
    private void onAiCreationItemClick(RecyclerView adapter, View view, int position) {
        Intent intent = new Intent();
        SortInfo clickInfo = aiCreationAdapter.getItemAt(position);
        // A promptId of "-1" opens AI drawing and "-2" opens watermark removal, both with no
        // extras; any other id opens Create2Activity with the item's title, promptId, creaters and
        // examples.
        if ("-1".equals(clickInfo.promptId)) {
            // AI画图的分类
            intent.setClass(this, AIDrawActivity.class);
            UmengUtil.exportEvent("聚合搜索", "AI绘画");
        } else if ("-2".equals(clickInfo.promptId)) {
            // 视频去水印
            intent.setClass(this, RemoveWatermarkActivity.class);
            UmengUtil.exportEvent("聚合搜索", "视频去水印");
        } else {
            intent.setClass(this, Create2Activity.class);
            intent.putExtra("title", clickInfo.title);
            intent.putExtra("promptId", clickInfo.promptId);
            // creaters and examples are cast to Serializable, so their list types must implement
            // it, or the cast throws.
            intent.putExtra("creaters", (Serializable) clickInfo.creaters);
            List<ExampleBean> mList= clickInfo.example;
            // Examples are put only when present, so Create2Activity gets no "examples" extra for
            // an item without them.
            if ( mList != null){
                intent.putExtra("examples",(Serializable) mList);
            }
            UmengUtil.exportEvent("聚合搜索", clickInfo.title);
        }

        startActivity(intent);
    }

    /**
     * 根据输入框的内容展示「私人助手」的搜索结果
     * @return
     */
    private boolean updatePrivateAssistantResults() {
        String searchText = mSearchEt.getText().toString();
        if (!StringUtil.isEmpty(searchText)) {//当输入框的文字不为空时
            if (toolsList == null || toolsList.isEmpty()) {
                toolsList = new ArrayList<>();
                toolsList.addAll(MaterialCache.getInstance().getTools());
                if ("jlad".equals(Utils.getAppChannel())) {//该渠道去掉「医疗顾问」的工具
                    // The size is read once; the loop breaks right after removing, so only the
                    // first matching tool is removed and the shrunk list is never indexed past its
                    // end.
                    for (int i = 0, size = toolsList.size(); i < size; i++) {
                        if (toolsList.get(i).title.equals(String.format("医疗顾问"))) {
                            toolsList.remove(i);
                            break;
                        }
                    }
                }
                privateAssistantAdapter = new PrivateAssistantAdapter(this);
                privateAssistantAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView adapter, View childView, int position) {
                        // Unlike a tool tap, the title here comes from bean.title, and
                        // secondContent is left as it is.
                        ToolsBean bean = privateAssistantAdapter.getItemAt(position);
                        Intent intent = new Intent(AggregateSearchActivity.this, ChatActivity.class);
                        intent.putExtra("TITLE", bean.title);
                        intent.putExtra("TEXT", bean);
                        startActivity(intent);
                    }
                });
                privateAssistantAdapter.setItemLongClickListener(new BaseClickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(RecyclerView adapter, View childView, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                privateAssistantAdapter.setItems(toolsList);
                mPrivateAssistantRv.setAdapter(privateAssistantAdapter);
            }
            privateAssistantAdapter.filterByTitle(searchText);//搜索筛选

            if (privateAssistantAdapter.getItems() != null && privateAssistantAdapter.getItems().size() > 0) {
                mPrivateAssistantRv.setVisibility(View.VISIBLE);
                mPrivateAssistantTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                mPrivateAssistantRv.setVisibility(View.GONE);
                mPrivateAssistantTv.setVisibility(View.GONE);
            }
        } else {
            mPrivateAssistantRv.setVisibility(View.GONE);
            mPrivateAssistantTv.setVisibility(View.GONE);
        }
        return false;
    }

}
