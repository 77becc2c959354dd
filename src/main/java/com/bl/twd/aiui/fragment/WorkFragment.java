/*
 * Shows the user's video works from the local database in a paged list and lets the user open,
 * rename, retry or delete them. Loading runs through LiveData: the initial auto-refresh, a
 * pull-to-refresh or the refresh button calls loadWorks, whose observer hands each list to
 * updateWorkList, while load-more appends pages through a separate observer. Item taps open a
 * finished work or show a toast, and long presses and the more menu change the database through
 * DBManager. The first list item is also shared with VideoWorkManager as its current work. RxBus
 * "refresh" events redraw single rows, so the fragment registers with RxBus in onCreateView and
 * unregisters in onDestroy.
 */
package com.bl.twd.aiui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.VideoWorkActivity;
import com.bl.twd.aiui.adapter.recyclerview.WorkAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.MessageDialog;
import com.bl.twd.db.DBManager;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.window.EasyWindow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import logging.core.util.Logger;


@Deprecated
public class WorkFragment extends BaseLazyFragment {
    @BindView(R.id.text_title)
    TextView mTitleView;
    @BindView(R.id.work_rv)
    RecyclerView mWorkRv;
    @BindView(R.id.refresh_iv)
    ImageView mRefreshIv;
    @BindView(R.id.tv_tip)
    TextView mTipTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Built in setupList; the list observers, menus and RxBus handler all read works from it by
     * adapter position.
     */
    private WorkAdapter workAdapter;
    private EasyWindow<?> easyWindow;
    /**
     * Shared observer for the first page, reused by pull-to-refresh and the refresh button so
     * loadWorks can detach it from the previous LiveData.
     */
    private Observer<List<DBWorkInfo>> listObserver;
    /**
     * LiveData most recently attached by loadWorks, kept only so its observer can be removed
     * before a new query is observed.
     */
    private LiveData<List<DBWorkInfo>> recentWorks;

    protected void setupRefreshButton() {
        mRefreshIv.setOnClickListener(v -> {
            onRefreshClick(v);
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied by
        // this call.
        View view = inflater.inflate(R.layout.fragment_work, null);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy; until then onRefresh receives tagged events on
        // the main thread.
        RxBus.get().register(this);
        initialize();
        return view;
    }

    private void initialize() {
        applyImmersionBar(mTitleView);
        setupList();
        setupRefreshButton();
    }

    private void setupList() {
        workAdapter = new WorkAdapter();
        workAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Everything logged below is for debugging only; it does not affect which branch
                // the tap takes.
                DBWorkInfo work = workAdapter.getItem(position);

                Logger.d(GsonUtils.beanToJson(work));
                Logger.d(work.srtUrl);
                Logger.d(work.mp3Url);
                Logger.d(work.getSaveTtsPath());
                Logger.d(work.getWorksCachePath());
                Logger.d(FileUtil.isExist(work.getWorksCachePath()));

                // Checks run in order: a work for which isNotGenerating() is true only gets a wait
                // toast, an errored work shows its error, and only the rest open
                // VideoWorkActivity.
                if (work.isNotGenerating()) {
                    showToast("生成中，请耐心等待");
                    return;
                }
                if (work.isError()) {
                    if (StringUtil.isEmpty(work.error)) {
                        showToast("生成失败");
                    } else {
                        // A non-empty error is shown long with the work's field appended after a
                        // semicolon.
                        showLong(work.error + ";" + work.field);
                    }
                    return;
                }
                VideoWorkActivity.start(requireContext(), work);
            }

        });
        workAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DBWorkInfo work = workAdapter.getItem(position);
                // Confirming deletes the work from the database by its id, whatever its status,
                // unlike the more-menu delete.
                DialogUtils.showMessageDialog(requireActivity(), "温馨提示", "是否要删除作品（" + work.getTitle() + "）？", "删除", "取消", new MessageDialog.MessageCallback() {
                    @Override
                    public void onConfirm() {
                        DBManager.getInstance().deleteWork(work.workID);
                        showToast("删除成功!");
                        // the first item is the one that may still be processed
                        if (position == 0) {
                            com.arthenica.ffmpegkit.FFmpegKit.cancel();
                            VideoWorkManager.getInstance().setCurrentWork(null);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });
        workAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        // With the empty view enabled, an empty adapter shows item_empty_movie instead of a blank
        // list.
        workAdapter.setUseEmpty(true);
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null);
        workAdapter.setEmptyView(emptyView);
        mWorkRv.setAdapter(workAdapter);
        mWorkRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mWorkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 设置每个Item的间距
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
            }
        });
        // Assigned before the refresh listeners are set, because the first refresh passes this
        // field to loadWorks.
        listObserver = list -> {
            updateWorkList(list);
        };
        // A page with no rows ends paging; any other page is appended after the rows already
        // shown.
        Observer<List<DBWorkInfo>> loadMoreObserver = list -> {
            if (list.isEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                workAdapter.addData(list);
                mSmartRefreshLayout.finishLoadMore(false);
            }
        };
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onPullRefresh(refreshLayout);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(loadMoreObserver, refreshLayout);
        });
        // Starts the refresh that calls onPullRefresh, which is how the first page is loaded when
        // the view is created.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Opens the bottom menu for a work, but not while isNotGenerating() is true for it; the rename
     * and delete handlers below check the work's status themselves.
     */
    private void showMoreMenu(int position) {
        DBWorkInfo work = workAdapter.getItem(position);
        if (work.isNotGenerating()) {
            showToast("生成中，请耐心等待");
            return;
        }
        BottomDialog.Builder builder = new BottomDialog.Builder<>(requireActivity());
        builder.setContentView(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, v) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }).setOnClickListener(R.id.rename_tv, (dialog, v) -> {
            renameWork(work, position, dialog, v);
        }).setOnClickListener(R.id.del_tv, (dialog, v) -> {
            deleteWork(work, position, dialog, v);
        });
        // The retry row is shown only for status "8", and its listener is set on the view
        // directly, so it closes the menu through the builder.
        TextView retryTv = (TextView) builder.findViewById(R.id.retry_tv);
        if ("8".equals(work.status)) {
            retryTv.setVisibility(View.VISIBLE);
        } else {
            retryTv.setVisibility(View.GONE);
        }
        retryTv.setOnClickListener(v -> {
            retryWork(work, builder, v);
        });
        builder.show();
    }

    /**
     * Only status "9" may be renamed; the rename dialog opens before the menu is dismissed.
     */
    private void renameWork(DBWorkInfo work, int position, BottomDialog dialog, View v) {
        if (!"9".equals(work.status)) {
            showToast("未完成的作品无法重命名");
            return;
        }
        showRenameDialog(position);
        dialog.dismiss();
    }

    /**
     * Refused while VideoWorkManager reports a running task or while isNotGenerating() is true for
     * this work.
     */
    private void retryWork(DBWorkInfo work, BottomDialog.Builder builder, View v) {
        if (VideoWorkManager.getInstance().isRunning()) {
            showToast("有任务正在执行");
            return;
        }
        if (work.isNotGenerating()) {
            showToast("生成中，请耐心等待");
            return;
        }
        // Resetting the status to "1" with a fresh timestamp and saving it to the database is the
        // whole retry; nothing here starts processing directly.
        work.status = "1";
        work.timeStamp = System.currentTimeMillis();
        DBManager.getInstance().updateWork(work);
        showToast("重试完成");
        builder.dismiss();
    }

    private void deleteWork(DBWorkInfo work, int position, BottomDialog dialog, View v) {
        // only works with status "9" or "8" are finished and may be deleted
        if (!"9".equals(work.status) && !"8".equals(work.status)) {
            showToast("未结束的任务无法删除");
            return;
        }
        DBManager.getInstance().deleteWork(work.workID);
        dialog.dismiss();
        showToast("删除成功!");
        // As with the long-press delete, removing the top row clears VideoWorkManager's current
        // work, but here no FFmpegKit task is cancelled.
        if (position == 0) {
            VideoWorkManager.getInstance().setCurrentWork(null);
        }
    }

    /**
     * Prefills the current title; the submit handler writes the edited title straight into the
     * work and saves it.
     */
    private void showRenameDialog(int position) {
        DBWorkInfo work = workAdapter.getItem(position);
        BottomDialog.Builder builder = new BottomDialog.Builder<>(requireActivity());
        builder.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true).setCanceledOnTouchOutside(true);
        EditText renameEt = (EditText) builder.findViewById(R.id.rename_et);
        renameEt.setText(work.getTitle());
        builder.setOnClickListener(R.id.cancel_tv, (dialog, v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.submit_tv, (dialog, v) -> {
            String newName = renameEt.getText().toString();
            // An empty name keeps the dialog open with a prompt; only a non-empty name is saved
            // and closes it.
            if (StringUtil.isEmpty(newName)) {
                ToastUtils.show(requireActivity(), "请输入名称");
            } else {
                work.title = newName;
                DBManager.getInstance().updateWork(work);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reloads the first page and shows a loading indicator that is hidden after 3000 ms, whether
     * or not the data has arrived by then.
     */
    private void onRefreshClick(View v) {
        showLoading("请稍后");
        loadWorks(listObserver);
        postDelayed(()->refreshIfAttached(), 3000);
    }

    private void refreshIfAttached() {
        // The delayed hide runs only while the fragment still has an activity, is not detached and
        // still has its bound views.
        if (getActivity() != null && !isDetached() && mRefreshIv != null) {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Runs after unregistering, so no RxBus event reaches this fragment during cancelAll.
        cancelAll();
    }

    private void updateWorkList(List<DBWorkInfo> list) {
        // Ends the pull-to-refresh animation for every delivered list, empty ones included.
        mSmartRefreshLayout.finishRefresh();
        if (list != null && !list.isEmpty()) {
            // If isNotGenerating() is true for the top work, that work is handed to
            // VideoWorkManager as its current work.
            DBWorkInfo info = list.get(0);
            if (info.isNotGenerating()) {
                VideoWorkManager.getInstance().setCurrentWork(info);
            }
            // Replaces all rows, so pages appended by load-more are dropped on each first-page
            // delivery.
            workAdapter.setNewInstance(list);
        } else {
            // Clears the adapter's data in place and redraws, which lets the empty view show.
            workAdapter.getData().clear();
            workAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder ksHolder) {
        // Only holders named "REFRESH_LIST" with an index inside the adapter's current range
        // redraw a row; other events and stale indexes are ignored.
        if ("REFRESH_LIST".equals(ksHolder.name)) {
            if (workAdapter != null && ksHolder.index >= 0 && ksHolder.index < workAdapter.getItemCount()) {
                workAdapter.notifyItemChanged(ksHolder.index);
            }
        }
    }

    private void loadWorks(Observer<List<DBWorkInfo>> listObserver) {
        // Each call moves listObserver to the newly loaded data, with the fragment's view as
        // lifecycle owner, so delivery follows this fragment's view. At most 10 recent works
        // are requested.
        if (recentWorks != null) {
            recentWorks.removeObserver(listObserver);
        }
        recentWorks = DBManager.getInstance().loadRecentWorks(10);
        recentWorks.observe(getViewLifecycleOwner(), listObserver);
    }

    private void loadWorksByStatus(long id, Observer<List<DBWorkInfo>> listObserver) {
        // Each load-more call attaches a new observation of a new LiveData, tied to the view's
        // lifecycle and requesting pages of 4.
        DBManager.getInstance().loadWorksPage(id, 4).observe(getViewLifecycleOwner(), listObserver);
    }

    private void onPullRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadWorks(listObserver);
    }

    private void onLoadMore(Observer<List<DBWorkInfo>> listObserver, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The offset passed as id is the row count already shown: with 10 rows loaded, the next
        // page is requested from 10.
        loadWorksByStatus(workAdapter.getData().size(), listObserver);
    }

    private void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the more icon inside a row reacts; taps on other child views are ignored.
        if (view.getId() == R.id.iv_more) {
            showMoreMenu(position);
        }
    }
}
