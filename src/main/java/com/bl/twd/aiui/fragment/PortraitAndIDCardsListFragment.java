/*
 * Shows one group of cases as a two-column grid and opens AiPortraitCreateActivity for the tapped
 * case. The parent passes the group's list and a type through the arguments. onCreateView binds
 * the RecyclerView, then loadArguments reads both values and picks the item layout by type. A
 * click sends the chosen bean and the same type on under "key" and "key2".
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.AIDrawResultActivity;
import com.bl.twd.aiui.activity.tools.AiPortraitCreateActivity;
import com.bl.twd.aiui.adapter.recyclerview.CaseGridAdapter;
import com.bl.twd.network.bean.PortraitAndIDCardsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.List;

public class PortraitAndIDCardsListFragment extends BaseLazyFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CaseGridAdapter adapter;
    int type;


    /**
     * The cast to Serializable throws if the given List implementation is not Serializable, so
     * callers must pass a serializable list of serializable beans.
     */
    public static PortraitAndIDCardsListFragment newInstance(List<PortraitAndIDCardsBean> lists,
                                                             int type) {
        PortraitAndIDCardsListFragment fragment = new PortraitAndIDCardsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("key",(Serializable) lists);
        args.putInt("key2",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_rv, null);
        ButterKnife.bind(this, root);
        RxBus.get().register(this);
        loadArguments();
        return root;
    }

    private void loadArguments() {
        if (getArguments()!=null){
            List<PortraitAndIDCardsBean> lists = (List<PortraitAndIDCardsBean>)getArguments().getSerializable("key");
            type = getArguments().getInt("key2");
            // A missing list, or a type matching neither constant, leaves the grid with no
            // adapter.
            if (lists!=null){
                if (type == AIDrawResultActivity.TYPE_ONE){
                    setupPortraitList(lists);
                } else if (type == AIDrawResultActivity.TYPE_TWO){
                    setupIdCardList(lists);
                }
            }
        }
    }
    private void setupPortraitList(List<PortraitAndIDCardsBean> lists){
        adapter = new CaseGridAdapter(R.layout.item_ai_portrait_case,type);
        adapter.setNewInstance(lists);
        adapter.setOnItemClickListener((adapter,view,position) -> {
            onPortraitItemClick(adapter,view,position);
        });
        recyclerView.setAdapter(adapter);
        // Both setups give the same two-column grid and differ only in the item layout handed to
        // CaseGridAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(),2));
    }
    private void setupIdCardList(List<PortraitAndIDCardsBean> lists){
        adapter = new CaseGridAdapter(R.layout.item_id_card_case,type);
        adapter.setNewInstance(lists);
        adapter.setOnItemClickListener((baseAdapter,view,position) -> {
            onIdCardItemClick(baseAdapter,view,position);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(),2));
    }

    private void onPortraitItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Position is the tapped cell's adapter position, so it indexes the list given to
        // setNewInstance.
        PortraitAndIDCardsBean bean = adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(requireContext(), AiPortraitCreateActivity.class);
        // The bean is passed as an extra, so the destination screen gets the whole case object,
        // not just an id.
        intent.putExtra("key",bean);
        intent.putExtra("key2",type);
        startActivity(intent);
    }
    private void onIdCardItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Builds the same intent as onPortraitItemClick; only the grid layout chosen in
        // setupIdCardList tells the two kinds apart on screen.
        PortraitAndIDCardsBean bean = adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(requireContext(), AiPortraitCreateActivity.class);
        intent.putExtra("key",bean);
        intent.putExtra("key2",type);
        startActivity(intent);
    }
}
