/*
 * Shows the AI drawing home: a ViewPager with one AiDrawListFragment per paint type loaded from
 * the server, a tab indicator bound to that pager, and two buttons that open AIDrawSoleActivity in
 * two modes. initView calls initViews, which caches the binding's views and creates the pager
 * adapter before starting the type request, whose callback fills titles and fragments and wires
 * pager, navigator and indicator together. The fragment also listens on EventBus for AiDrawEvent
 * from onCreate to onDestroy and opens the drawing activity prefilled with the event's info.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.binding.FragmentAiDrawBinding;
import com.bl.twd.aiui.activity.AIDrawSoleActivity;
import com.bl.twd.aiui.adapter.HomeTitleAdapter;
import com.bl.twd.aiui.adapter.TabNavigatorAdapter;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.network.bean.AiDrawEvent;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.SampleModelPaintTypeBean;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.widget.MyCommonNavigator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AiToolsFragment extends BaseVBFragment<FragmentAiDrawBinding> {
    Toolbar toolbar;
    MagicIndicator magicIndicator;
    ImageView imageView;
    AppBarLayout appBarLayout;
    ViewPager viewPager;

    /**
     * Uses the child fragment manager, so the type pages belong to this fragment; it must exist
     * before the request returns, since the success callback fills it.
     */
    private FragmentsAdapter pagerAdapter;

    /**
     * Titles and pages share one index: titles.get(i) labels fragments.get(i), both built from the
     * i-th paint type of the reply.
     */
    private final List<String> titles = new ArrayList<>();

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts longer than the view, so onDrawSame can run while no view exists; it
        // only needs requireActivity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** "画同款" on a drawing's detail: text-to-image, prefilled with that drawing. */
    @Subscribe
    public void onDrawSame(AiDrawEvent event) {
        Intent intent = new Intent(requireActivity(), AIDrawSoleActivity.class);
        // key 0 is the same value openChatDraw sends for the text-to-image button; key2 adds the
        // chosen drawing's info for the activity to prefill from.
        intent.putExtra("key", 0);
        intent.putExtra("key2", event.info);
        startActivity(intent);
    }


    private void openPaintDraw(View view) {
        Intent intent = new Intent(requireActivity(), AIDrawSoleActivity.class);
        // key 1 sets this launch apart from the key 0 launch used by the text-to-image button and
        // by onDrawSame.
        intent.putExtra("key", 1);
        startActivity(intent);
    }

    private void openChatDraw(View view) {

        Intent intent = new Intent(requireActivity(), AIDrawSoleActivity.class);
        intent.putExtra("key", 0);
        startActivity(intent);
    }

    private void bindClicks() {
        // textToImg opens the key 0 mode and imgToImg the key 1 mode.
        getBinding().textToImg.setOnClickListener(this::openChatDraw);
        getBinding().imgToImg.setOnClickListener(this::openPaintDraw);
    }

    private void loadPaintTypes() {
        // Request 1194 is sent with empty parameters and answers asynchronously, so every view the
        // callback touches must already be cached.
        NetworkRequest.requestApi(requireContext(), "1194", "", new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                showMessage("\u6570\u636e\u5f02\u5e38");
            }

            @Override
            public void onSuccess(String res) {
                // A reply that comes after the fragment has left its activity has no screen to fill.
                if (!isAdded()) return;
                // The TypeToken keeps the full generic type, so Gson builds
                // SampleModelPaintTypeBean items inside the list instead of plain maps.
                BaseNetBean<List<SampleModelPaintTypeBean>> response = GsonUtils.buildGson().fromJson(res, new TypeToken<BaseNetBean<List<SampleModelPaintTypeBean>>>() {
                }.getType());

                if (response != null) {
                    // titles and fragments are filled afresh here, so a recreated view loads
                    // each type once.
                    titles.clear();
                    fragments.clear();
                    // Each entry adds its type_name as a tab title; the next loop reads the same
                    // entries by the same index, keeping titles and pages aligned.
                    for (int i = 0; i < response.getList().size(); i++) {
                        titles.add(response.getList().get(i).getType_name());
                    }

                    // One list fragment per paint type tab
                    for (int i = 0; i < titles.size(); i++) {
                        // Each page is keyed by its type's id, e.g. a reply with three types
                        // yields three pages in the reply's order.
                        AiDrawListFragment drawListFragment = AiDrawListFragment.newInstance(response.getList().get(i).getId());
                        fragments.add(drawListFragment);
                    }

                    pagerAdapter.setFragments(fragments);
                    viewPager.setAdapter(pagerAdapter);
                    // The limit equals the page count, e.g. 4 for four types, so every page stays
                    // alive instead of being dropped when swiped out of range.
                    viewPager.setOffscreenPageLimit(fragments.size());
                    viewPager.addOnPageChangeListener(pageChangeListener);

                    MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                    commonNavigator.setSkimOver(true);
                    // The title adapter gets the pager so a tab tap can switch pages, while
                    // ViewPagerHelper.bind below forwards pager scrolling to the indicator,
                    // keeping both in step.
                    TabNavigatorAdapter titleAdapter = new HomeTitleAdapter();
                    titleAdapter.setViewPager(viewPager);
                    titleAdapter.setTitles(titles);
                    commonNavigator.setAdapter(titleAdapter);
                    magicIndicator.setNavigator(commonNavigator);
                    ViewPagerHelper.bind(magicIndicator, viewPager);

                } else {
                    showMessage("\u6570\u636e\u5f02\u5e38");
                }
            }
        });
    }

    private void initViews() {
        appBarLayout = getBinding().appBar;
        toolbar = getBinding().toolbar;
        magicIndicator = getBinding().magicIndicator;
        imageView = getBinding().bgImage;
        viewPager = getBinding().viewPager;

        initToolbar(toolbar, true);

        pagerAdapter = new FragmentsAdapter(getChildFragmentManager(), 1);

        // Must follow the view lookups and the adapter creation above, because the success
        // callback writes into viewPager, magicIndicator and pagerAdapter.
        loadPaintTypes();

        bindClicks();
    }

    /**
     * Added to the pager in the success callback; on each selection it sets the pager's current
     * item to the selected position.
     */
    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            viewPager.setCurrentItem(position);
        }
    };
}
