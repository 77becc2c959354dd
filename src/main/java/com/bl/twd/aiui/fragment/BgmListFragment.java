/*
 * Shows a list of background-music items handed in through the arguments. newInstance stores the
 * page index and the list. onCreateView inflates the layout, binds views, registers with RxBus and
 * then calls initData. initData reads the arguments, puts a free entry at the front of page 0 and
 * attaches the adapter.
 */
package com.bl.twd.aiui.fragment;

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

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.BgmListAdapter;
import com.bl.twd.network.bean.BgMusicItem;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BgmListFragment extends BaseLazyFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BgmListAdapter adapter;
    List<BgMusicItem> bgmList = new ArrayList<>();
    private int selectedPosition = -1;
    int index = 0;


    private void initData() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            bgmList = (List<BgMusicItem>) getArguments().getSerializable("list");
        }
        // The first page gets a free entry at the top. An empty list always gets it, and the name
        // check on the first item stops a second insert when the same list is shown
        // again.
        if (index == 0) {//增加免费音乐
            if (bgmList.isEmpty() || !bgmList.get(0).getName().equals("免费音乐")) {
                BgMusicItem itemBean = new BgMusicItem();
                itemBean.setId("0");
                itemBean.setName("免费音乐");
                itemBean.setScore("0");
                itemBean.setSize("3.9");
                itemBean.setUrl("");
                // The insert changes the list taken from the arguments itself.
                bgmList.add(0, itemBean);
            }

        }

        // This runs after ButterKnife.bind in onCreateView, which is what makes mRecyclerView
        // available here.
        adapter = new BgmListAdapter(getActivity());
        adapter.setItems(bgmList);
        // 设置Adapter
        mRecyclerView.setAdapter(adapter);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
    }

    public static BgmListFragment newInstance(int index, List<BgMusicItem> data) {
        BgmListFragment fragment = new BgmListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        // The cast requires a Serializable list such as an ArrayList; any other List
        // implementation throws ClassCastException here.
        bundle.putSerializable("list", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root gets no layout params from the container.
        View view = inflater.inflate(R.layout.fragment_dubbing_list, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initData();
        return view;
    }

}
