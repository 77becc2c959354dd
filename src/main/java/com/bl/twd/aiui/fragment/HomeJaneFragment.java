/*
 * Builds the home screen: after the layout is inflated and bound, it sets up a four-column
 * template grid, a horizontally paged tool strip with a dot indicator, and a bottom list of
 * examples, and turns taps in each into activity launches. onCreateView must bind views before
 * initViews runs, because every init step writes to the bound RecyclerViews. The template grid
 * gets its data only in onResume, so it is refilled each time the fragment comes back to the
 * foreground. The bottom list is filled later from DataManager's asynchronous callback. Both tap
 * handlers pick the screen to open from the tapped item's id.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.main.CheckWordsActivity;
import com.bl.twd.aiui.activity.main.Create2Activity;
import com.bl.twd.aiui.activity.main.OriginalActivity;
import com.bl.twd.aiui.activity.main.TutorialOnTweetsActivity;
import com.bl.twd.aiui.activity.tools.AICopyWritingActivity;
import com.bl.twd.aiui.activity.tools.ArticleExtractionActivity;
import com.bl.twd.aiui.activity.tools.CartoonTweetActivity;
import com.bl.twd.aiui.activity.tools.MarketTweetActivity;
import com.bl.twd.aiui.activity.tools.MontageTweetActivity2;
import com.bl.twd.aiui.activity.tools.NovelFilmActivity;
import com.bl.twd.aiui.activity.tools.PictureGridCutActivity;
import com.bl.twd.aiui.activity.tools.PortraitAndIDCardsActivity;
import com.bl.twd.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.twd.aiui.activity.tools.ScrollingTweetsActivity;
import com.bl.twd.aiui.activity.tools.VideoBackdropAddActivity;
import com.bl.twd.aiui.activity.tools.VideoCompressionActivity;
import com.bl.twd.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.twd.aiui.activity.tools.VideoSecondCreationActivity;
import com.bl.twd.aiui.activity.StartAiDrawActivityV2Kt;
import com.bl.twd.aiui.activity.StartHomeMoreActivityKt;
import com.bl.twd.aiui.adapter.recyclerview.ImageTextRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.PagedGridAdapter;
import com.bl.twd.aiui.adapter.BannerViewHolder;
import com.bl.twd.aiui.adapter.HomeListAdapter;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.extract.ExtractCopyActivity;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.HomeExampleResult;
import com.bl.twd.network.bean.HomeListItem;
import com.bl.twd.network.bean.SortInfo;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.data.DataManager;
import com.bl.twd.utils.UmengUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator2;
import logging.core.util.Logger;

public class HomeJaneFragment extends BaseLazyFragment {


    /**
     * Four-column grid of home templates; its rows come from DataManager.getHomeTemplates() in
     * onResume, not at creation.
     */
    @BindView(R.id.menu_rv)
    RecyclerView mMenuRv;
    /**
     * Horizontal strip that snaps one item at a time; mCircleIndicator follows which item it has
     * settled on.
     */
    @BindView(R.id.hot_menu_rv)
    RecyclerView mHotMenuRv;
    /**
     * Example list at the bottom; it is given its own adapter in initBottomList.
     */
    @BindView(R.id.rvBottomList)
    RecyclerView rvBottomList;
    @BindView(R.id.banner_view)
    com.bigkoo.convenientbanner.ConvenientBanner mBannerView;
    @BindView(R.id.circle_indicator)
    CircleIndicator2 mCircleIndicator;

    /**
     * Created in initMenu; onMenuItemClick reads items from it by position, and onResume checks it
     * for null before refilling it.
     */
    private ImageTextRVAdapter menuAdapter;
    /**
     * Created in initBottomList; the success callback in loadHomeExamples replaces all its rows at
     * once.
     */
    private HomeListAdapter bottomListAdapter;

    /**
     * Looks up the cached SortInfo for promptId and starts Create2Activity with its title, prompt
     * id, creators and the caller's isShowPlate flag. info is used without a null check, so
     * promptId must already be held by MaterialCache. The creator and example lists are cast to
     * Serializable to fit Intent extras, which needs their runtime list types to be serializable.
     */
    private void openCreateActivity(String promptId, boolean isShowPlate) {
        Intent intent = new Intent();
        SortInfo info = MaterialCache.getInstance().getSortInfoByPromptId(promptId);
        intent.setClass(getActivity(), Create2Activity.class);
        intent.putExtra("title", info.title);
        intent.putExtra("promptId", info.promptId);
        intent.putExtra("isShowPlate", isShowPlate);
        intent.putExtra("creaters", (Serializable) info.creaters);
        List<ExampleBean> example = info.example;
        // The examples extra is left out entirely when the category has none, so the receiving
        // screen finds no such key rather than a null value.
        if (example != null) {
            intent.putExtra("examples", (Serializable) example);
        }

        // Records an analytics entry event under the home-page label and the category title before
        // the screen opens.
        UmengUtil.enterEvent("首页", info.title);

        startActivity(intent);
    }

    /**
     * Asks DataManager for home examples. On success the results are converted into HomeListItem
     * rows and replace the bottom list wholesale. The error branch does nothing, so the list keeps
     * whatever it already showed.
     */
    private void loadHomeExamples() {
        DataManager.getInstance().loadHomeExamplesV2(new ResultCallback<List<HomeExampleResult>>() {
            @Override
            public void onSuccess(List<HomeExampleResult> results) {
                List<HomeListItem> items = HomeListItem.Companion.fromHomeExampleResults(results);
                bottomListAdapter.setNewInstance(items);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Gives the banner one locally bundled image page, built by BannerViewHolder from item_banner.
     * It turns on looping and centred dot indicators and starts auto-turning every 3000 ms.
     */
    private void setupBanner() {
        List<TextBean> localImageList = new ArrayList<>();
        localImageList.add(new TextBean(-4, R.mipmap.icon_home_join_deepseek));
        mBannerView.setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public Holder createHolder(View itemView) {
                                return new BannerViewHolder(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_banner;
                            }
                        },
                        localImageList
                )
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(true)
                // 自动播放时间间隔，单位毫秒
                .startTurning(3000L);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout_* attributes are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_home_jane_v3, null);
        // Must come before initViews, which uses the bound RecyclerViews and the indicator.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    private void initViews() {
        initMenu();
        initHotMenu();
        loadHomeExamples();
        initBottomList();
    }

    private void initMenu() {
        // No data is passed here; onResume supplies the template list.
        menuAdapter = new ImageTextRVAdapter(R.layout.item_home_menu);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMenuItemClick(adapter, view, position);
        });
        mMenuRv.setAdapter(menuAdapter);
        mMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
    }

    /**
     * Logs the tapped item's title, then picks the screen by the item's id rather than its
     * position, so reordering templates does not change what each one opens. Ids outside 1 to 4 do
     * nothing. Example: id 4 opens the AI drawing screen through the Kotlin helper, and id 1 opens
     * NovelFilmActivity with key 1.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log(menuAdapter.getItem(position).title);
        switch (menuAdapter.getItem(position).id) {
            case 1:
                Intent intent = new Intent(getActivity(), NovelFilmActivity.class);
                intent.putExtra("key", 1);
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(getActivity(), MarketTweetActivity.class));
                break;
            case 3:
                startActivity(new Intent(requireContext(), ScrollingTweetsActivity.class));
                break;
            case 4:
                StartAiDrawActivityV2Kt.startAiDrawActivityV2(requireActivity());
                break;
        }
    }

    private void initHotMenu() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        mHotMenuRv.setLayoutManager(layoutManager);

        // The same snap helper is later handed to the indicator, so its highlighted dot matches
        // the item the strip settles on.
        SnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mHotMenuRv);

        // Hot tools are read once, here; unlike the template grid, they are not refreshed in
        // onResume.
        PagedGridAdapter adapter = new PagedGridAdapter(DataManager.getInstance().getHotTools());
        mHotMenuRv.setAdapter(adapter);

        mCircleIndicator.attachToRecyclerView(mHotMenuRv, pagerSnapHelper);

        // The listener receives an adapter position, and the launch depends on the id of the item
        // at that position. Ids 1 to 16 each open a screen, and any other id is ignored.
        adapter.setPageListener(new PagedGridAdapter.PageListener() {
            @Override
            public void onPageSelected(int position) {
                switch (adapter.getItem(position).id) {
                    case 1:
                        startActivity(new Intent(requireContext(), PortraitAndIDCardsActivity.class));
                        break;
                    case 2:
                        // 文章提取复制
                        startActivity(new Intent(requireContext(), ExtractCopyActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(requireContext(), ArticleExtractionActivity.class));
                        break;
                    case 4:
                        // 一键去水印
                        startActivity(new Intent(requireContext(), RemoveWatermarkFromLinkActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(requireContext(), ScrollingTweetsActivity.class));
                        break;
                    case 6:
                        // 视频去字幕
                        startActivity(new Intent(requireContext(), VideoRemoveSubtitlesActivity.class));
                        break;
                    case 7:
                        // 视频添加背景
                        startActivity(new Intent(requireContext(), VideoBackdropAddActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(requireContext(), TutorialOnTweetsActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(requireContext(), CheckWordsActivity.class));
                        break;
                    case 10:
                        // AI文案
                        startActivity(new Intent(requireContext(), AICopyWritingActivity.class));
                        break;
                    case 11:
                        // Goes through openCreateActivity, so prompt "66" must be in
                        // MaterialCache; false hides the plate.
                        openCreateActivity("66", false);
                        break;
                    case 12:
                        // 文案改写
                        startActivity(new Intent(requireContext(), OriginalActivity.class).putExtra("title", "文案改写"));
                        break;
                    case 13:
                        // 文案润色
                        startActivity(new Intent(requireContext(), OriginalActivity.class).putExtra("title", "文案润色"));
                        break;
                    case 14:
                        // 视频压缩
                        startActivity(new Intent(requireContext(), VideoCompressionActivity.class));
                        break;
                    case 15:
                        // Same launch as template-menu id 1: NovelFilmActivity with key 1.
                        Intent intent = new Intent(getActivity(), NovelFilmActivity.class);
                        intent.putExtra("key", 1);
                        startActivity(intent);
                        break;
                    case 16:
                        startActivity(new Intent(requireContext(), PictureGridCutActivity.class));
                        break;
                }

            }
        });
    }

    private void initBottomList() {
        bottomListAdapter = new HomeListAdapter();
        // Turns off nested scrolling for this list, so it does not take part in nested scrolling
        // with its parent.
        rvBottomList.setNestedScrollingEnabled(false);
        rvBottomList.setAdapter(bottomListAdapter);
    }

    /**
     * Shared handler for six views, switched on view id. The declaration icon and the tvDesapp
     * text both open the same disclaimer dialog.
     */
    @OnClick({R.id.declaration_dialog_iv_v2, R.id.tvDesapp, R.id.second_creation_iv, R.id.cartoon_tweet_iv, R.id.viewHj, R.id.flTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewHj:
                // 蒙太奇推文
                startActivity(new Intent(requireActivity(), MontageTweetActivity2.class));
                break;
            case R.id.flTitle:
                // 首页更多
                StartHomeMoreActivityKt.startHomeMoreActivity(requireActivity());
                break;
            case R.id.declaration_dialog_iv_v2:
            case R.id.tvDesapp:
                // 免责声明
                DialogUtils.showDeclarationDialog(requireActivity());
                break;
            case R.id.second_creation_iv:
                // 视频二次创作
                startActivity(new Intent(requireContext(), VideoSecondCreationActivity.class));
                break;
            case R.id.cartoon_tweet_iv:
                // 二次元推文创作
                startActivity(new Intent(requireActivity(), CartoonTweetActivity.class));
                break;
        }
    }

    /**
     * Refills the template grid on every resume, so changes to DataManager's templates show up
     * after returning to this screen. The null check skips the refill if initMenu has not yet
     * created the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (menuAdapter != null) menuAdapter.setNewInstance(DataManager.getInstance().getHomeTemplates());
    }
}
