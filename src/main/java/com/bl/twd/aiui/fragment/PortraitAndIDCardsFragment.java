/*
 * Shows a tabbed pager of portrait or ID-card case groups. newInstance stores a type in the
 * arguments, and onCreateView binds the views and calls loadData, which reads that type and asks
 * DataManager for one of two group lists. On success, each returned group becomes one tab title
 * and one PortraitAndIDCardsListFragment page, which receives the group's list and the same type.
 * The pager adapter, title adapter and navigator are all built inside the callback, and the
 * indicator is tied to the pager last.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.AIDrawResultActivity;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.PortraitIndicatorAdapter;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.PortraitAndIDCardsResult;
import com.bl.twd.widget.MyCommonNavigator;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class PortraitAndIDCardsFragment extends BaseLazyFragment {
    @BindView(R.id.example_mi)
    MagicIndicator mExampleMi;
    @BindView(R.id.example_vp)
    ViewPager mExampleVp;
    private FragmentsAdapter pagerAdapter = null;
    private MyCommonNavigator commonNavigator = null;
    private PortraitIndicatorAdapter titleAdapter = null;
    /**
     * Page type read from the "key" argument. It stays at its default of 0 until loadData runs,
     * and it is passed on to every child page.
     */
    int type;

    /**
     * Stores type under "key", where loadData reads it back; a fragment created any other way
     * keeps type at 0.
     */
    public static PortraitAndIDCardsFragment newInstance(int type){
        Bundle args = new Bundle();
        args.putInt("key",type);
        PortraitAndIDCardsFragment fragment= new PortraitAndIDCardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadPortraitData(){
        DataManager.getInstance().loadPortraits(new ResultCallback<List<PortraitAndIDCardsResult>>() {
            @Override
            public void onSuccess(List<PortraitAndIDCardsResult> result) {
                // Titles and fragments are filled in the same order, so tab i always matches page
                // i; an empty result gives an indicator with no tabs.
                List<String> titles = new ArrayList<>();
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (PortraitAndIDCardsResult obj : result) {
                    titles.add(obj.getName());
                    fragments.add(PortraitAndIDCardsListFragment.newInstance(obj.getList(),type));
                }
                titleAdapter = new PortraitIndicatorAdapter();
                // Using the child manager ties the pages to this fragment, and with this behavior
                // only the visible page reaches the resumed state.
                pagerAdapter = new FragmentsAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                commonNavigator = new MyCommonNavigator(requireContext());
                pagerAdapter.setFragments(fragments);
                mExampleVp.setAdapter(pagerAdapter);
                // A limit equal to the page count keeps every page alive once it is created, so
                // swiping back does not rebuild its grid.
                mExampleVp.setOffscreenPageLimit(fragments.size());
                mExampleVp.setCurrentItem(0);
                titleAdapter.bindViewPager(mExampleVp);
                titleAdapter.setTitles(titles);
                commonNavigator.setAdapter(titleAdapter);
                mExampleMi.setNavigator(commonNavigator);
                // Marks tab 0 as selected to match setCurrentItem(0), because the indicator is not
                // yet bound to the pager and missed that change.
                mExampleMi.onPageSelected(0);
                commonNavigator.setSkimOver(true);
                // Bound last, so later scroll and selection events from the pager reach an
                // indicator that already has its navigator.
                ViewPagerHelper.bind(mExampleMi, mExampleVp);
            }

            @Override
            public void onError(String err) {
                // A failed load only shows the message; the pager is left without an adapter.
                showMessage(err);
            }
        });
    }
    /**
     * A type that matches neither constant starts no request and leaves the pager empty.
     */
    private void loadData() {
        if (getArguments()!=null){
            type = getArguments().getInt("key");
        }
        if (type == AIDrawResultActivity.TYPE_ONE){
            loadPortraitData();
        }
        if (type == AIDrawResultActivity.TYPE_TWO){
            loadIdCardData();
        }
    }
    private void loadIdCardData() {
        DataManager.getInstance().loadIdCards(new ResultCallback<List<PortraitAndIDCardsResult>>() {
            @Override
            public void onSuccess(List<PortraitAndIDCardsResult> result) {
                List<String> titles = new ArrayList<>();
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (PortraitAndIDCardsResult obj : result) {
                    titles.add(obj.getName());
                    fragments.add(PortraitAndIDCardsListFragment.newInstance(obj.getList(),type));
                }
                titleAdapter = new PortraitIndicatorAdapter();
                pagerAdapter = new FragmentsAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                commonNavigator = new MyCommonNavigator(requireContext());
                pagerAdapter.setFragments(fragments);
                mExampleVp.setAdapter(pagerAdapter);
                mExampleVp.setOffscreenPageLimit(fragments.size());
                mExampleVp.setCurrentItem(0);
                titleAdapter.bindViewPager(mExampleVp);
                titleAdapter.setTitles(titles);
                commonNavigator.setAdapter(titleAdapter);
                mExampleMi.setNavigator(commonNavigator);
                mExampleMi.onPageSelected(0);
                commonNavigator.setSkimOver(true);
                ViewPagerHelper.bind(mExampleMi, mExampleVp);
            }

            @Override
            public void onError(String err) {
                showMessage(err);
            }
        });
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root element's layout_ attributes are not applied when
        // inflating.
        View root = inflater.inflate(R.layout.fragment_ai_portrait, null);
        ButterKnife.bind(this, root);
        RxBus.get().register(this);
        // Loading runs after binding because both callbacks write into the bound pager and
        // indicator.
        loadData();
        return root;
    }
}
