/*
 * Reads the assistant tool list from a bundled JSON data file, filters it by the tool type given
 * in the "index" argument, and shows it in a RecyclerView whose rows open ChatActivity for the
 * tapped tool. onCreateView binds the view, then setupRecyclerView reads the argument, clears and
 * refills the shared tools list through loadTools, and hands that list to the adapter. Pads get a
 * two-column grid and other screens a single list, and onConfigurationChanged swaps the layout
 * manager when the screen size class changes.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.ChatActivity;
import com.bl.twd.aiui.adapter.recyclerview.BaseClickAdapter;
import com.bl.twd.aiui.adapter.recyclerview.PrivateAssistantAdapter;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.ToolsBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.dmcbig.mediapicker.utils.ScreenUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;


/**
 * 私人助理工具列表
 *
 */
public class PrivateAssistantSortFragment extends BaseLazyFragment {

    /**
     * Bound in onCreateView and null before that, which onConfigurationChanged checks for.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private PrivateAssistantAdapter adapter;
    /**
     * Filled before the adapter receives it through setData, and cleared before each reload so
     * entries are not duplicated.
     */
    private List<ToolsBean> tools = new ArrayList<>();

    /**
     * Appends matching tools to the tools list; an empty or unreadable file returns early and
     * leaves the list empty.
     */
    private void loadTools() {
        String assistantJson = FileUtil.readJson(requireActivity(), "sort_assistant.data");
        if (StringUtil.isEmpty(assistantJson)) {
            return;
        }

        List<ToolsBean> list = GsonUtils.jsonToList(assistantJson, ToolsBean.class);

        // On the "jlad" channel the first entry with this title is dropped; break stops after one
        // removal so the loop never walks the shifted indices.
        if ("jlad".equals(Utils.getAppChannel())) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).title.equals("医疗顾问")) {
                    list.remove(i);
                    break;
                }
            }
        }

        // Type 0 means no filter, so every parsed tool is shown.
        if (toolType == 0) {
            tools.addAll(list);
            return;
        }

        // Otherwise only tools whose type equals toolType are kept in file order, e.g. toolType 2
        // keeps just the entries with type 2.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (toolType == list.get(i).type) {
                tools.add(list.get(i));
            }
        }
    }

    /**
     * Kept so onConfigurationChanged can tell the current layout by its class.
     */
    RecyclerView.LayoutManager layoutManager;

    private void setupRecyclerView() {
        // Must run before loadTools because the filter reads toolType; without arguments toolType
        // stays 0 and all tools are shown.
        if (getArguments() != null) {
            toolType = getArguments().getInt("index");
        }
        tools.clear();
        loadTools();
        adapter = new PrivateAssistantAdapter(requireContext());
        adapter.setData(tools);
        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                ToolsBean tool = adapter.getItem(position);
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("TITLE", tool.title);
                // ToolsBean goes into the intent as a non-String extra, so it must stay
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("TEXT", tool);
                startActivity(intent);
                UmengUtil.exportEvent("私人助理", tool.title);
            }
        });
        adapter.setItemLongClickListener(new BaseClickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                return false;
            }
        });

        if (ScreenUtils.isPad(requireActivity())) {
            layoutManager = new GridLayoutManager(requireContext(), 2);
        } else {
            layoutManager = new LinearLayoutManager(requireContext());
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Tool type filter read from the "index" argument; 0 selects all.
     */
    int toolType;

    /**
     * The type is stored in the arguments bundle under "index", so it is restored with the
     * fragment and read back in setupRecyclerView.
     */
    public static PrivateAssistantSortFragment newInstance(int toolType) {
        PrivateAssistantSortFragment fragment = new PrivateAssistantSortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", toolType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can arrive before the view is bound, leaving nothing to lay out.
        if (mRecyclerView == null) {
            return;
        }

        // Decides from the new width and height in dp, since the screen size is what changed.
        boolean pad = ScreenUtils.isPad(newConfig.screenWidthDp, newConfig.screenHeightDp);

        if (pad) {
            // The manager is replaced only when its class must change; re-setting the adapter
            // makes the list lay out its rows again under the new manager.
            if (!(layoutManager instanceof GridLayoutManager)) {
                Logger.trace();
                layoutManager = new GridLayoutManager(requireContext(), 2);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
            }
        } else {
            if (layoutManager instanceof GridLayoutManager) {
                Logger.trace();
                layoutManager = new LinearLayoutManager(requireContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_assistant_sort, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        // Runs after binding because setupRecyclerView uses mRecyclerView.
        setupRecyclerView();
        return view;
    }
}
