/*
 * Shows one tab of creation prompts in a RecyclerView and lets the user star them as favourites.
 * newInstance stores a tab index in the arguments. onCreateView binds the views, registers with
 * RxBus and calls setupList, which takes its list from the favourites JSON kept under
 * COLLECT_DATA, from the whole MaterialCache, or from the cache entries whose type matches the
 * index. Toggling a star rewrites COLLECT_DATA and posts a refresh event that onRefresh handles in
 * each registered instance, so an open favourites tab reloads. Tapping a row opens the activity
 * chosen by that entry's promptId.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.AIDrawActivity;
import com.bl.twd.aiui.activity.main.Create2Activity;
import com.bl.twd.aiui.activity.tools.RemoveWatermarkActivity;
import com.bl.twd.aiui.adapter.recyclerview.BaseClickAdapter;
import com.bl.twd.aiui.adapter.recyclerview.SortAdapter;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.SortInfo;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.UmengUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 分类列表 fragment
 */
public class SortFragment extends Fragment {

    @BindView(R.id.rv_create_sort)
    RecyclerView mRvCreateSort;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;
    /**
     * Tab selector read from the arguments: 0 means all entries, COLLECT_TYPE means favourites,
     * and any other value means entries whose type equals it; it stays 0 when no arguments were
     * set.
     */
    int index;

    SortAdapter adapter;


    public static final int COLLECT_TYPE = 99;

    /**
     * Rows on screen; this same list object is handed to the adapter and indexed by onItemClicked.
     */
    List<SortInfo> sortInfos = new ArrayList<>();

    private void setupList() {

        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        sortInfos = new ArrayList<>();
        if (index == COLLECT_TYPE) {
            // Favourites are stored as one JSON array string, with "[]" as the default when the
            // key is absent.
            List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
            sortInfos.addAll(list);
        } else {
            List<SortInfo> srcList = new ArrayList<>();
            srcList.addAll(MaterialCache.getInstance().getSortInfos());
            if (index == 0) {
                // For 0 the field is replaced by this copy of the cache rather than filled, so
                // sortInfos is no longer the list created above.
                sortInfos = srcList;
            } else {
                // Example: with index 2, only entries whose type is 2 are copied, and they keep
                // their cache order.
                for (int i = 0; i < srcList.size(); i++) {
                    if (index == srcList.get(i).type) {
                        sortInfos.add(srcList.get(i));
                    }
                }
            }
        }

        if (sortInfos == null || sortInfos.isEmpty()) {
            mEmptyLl.setVisibility(View.VISIBLE);
        } else {
            mEmptyLl.setVisibility(View.GONE);
        }
        adapter = new SortAdapter(requireContext());

        adapter.setItems(sortInfos);

        // A star tap toggles the entry in the stored favourites: an entry already present is
        // removed, an absent one is added and logged. The whole array is then written back, and a
        // refresh event tells every registered fragment to update.
        adapter.setChildClickListener(R.id.collect_iv, new BaseClickAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position) {
                SortInfo info = adapter.getItemAt(position);
                String jsonStr = (String) SPUtils.get("COLLECT_DATA", "[]");
                List<SortInfo> list = GsonUtils.jsonToList(jsonStr, SortInfo.class);
                if (list.contains(info)) {
                    list.remove(info);
                } else {
                    list.add(info);
                    UmengUtil.exportEvent("收藏",info.title);
                }
                adapter.notifyDataSetChanged();
                SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(list));
                RxBus.get().post("refresh", new CouponMp3Holder("COLLECT_DATA"));
            }
        });
        adapter.setItemClickListener((parent, view, position) -> onItemClicked(parent, view, position));
        mRvCreateSort.setAdapter(adapter);
        mRvCreateSort.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Branches on promptId: "-1" opens AIDrawActivity, "-2" opens RemoveWatermarkActivity, and
     * anything else, including null since the constants are compared first, opens Create2Activity
     * with the title, prompt id, creators and, when present, examples as extras. Each branch logs
     * its own analytics event.
     */
    private void onItemClicked(RecyclerView parent, View view, int position) {
        Intent intent = new Intent();
        SortInfo sortInfo = sortInfos.get(position);
        if ("-1".equals(sortInfo.promptId)) {
            intent.setClass(getActivity(), AIDrawActivity.class);
            UmengUtil.exportEvent("创作","AI绘画");
        } else if ("-2".equals(sortInfo.promptId)) {
            intent.setClass(getActivity(), RemoveWatermarkActivity.class);
            UmengUtil.exportEvent("创作","视频去水印");
        } else {
            intent.setClass(getActivity(), Create2Activity.class);
            intent.putExtra("title", sortInfo.title);
            intent.putExtra("promptId", sortInfo.promptId);
            intent.putExtra("creaters", (Serializable) sortInfo.creaters);
            List<ExampleBean> exampleBeans = sortInfo.example;
            if (exampleBeans != null) {
                intent.putExtra("examples", (Serializable) exampleBeans);
            }
            UmengUtil.exportEvent("创作",sortInfo.title);
        }

        startActivity(intent);
    }

    public static SortFragment newInstance(int index) {
        SortFragment fragment = new SortFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the root of fragment_sort are
        // not applied.
        View view = inflater.inflate(R.layout.fragment_sort, null);
        // Binding must come before setupList, which uses mEmptyLl and mRvCreateSort.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView.
        RxBus.get().register(this);
        setupList();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for every "refresh" post, but only the COLLECT_DATA name is acted
     * on.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(CouponMp3Holder holder) {
        if (holder.name.equals("COLLECT_DATA")) {
            // Only the favourites tab reloads, clearing and refilling the list in place so the
            // object given to the adapter stays the same; other tabs only notify the adapter and
            // recheck the empty view.
            if (index == COLLECT_TYPE) {
                sortInfos.clear();
                List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                sortInfos.addAll(list);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (sortInfos == null || sortInfos.isEmpty()) {
                mEmptyLl.setVisibility(View.VISIBLE);
            } else {
                mEmptyLl.setVisibility(View.GONE);
            }
        }
    }
}
