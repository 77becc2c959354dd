/*
 * Builds an assistant screen with four category tabs over a pager, plus a search box that swaps
 * the tab content for a filtered list of assistants. onCreateView binds the views and calls
 * initViews, which creates one PrivateAssistantSortFragment per title, attaches the sliding tabs,
 * and installs an input filter and a text watcher. Each text change runs filterTools. On the first
 * non-empty query it loads the assistant list from a bundled JSON file; on every query it filters
 * that list and switches visibility between the results and the content area. Picking a result
 * opens ChatActivity for that assistant.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.AggregateSearchActivity;
import com.bl.twd.aiui.activity.ChatActivity;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.recyclerview.BaseClickAdapter;
import com.bl.twd.aiui.adapter.recyclerview.PrivateAssistantAdapter;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.ToolsBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PrivateAssistantFragment extends BaseLazyFragment {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_sort_rv)
    RecyclerView mSearchSortRv;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    FragmentsAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The number of labels sets how many sort pages initViews creates, and each page receives its
     * own index.
     */
    String[] tabTitles = {"全部", "工作助理","娱乐助理", "学习助理"};
    private PrivateAssistantAdapter toolsAdapter;
    /**
     * Loaded lazily by filterTools. It stays null until the first non-empty query and is then kept
     * for every later query.
     */
    private List<ToolsBean> tools = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_assistant, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    /**
     * Wired to taps on the search box in initViews.
     */
    private void onSearchClick(View v) {
        startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
    }

    // Shows the matching assistants while a query is typed, otherwise the tab content
    private void filterTools(){
        String q = mSearchEt.getText().toString();
        if (!StringUtil.isEmpty(q)) {
            // The list and adapter are built only once; later queries reuse tools and toolsAdapter
            // as they are.
            if (tools == null || tools.isEmpty()){
                String json = FileUtil.readJson(requireActivity(),"sort_assistant.data");
                tools = GsonUtils.jsonToList(json,ToolsBean.class);
                // For this app channel, drops the first entry whose title equals the string shown.
                // The loop breaks right after the removal, so index never runs past the shortened
                // list.
                if ("jlad".equals(Utils.getAppChannel())) {
                    int size = tools.size();
                    for(int index =0;index<size;++index) {
                        if(tools.get(index).title.equals("医疗顾问")) {
                            tools.remove(index);
                            break;
                        }
                    }
                }
                toolsAdapter = new PrivateAssistantAdapter(requireActivity());
                toolsAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // Reads the bean from toolsAdapter at the clicked position and sends it
                        // both as the screen title and as the whole object.
                        ToolsBean bean = toolsAdapter.getItem(position);
                        Intent intent = new Intent(requireActivity(), ChatActivity.class);
                        intent.putExtra("TITLE",bean.title);
                        intent.putExtra("TEXT",bean);
                        startActivity(intent);
                    }
                });
                toolsAdapter.setItemLongClickListener(new BaseClickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                toolsAdapter.setData(tools);
            }
            // The adapter is attached only if it is not already set, so typing does not re-attach
            // it on every keystroke.
            if (mSearchSortRv.getAdapter() != toolsAdapter) {
                mSearchSortRv.setAdapter(toolsAdapter);
            }
            toolsAdapter.filter(q);
            mSearchSortRv.setVisibility(View.VISIBLE);
            mContentLl.setVisibility(View.GONE);
        } else {
            // An empty query hides the results and shows the tabs again; tools stays cached for
            // the next query.
            mSearchSortRv.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);
        }
    }
    private void initViews() {
        Utils.setStatusBar(getActivity(), mRootLl);        //        得到fragment的实例
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(PrivateAssistantSortFragment.newInstance(i));
        }
        pagerAdapter = new FragmentsAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 4 with four tabs keeps every sort page alive once created, since no page is
        // more than 3 positions away.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // The labels come from the same array that sized the fragment list, so labels and pages
        // line up one to one.
        mSlideTab.setViewPager(mViewPager, tabTitles);
        // Rejects input containing anything other than letters, digits, '_' and '-'
        mSearchEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the whole inserted chunk if any one character is not allowed,
                // while null accepts it unchanged. For example, pasting "ab c" is rejected
                // entirely because of the space.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))
                            && !Character.toString(source.charAt(i)).equals("_")
                            && !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});
        mSearchEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deletions, so clearing the box switches back to
                // the tab content.
                filterTools();
            }
        });
        mSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick(v);
            }
        });
    }

}
