/*
 * Shows luxury car categories as swipeable tabs. initView styles the status bar and then asks
 * NetworkRequest.startChat for request code "1058" with page 1 and size 15. On a code-200 reply it
 * builds one LuxuryCarFragment per category, keyed by type code, for a ViewPager, plus matching
 * type-name tabs in a MagicIndicator that is kept in step with the pager. The adapters and
 * navigator are created before the request but attached only in the success callback, so the
 * screen stays empty until a good reply arrives.
 */
package com.bl.twd.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.LuxuryCarTitleAdapter;
import com.bl.twd.aiui.fragment.LuxuryCarFragment;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.LuxuryCarClassify;
import com.bl.twd.network.bean.LuxuryCarClassifyList;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.MyCommonNavigator;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LuxuryCarListActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    ViewGroup mRootLl;
    @BindView(R.id.luxury_car_classify)
    MagicIndicator classifyIndicator;
    @BindView(R.id.luxury_car_pager)
    ViewPager luxuryCarPager;
    /**
     * Created in loadClassifies and attached to views only when the category reply succeeds.
     */
    private FragmentsAdapter classifyAdapter = null;
    private MyCommonNavigator navigator = null;
    private LuxuryCarTitleAdapter titleAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luxury_car_list;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        loadClassifies();
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, and tapping it closes the screen.
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    private void loadClassifies() {
        titleAdapter = new LuxuryCarTitleAdapter();
        classifyAdapter = new FragmentsAdapter(getSupportFragmentManager(), 1);
        navigator = new MyCommonNavigator(this);

        HashMap<String, Object> params = new HashMap<>();
        // Only the first page is requested, so the tabs cover at most what the server returns for
        // a page size of 15.
        params.put("pageNo", 1);
        params.put("pageSize", 15);

        NetworkRequest.startChat(this, "1058", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String s) {
                // The TypeToken keeps the generic type of the data field, so Gson builds a
                // LuxuryCarClassifyList rather than a plain map.
                BaseNetBean<LuxuryCarClassifyList> result = GsonUtils
                        .buildGson()
                        .fromJson(s, new TypeToken<BaseNetBean<LuxuryCarClassifyList>>() {
                        }.getType());
                // Any other code shows the server's message and builds no tabs or pages.
                if (result.getCode() == 200) {
                    List<String> titleList = new ArrayList<>();
                    ArrayList<Fragment> fragmentList = new ArrayList<>();
                    // Server order sets the tab order. Title i and fragment i are added in the
                    // same loop pass, so each tab lines up with its page.
                    List<LuxuryCarClassify> classifyList = result.getData().getRecord();
                    int count = classifyList.size();
                    LuxuryCarClassify classify;
                    for (int i = 0; i < count; i++) {
                        classify = classifyList.get(i);
                        fragmentList.add(LuxuryCarFragment.newInstance(classify.getTypeCode()));
                        titleList.add(classify.getTypeName());
                    }
                    classifyAdapter.setFragments(fragmentList);
                    luxuryCarPager.setAdapter(classifyAdapter);
                    // Setting the limit to the page count keeps every category fragment alive;
                    // with 5 categories the limit is 5 and no page is rebuilt on a tab switch.
                    luxuryCarPager.setOffscreenPageLimit(fragmentList.size());
                    luxuryCarPager.setCurrentItem(0);
                    titleAdapter.setViewPager(luxuryCarPager);
                    titleAdapter.setTitles(titleList);
                    navigator.setAdapter(titleAdapter);
                    classifyIndicator.setNavigator(navigator);
                    // Selects the first tab to match setCurrentItem(0), because the pager binding
                    // below reports only later page changes.
                    classifyIndicator.onPageSelected(0);
                    navigator.setSkimOver(true);
                    // Forwards the pager's scroll and selection events so the tab strip follows
                    // swipes.
                    net.lucode.hackware.magicindicator.ViewPagerHelper.bind(classifyIndicator, luxuryCarPager);
                } else {
                    showToast(result.getMessage());
                }
            }

            // Failures show nothing, and the pager stays empty.
            @Override
            public void onFailed(String s, String s1) {
            }
        });

    }
}
