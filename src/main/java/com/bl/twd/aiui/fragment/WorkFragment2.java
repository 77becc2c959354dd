/*
 * Shows the signed-in user's works as a paged list with pull-to-refresh and pull-up loading, and
 * lets each finished item be opened, renamed or deleted through bottom dialogs. Every list fetch
 * goes through loadPage, which sends request "1031" for a 20-item page. Its callback either
 * replaces the adapter data (page 1) or appends to it, then closes the refresh layout's spinners.
 * The field currentPage is shared by the refresh and load-more paths and is stepped back when a
 * later page fails or comes back empty. Rename ("1037") and delete ("1038") change the adapter
 * item only after the server confirms, and an RxBus subscription lets other screens ask for a
 * single row redraw or a full reload.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.VideoWorkActivity2;
import com.bl.twd.aiui.adapter.recyclerview.WorkTaskAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseDataResultBean2;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.WorkTaskBean3;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Timer;
import logging.core.util.Logger;

public class WorkFragment2 extends BaseLazyFragment{

    private EasyWindow<?> easyWindow;
    @BindView(R.id.refresh_iv) ImageView mRefreshIv;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_tip) TextView mTipTv;
    @BindView(R.id.flTitle) View mTitleView;
    @BindView(R.id.work_rv) RecyclerView mWorkRv;
    @BindView(R.id.m_back_iv) View m_back_iv;

    private WorkTaskAdapter adapter;
    /**
     * Polling timer, cancelled when the view is destroyed or when a polled first record is no
     * longer generating.
     */
    private Timer timer;
    /**
     * One-based index of the last page requested; loadNextPage raises it before the request, and
     * the failure and empty-page paths step it back.
     */
    private int currentPage = 1;
    private final int maxWaitSeconds = 60;
    private int retryCount = 0;

    /**
     * Sends the new name with the task id; only on success is the bean changed and its row
     * redrawn.
     */
    private void renameTask(WorkTaskBean3 bean, String newName, int position) {
        showLoading("重命名中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("taskName", newName);

        NetworkRequest.sendTtsWithVipDialog(requireActivity(), "1037", map, new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                WorkFragment2.this.showShort("重命名失败!");
                WorkFragment2.this.dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                WorkFragment2.this.showShort("重命名成功!");
                bean.setTaskName(newName);
                // The row is found by indexOf on the bean rather than by the dialog's position, so
                // it still matches if rows shifted; -1 means the item is gone (for example after a
                // reload) and nothing is redrawn.
                int index = WorkFragment2.this.adapter.getData().indexOf(bean);
                if (index >= 0) {
                    WorkFragment2.this.adapter.notifyItemChanged(index);
                }
                WorkFragment2.this.dismissLoading();
            }
        });
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    // 删除任务
    private void deleteTask(WorkTaskBean3 task) {
        showLoading("删除中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", task.getId());
        map.put("taskName", task.getTaskName());
        NetworkRequest.sendTtsWithVipDialog(requireActivity(), "1038", map, new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                WorkFragment2.this.showShort("删除失败!");
                WorkFragment2.this.dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                WorkFragment2.this.showShort("删除成功!");
                WorkFragment2.this.dismissLoading();
                WorkFragment2.this.adapter.remove(task);
            }
        });
    }

    // 下拉刷新(重加载第一页)
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        // Resetting to 1 also stops a slower failing later page from rolling currentPage back,
        // because that rollback needs currentPage to still equal its page.
        currentPage = 1;
        loadPage(currentPage, false);
    }

    // 上拉加载下一页
    private void loadNextPage(RefreshLayout refreshLayout) {
        // Advances before the request: from 2 to 3, and if page 3 fails or is empty the callback
        // returns currentPage to 2, so the next pull-up asks for page 3 again.
        currentPage += 1;
        loadPage(currentPage, false);
    }

    private void confirmDelete(WorkTaskBean3 task, BottomDialog dialog, View view) {
        // isNotGenerating() being true marks a task still in progress, as the other dialogs treat
        // it; only tasks that have ended are sent for deletion.
        if (!task.isNotGenerating()) {
            deleteTask(task);
        } else {
            showShort("未结束的任务无法删除");
        }
        // The dialog closes in both cases, whereas confirmRename keeps its dialog open on an empty
        // name.
        dialog.dismiss();
    }

    // 重命名对话框
    private void confirmRename(EditText editView, WorkTaskBean3 task, int position, BottomDialog dialog, View view) {
        String newName = editView.getText().toString();
        // On an empty name the dialog stays open so the user can type one.
        if (StringUtil.isEmpty(newName)) {
            ToastUtils.show(requireActivity(), "请输入名称");
        } else {
            renameTask(task, newName, position);
            dialog.dismiss();
        }
    }

    private void initView() {
        applyImmersionBar(mTitleView);

        // setupList attaches the adapter and starts autoRefresh; setListeners then wires the
        // title-bar buttons.
        setupList();
        setListeners();
    }

    /**
     * The more menu opens only for tasks that have ended; rename and delete each check the state
     * again before acting.
     */
    private void showMoreDialog(int position) {
        WorkTaskBean3 task = adapter.getItem(position);
        if (task.isNotGenerating()) {
            showShort("生成中，请耐心等待");
        }else {
            new BottomDialog.Builder<>(requireActivity())
                    .setContentView(R.layout.dialog_more)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnClickListener(R.id.cancel_tv, (dia, vie) -> {
                        if (dia != null) {
                            dia.dismiss();
                        }
                    }).setOnClickListener(R.id.rename_tv, (dialog, view) -> {
                        onRenameClick(task, position, dialog, view);
                    }).setOnClickListener(R.id.del_tv, (dialog, view) -> {
                        confirmDelete(task, dialog, view);
                    })
                    .show();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.iv_more) {
            showMoreDialog(position);
        }
    }

    /**
     * isPolling selects a page-1 path that only checks whether the first record has finished,
     * instead of replacing the whole list.
     */
    private void loadPage(int page, boolean isPolling) {
        // When logged out no request is sent; after one second both spinners are closed as
        // successful so the refresh layout is not left spinning, and the list keeps what it
        // showed.
        if (!UserProfile.getInstance().isLogin()) {
            currentPage = 1;
            this.postDelayed(() -> startRefreshing(), 1000L);
            return;
        }
        // Keeps the shared counter at least 1; the request itself still uses the page argument.
        if (currentPage < 1) {
            currentPage = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", 20);
        NetworkRequest.sendTtsWithVipDialog(requireActivity(), "1031", params, new RequestCallback2() {

            private void hideLoading() {
                WorkFragment2.this.dismissLoading();
            }

            @Override
            public void onFailed(String msg) {
                // Rolls a failed later page back only if no reset or newer request has changed
                // currentPage in the meantime.
                if (page > 1 && currentPage == page) {
                    currentPage = page - 1;
                }
                // The callback can arrive after the view is gone, when the bound fields are no
                // longer usable.
                if (getActivity() == null || isViewDestroyed() || mSmartRefreshLayout == null) {
                    return;
                }
                dismissLoading();
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String response) {
                // The TypeToken keeps the nested generic type so Gson can build WorkTaskBean3
                // records inside the paged wrapper.
                Type type = new TypeToken<BaseNetBean<BaseDataResultBean2<WorkTaskBean3>>>() {
                }.getType();
                BaseNetBean<BaseDataResultBean2<WorkTaskBean3>> resp = GsonUtils.buildGson().fromJson(response, type);
                if (resp == null) {
                    WorkFragment2.this.showShort("获取作品列表失败");

                    if (!isViewDestroyed() && mSmartRefreshLayout != null) {
                        dismissLoading();
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                    return;
                }

                if (page == 1) {
                    // In polling mode only record 0 is compared: once it is no longer generating,
                    // the timer stops and that row is replaced and redrawn.
                    if (isPolling) {
                        // 作品刷新状态
                        WorkTaskBean3 record = resp.getData().getRecords().get(0);
                        if (!record.isNotGenerating() && timer != null) {
                            // 关闭定时器
                            timer.cancel();
                            timer = null;
                            adapter.setData(0, record);
                            adapter.notifyItemChanged(0);
                        }
                    } else {
                        // 重加载数据
                        adapter.setNewInstance(resp.getData().getRecords());
                        mSmartRefreshLayout.finishRefresh(true);
                        // The hook runs only when the newest record, the first of page 1, is still
                        // generating.
                        if (resp.getData().getRecords() != null && !resp.getData().getRecords().isEmpty()
                                && resp.getData().getRecords().get(0).isNotGenerating()) {
                            onTaskNotGenerating();
                        }
                    }
                }else {
                    // An empty later page marks the end: the footer switches to no-more-data and
                    // currentPage drops by one, e.g. 4 to 3.
                    if(resp.getData().getRecords() == null || resp.getData().getRecords().isEmpty()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        currentPage=currentPage - 1;
                    }else {
                        adapter.addData(resp.getData().getRecords());
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                }

                // Loading is hidden one second later, and not at all once the fragment has lost
                // its activity or is detached.
                if (filterCallback()) {
                    return;
                }
                postDelayed(() -> hideLoading(), 1000L);
            }

            private boolean filterCallback() {
                if (getActivity() == null || isDetached() || mSmartRefreshLayout == null) {
                    return true;
                }
                return false;
            }
            @Override
            public void onFailed(String t, String msg) {
                WorkFragment2.this.showShort(msg);
                // Same rollback and cleanup as onFailed(String), after showing the server's
                // message.
                if (page > 1 && currentPage == page) {
                    currentPage = page - 1;
                }

                if (getActivity() == null || isViewDestroyed() || mSmartRefreshLayout == null) {
                    return;
                }
                dismissLoading();
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
    }

    private void setupList() {
        adapter = new WorkTaskAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                               @NonNull View view, int position) {
                // The outer adapter is named explicitly because the listener parameter of the same
                // name shadows it.
                WorkTaskBean3 item = WorkFragment2.this.adapter.getItem(position);
                Logger.d(GsonUtils.beanToJson(item));
                if (item.isNotGenerating()) {
                    showShort("生成中，请耐心等待");
                    return;
                }

                // A failed task shows its message with the id appended, e.g. "timeout;42", or a
                // generic text when the message is empty.
                if (item.isError()) {
                    if (StringUtil.isEmpty(item.getMessage())) {
                        showShort("生成失败");
                    } else {
                        showLong(item.getMessage() + ";" + item.getId());
                    }
                } else {
                    VideoWorkActivity2.start(WorkFragment2.this.requireContext(), item);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        adapter.setUseEmpty(true);

        // Shown by the adapter while its data list is empty.
        View headView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null);
        adapter.setEmptyView(headView);

        mWorkRv.setAdapter(adapter);
        mWorkRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mWorkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each row a 10 dp bottom gap, converted to pixels for the screen density.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0F));
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        // autoRefresh fires the refresh listener, so page 1 loads as soon as the list is set up.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Used by the logged-out path of loadPage to close both spinners.
     */
    private void startRefreshing() {
        mSmartRefreshLayout.finishRefresh(true);
        mSmartRefreshLayout.finishLoadMore(true);
    }

    private void onTaskNotGenerating() {
    }

    private void showRenameDialog(int position) {
        WorkTaskBean3 task = adapter.getItem(position);

        // 重命名对话框
        BottomDialog.Builder builder = new BottomDialog.Builder<>(requireActivity()).setContentView(R.layout.dialog_rename).setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle).setCancelable(true).setCanceledOnTouchOutside(true);
        // The edit field is looked up on the builder before show, so it can be pre-filled with the
        // current name and read back on submit.
        EditText editText = (EditText) builder.findViewById(R.id.rename_et);
        editText.setText(task.getTaskName());

        builder.setOnClickListener(R.id.cancel_tv, (dia, vie) -> {
                    if (dia != null) {
                        dia.dismiss();
                    }
                })
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> {
                    confirmRename(editText, task, position, dialog, view);
                });
        builder.show();
    }

    // 第一页加载
    private void onRefreshClick(View view) {
        // Loading is shown only when logged in, because the logged-out path of loadPage never
        // dismisses it.
        if (UserProfile.getInstance().isLogin()) {
            showLoading("请稍后");
        }
        currentPage = 1;
        loadPage(currentPage, false);
    }

    private void onRenameClick(WorkTaskBean3 task, int position, BottomDialog dialog, View view) {
        if (task.isNotGenerating()) {
            showShort("未完成的作品无法重命名");
            return;
        }

        // The rename dialog opens first, then the more menu is closed.
        showRenameDialog(position);
        dialog.dismiss();
    }

    protected void setListeners() {
        m_back_iv.setOnClickListener(v -> onBackClick(v));
        // 第一页加载
        mRefreshIv.setOnClickListener(v -> onRefreshClick(v));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_work, null);
        // Fills the @BindView fields through WorkFragment2_ViewBinding; they cannot be used before
        // this line.
        ButterKnife.bind(this, view);

        // Registration here is undone in onDestroy.
        RxBus.get().register(this);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.get().unregister(this);

        cancelAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops polling together with the view, so a timer tick cannot reach the adapter after the
        // view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Receives events posted with tag "refresh" and runs them on the main thread.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder testEvent) {
        String name = testEvent.name;
        if ("REFRESH_LIST".equals(name)) {
            // The index is range-checked so an out-of-date index from another screen is ignored.
            if (adapter != null && testEvent.index >= 0 && testEvent.index < adapter.getItemCount()) {
                // 更新指定index的状态
                adapter.notifyItemChanged(testEvent.index);
            }
        }else if ("REFRESH_WORK_LIST".equals(name)) {
            // 接口刷新
            currentPage = 1;
            // A full reload resets paging the same way as pull-to-refresh.
            loadPage(currentPage, false);
        }
    }
}
