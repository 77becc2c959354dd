/*
 * Deprecated creation-center screen. It builds one SortFragment per tab from two parallel arrays,
 * pages them in a ViewPager, and drives a MagicIndicator title bar from that same pager.
 * onCreateView binds the views with ButterKnife, registers with RxBus, and then calls initView,
 * which relies on the bound fields. The search box filters what can be typed into it, and a click
 * on it opens the aggregate search screen. The suggestion icon opens the feedback screen.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.AggregateSearchActivity;
import com.bl.twd.aiui.activity.mine.FeedBackActivity;
import com.bl.twd.aiui.adapter.HomeTitleAdapter;
import com.bl.twd.aiui.adapter.TabNavigatorAdapter;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.MyCommonNavigator;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 创作中心
 */
@Deprecated
public class CreaterFragment extends Fragment {

    @BindView(R.id.m_root_ll)
    ConstraintLayout mRootLl;

    @BindView(R.id.magic_indicator)
    MagicIndicator homeTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.search_et)
    EditText mSearchEt;

    @BindView(R.id.search_sort_gv)
    GridView mSearchSortGv;

    @BindView(R.id.content_ll)
    LinearLayout mContentLl;

    @BindView(R.id.creative_suggestion_iv)
    ImageView mCreativeSuggestionIv;


    /**
     * Holds the page fragments. initView clears it first, so rebuilding the view does not
     * duplicate pages.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    FragmentsAdapter pagerAdapter;

    /**
     * tabTitles and tabIds are matched by index. For example, index 1 shows "收藏" and creates
     * SortFragment.newInstance(99). The loop runs over tabTitles.length, so a shorter tabIds would
     * throw ArrayIndexOutOfBoundsException.
     */
    String[] tabTitles = new String[]{"全部", "收藏", "热门","职场","媒体写作","短视频","教学","电商","营销广告","网站","文学"};
    Integer[] tabIds = new Integer[]{0, 99,1,9,2,3,4,5,6,7,8};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied to its root.
        View view = inflater.inflate(R.layout.fragment_creater,null);
        ButterKnife.bind(this,view);
        RxBus.get().register(this);
        initView();
        return view;
    }

    private void initView() {
        Utils.setStatusBar(getActivity(),mRootLl);
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(SortFragment.newInstance(tabIds[i]));
        }
        //构建适配器
        pagerAdapter = new FragmentsAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (11), so every page stays alive once created and
        // switching tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);

        // 初始化滑动标题栏
        MyCommonNavigator mCommonNavigator = new MyCommonNavigator(requireContext());
        mCommonNavigator.setSkimOver(true);
        TabNavigatorAdapter titleAdapter = new HomeTitleAdapter();
        titleAdapter.setViewPager(mViewPager);
        titleAdapter.setTitles(tabTitles);
        mCommonNavigator.setAdapter(titleAdapter);
        homeTabLayout.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(homeTabLayout, mViewPager);
        // 搜索框只能输入字母、数字、下划线和连字符,点击跳转到搜索页
        mSearchEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))&&!Character.toString(source.charAt(i)).equals("_")&&!Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});
        mSearchEt.setOnClickListener(this::openSearch);
        mCreativeSuggestionIv.setOnClickListener(this::openFeedback);
    }

    private void openSearch(View view) {
        startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
    }

    private void openFeedback(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), FeedBackActivity.class);
        // Passes the label "意见反馈" to FeedBackActivity under the extra name "key".
        intent.putExtra("key","意见反馈");
        startActivity(intent);
    }
}
