/*
 * Builds a tab pager with one MaterialListFragment per material type. onCreateView binds the views
 * and then starts loadMaterialTypes, which asks MaterialCache2 for the type list. On a non-empty
 * result it rebuilds three parallel lists (types, tab titles, pages) and attaches them to the
 * ViewPager and SlidingTabLayout. An error shows a toast, and an empty or null result only logs,
 * leaving any earlier tabs as they were.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.data.MaterialCache2;
import com.bl.twd.network.bean.MaterialTypeBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;


public class MaterialFragment extends BaseLazyFragment {


    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private FragmentsAdapter pagerAdapter;
    /**
     * These three lists are index-aligned: entry i of each describes the same material type, and
     * the pager and tab strip rely on equal lengths.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<MaterialTypeBean> materialTypes = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();

    public static MaterialFragment newInstance(int index) {
        final MaterialFragment fragment = new MaterialFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadMaterialTypes(){

        MaterialCache2.getInstance().loadMaterialTypes(requireContext(), new ResultCallback<List<MaterialTypeBean>>() {
            @Override
            public void onSuccess(List<MaterialTypeBean> data) {
                if (null == data || data.isEmpty()) {
                    Logger.d("data is null or isEmpty");
                    return;
                }
                // Clearing all three first keeps a repeated callback from appending duplicate tabs
                // and pages.
                materialTypes.clear();
                tabTitles.clear();
                fragments.clear();
                materialTypes.addAll(data);
                //构建标题数据
                for (int i = 0; i < materialTypes.size(); i++) {
                    tabTitles.add(materialTypes.get(i).getName());
                }

                // 获取主题下素材库资源
                for (int i = 0; i < materialTypes.size(); i++) {
                    // Each page receives its type id as the "key" argument that
                    // MaterialListFragment loads by.
                    fragments.add(MaterialListFragment.newInstance(materialTypes.get(i).getId()));
                }

                // The child fragment manager is used because the pages are nested inside this
                // fragment.
                pagerAdapter = new FragmentsAdapter(getChildFragmentManager());
                pagerAdapter.setFragments(fragments);
                mViewPager.setAdapter(pagerAdapter);
                // Keeps up to four pages on each side of the current one alive, so switching tabs
                // does not reload them.
                mViewPager.setOffscreenPageLimit(4);
                mViewPager.setCurrentItem(0);
                // The titles array has one entry per page, so tab i labels page i.
                mSlideTab.setViewPager(mViewPager, tabTitles.toArray(new String[0]));
            }

            @Override
            public void onError(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_material, null);
        // Binding comes before the load so the callback finds mViewPager and mSlideTab set, even
        // if it runs synchronously.
        ButterKnife.bind(this, contentView);
        RxBus.get().register(this);
        loadMaterialTypes();
        return contentView;
    }

}
