/*
 * Shows role-chat tools in one list: showRoles parses a JSON map from category key to tool list,
 * builds the search adapter and list, and selects category -1. selectCategory refills the
 * searchResults list the adapter shows, and tapping a row opens ChatActivity with that tool. The
 * add-role button only shows a short message.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.ChatActivity;
import com.bl.twd.aiui.adapter.recyclerview.ToolsListAdapter2;
import com.bl.twd.aiui.adapter.recyclerview.ToolsSearchAdapter;
import com.bl.twd.network.bean.ToolsBean;
import com.bl.twd.network.bean.ToolsTypeBean;
import com.bl.twd.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;


/**
 * 多角色聊天
 */
public class RoleChatFragment extends BaseLazyFragment {

    @BindView(R.id.right_rv)
    RecyclerView mRightRv;

    private ToolsListAdapter2 toolListAdapter;
    private ToolsSearchAdapter searchAdapter;

    private final List<ToolsBean> searchResults = new ArrayList<>();

    List<ToolsTypeBean> toolTypes;

    List<ToolsTypeBean> categories = new ArrayList<>();

    /**
     * Keys are category indices as strings, such as "-1"; null until showRoles runs.
     */
    HashMap<String, List<ToolsBean>> toolsByCategory;

    /**
     * Set once, from the first tool of category -1, and then only logged.
     */
    private ToolsBean selectedTool = null;

    @OnClick({R.id.add_role_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.add_role_iv) {
            showShort("新增");
        }
    }

    /**
     * Sets the tool's secondContent before it goes into the intent, so the chat screen receives
     * that preset text with the tool.
     */
    private void onItemClick(RecyclerView recyclerView, View view, int position) {
        ToolsBean tool = searchAdapter.getItem(position);
        tool.secondContent="好的请开始你的提问";
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", tool.getName());
        intent.putExtra("TEXT", tool);
        startActivity(intent);
    }


    @SuppressLint("NotifyDataSetChanged")
    private void selectCategory(int index) {

        // Guards calls made before showRoles; showRoles assigns toolsByCategory before it creates
        // the adapter, so a non-null adapter means the map has been assigned.
        if (searchAdapter == null) {
            return;
        }

        searchResults.clear();

        // The index becomes a string key, so -1 looks up "-1"; a missing or empty category leaves
        // searchResults empty.
        List<ToolsBean> tools = toolsByCategory.get("" + index);
        if (tools != null && !tools.isEmpty()) {
            searchResults.addAll(tools);
        }

        // setData runs only while the adapter has no data; later calls just refill searchResults
        // and notify.
        if (searchAdapter.getData() == null || searchAdapter.getData().isEmpty()) {
            searchAdapter.setData(searchResults);
        }

        if (index == -1 && selectedTool == null && !searchResults.isEmpty()) {
            selectedTool = searchResults.get(0);
            Logger.json(GsonUtils.beanToJson(selectedTool));
        }

        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Must be called after onCreateView, because it uses the bound mRightRv and requireContext.
     */
    public void showRoles(String rolesData) {
        toolsByCategory = GsonUtils.buildGson().fromJson(rolesData, new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType());
        searchAdapter = new ToolsSearchAdapter(requireContext(), R.layout.item_tools_search);
        searchAdapter.setItemClickListener((rv, view, position) -> RoleChatFragment.this.onItemClick(rv, view, position));
        mRightRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRightRv.setAdapter(searchAdapter);
        selectCategory(-1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_role_chat, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    private void initViews() {

    }
}
