/*
 * Pulls LuxuryCar records for one type code from the server and shows them in a grid, with
 * pull-to-refresh and load-more. Both refresh paths go through requestLuxuryCars. loadFirstPage
 * resets pageNo and replaces the adapter contents. onLoadMore bumps pageNo before loadNextPage,
 * which appends a page or, on an empty or non-200 reply, marks the list as ended and resets pageNo
 * to 1. setupViews runs on every resume, but the dataLoaded flag limits its work to once per
 * created view. Tapping an item's create button opens LuxuryCarDubActivity with that item.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.tools.LuxuryCarDubActivity;
import com.bl.twd.aiui.adapter.recyclerview.LuxuryCarAdapter;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.LuxuryCar;
import com.bl.twd.network.bean.LuxuryCarList;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the LuxuryCar records for one type code in a two-column staggered grid, paged PAGE_SIZE at
 * a time. Views are wired and the first page is requested on the first resume of each view only.
 */
public class LuxuryCarFragment extends BaseLazyFragment {
    /**
     * newInstance writes the literal "KEY_TYPE_CODE" while setupViews reads through this constant,
     * so the two strings must stay equal.
     */
    public static final String TYPE_CODE_KEY = "KEY_TYPE_CODE";
    /**
     * Sent as pageSize on every request; the end of the list is detected only by an empty page,
     * not by a short one.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.luxury_car_list)
    RecyclerView luxuryCarList;
    @BindView(R.id.luxury_car_refresh)
    SmartRefreshLayout luxuryCarRefresh;

    /**
     * 1-based page sent to the server; refresh and end-of-list both set it back to 1, and
     * onLoadMore raises it before asking, so a first load-more requests page 2.
     */
    private int pageNo = 1;
    /**
     * Null until setupViews reads the arguments, and "" if the bundle exists but lacks the key.
     */
    private String typeCode;
    /**
     * onResume calls setupViews every time, so this flag makes listener wiring, decoration and the
     * first load happen only once per created view.
     */
    private boolean dataLoaded = false;
    /**
     * Created once per fragment instance, so it outlives a destroyed view and setupViews
     * reattaches it to the new RecyclerView.
     */
    private final LuxuryCarAdapter adapter = new LuxuryCarAdapter();

    // 第一次加载数据
    private void loadFirstPage() {
        // Resetting here means the next load-more asks for page 2 again after a refresh.
        pageNo = 1;
        requestLuxuryCars(pageNo, PAGE_SIZE, typeCode, new RequestCallback2() {
            @Override
            public void onFailed(String logId) {
                // All three failure overloads end the refresh as failed and leave the current list
                // unchanged.
                luxuryCarRefresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(String res) {
                // The TypeToken keeps the generic type, so the data field is parsed as
                // LuxuryCarList rather than a raw map.
                BaseNetBean<LuxuryCarList> baseNetBean = GsonUtils.buildGson().fromJson(res, new com.google.gson.reflect.TypeToken<BaseNetBean<LuxuryCarList>>() {
                }.getType());
                // Only code 200 counts as success; any other code shows the server message but
                // still ends the refresh as successful below.
                if (baseNetBean.getCode() == 200) {
                    List<LuxuryCar> newData = baseNetBean.getData().getRecordList();
                    // The first page goes through setNewInstance, while later pages go through addData.
                    adapter.setNewInstance(newData);
                } else {
                    showToast(baseNetBean.getMessage());
                }
                // Runs in both branches so the refresh indicator always stops after a reply.
                luxuryCarRefresh.finishRefresh(true);
            }

            @Override
            public void onFailed(String logId, String res) {
                luxuryCarRefresh.finishRefresh(false);
            }

            @Override
            public void onFailed(String logId, java.util.List<String> errMsg) {
                luxuryCarRefresh.finishRefresh(false);
            }
        });
    }

    // 加载下一页
    private void loadNextPage() {
        // Uses pageNo as already incremented by onLoadMore.
        requestLuxuryCars(pageNo, PAGE_SIZE, typeCode, new RequestCallback2() {
            @Override
            public void onFailed(String logId) {
                // Every failure puts the layout into its no-more-data state instead of allowing a
                // retry.
                luxuryCarRefresh.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onSuccess(String res) {
                BaseNetBean<LuxuryCarList> baseNetBean = GsonUtils.buildGson().fromJson(res, new com.google.gson.reflect.TypeToken<BaseNetBean<LuxuryCarList>>() {
                }.getType());

                if (baseNetBean.getCode() == 200) {
                    List<LuxuryCar> newData = baseNetBean.getData().getRecordList();
                    // An empty page is the only signal that no pages remain.
                    if (newData.isEmpty()) {
                        // 没有下一页，回到第一页
                        luxuryCarRefresh.finishLoadMoreWithNoMoreData();
                        // Example: pages 1 and 2 loaded and page 3 comes back empty, so pageNo
                        // goes from 3 back to 1.
                        pageNo = 1;
                    } else {
                        // 有下一页，追加数据
                        adapter.addData(newData);
                        // Only a non-empty page is appended and reported as a finished load-more.
                        luxuryCarRefresh.finishLoadMore(true);
                    }
                } else {
                    showToast(baseNetBean.getMessage());
                    // A non-200 reply is treated like the end of the list.
                    luxuryCarRefresh.finishLoadMoreWithNoMoreData();
                    pageNo = 1;
                }
            }

            @Override
            public void onFailed(String logId, String res) {
                luxuryCarRefresh.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onFailed(String logId, java.util.List<String> errMsg) {
                luxuryCarRefresh.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * The given key becomes the type code sent as "type" in every request.
     */
    public static LuxuryCarFragment newInstance(String key) {
        final LuxuryCarFragment fragment = new LuxuryCarFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("KEY_TYPE_CODE", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_luxury_car, null);
        // A recreated view starts unwired, so the flag must be cleared here for the next onResume
        // to rewire it.
        dataLoaded = false;
        RxBus.get().register(this);
        // Fills luxuryCarList and luxuryCarRefresh through the generated binding; this must happen
        // before onResume reaches setupViews.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViews();
    }

    private void requestLuxuryCars(int page, int pageSize, String type, RequestCallback2 listener) {

        // The request body is a JSON object with type, pageNo and pageSize, sent through
        // NetworkRequest.startChat under "1059".
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNo", page);
        map.put("pageSize", pageSize);
        NetworkRequest.startChat(requireContext(), "1059", GsonUtils.beanToJson(map), listener);
    }

    private final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            loadFirstPage(); // 下拉刷新
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Incrementing before the request makes loadNextPage fetch the following page.
            pageNo++;
            loadNextPage(); // 上拉加载更多
        }
    };

    private final OnItemChildClickListener itemClickListener=new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Only the create button inside an item reacts; other child clicks are ignored.
            if (view.getId() == R.id.luxury_car_create) {
                LuxuryCar luxuryCarDubVideo = (LuxuryCar) adapter.getItemOrNull(position);
                Intent intent = new Intent(requireContext(), LuxuryCarDubActivity.class);
                // putExtra has no Object overload, so LuxuryCar must be Serializable or Parcelable
                // for this to compile.
                intent.putExtra("KEY_LUXURY_CAR_VIDEO", luxuryCarDubVideo);
                startActivity(intent);
            }
        }

    };

    private void setupViews(){
        // isAdded guards against wiring views or calling requireContext while the fragment is
        // detached.
        if(!dataLoaded && isAdded()){
            dataLoaded = true;
            luxuryCarRefresh.setEnableAutoLoadMore(true);
            luxuryCarRefresh.setOnRefreshLoadMoreListener(refreshListener);
            adapter.setOnItemChildClickListener(itemClickListener);
            luxuryCarList.setAdapter(adapter);
            // No item animator, so inserts and changes appear without animation.
            luxuryCarList.setItemAnimator(null);
            luxuryCarList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            luxuryCarList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each item gets only an 11dp bottom gap, converted to pixels on every layout
                    // pass.
                    int verticalSpacing = Utils.dip2px(requireContext(), 11);
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    outRect.set(0, 0, 0,verticalSpacing);
                }
            });

            Bundle arguments = getArguments();
            // With no arguments, typeCode stays null and no first load is requested.
            if (arguments != null) {
                typeCode = arguments.getString(TYPE_CODE_KEY,"");
                loadFirstPage(); // 初始加载第一页
            }

        }
    }

}
