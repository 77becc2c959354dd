/*
 * Lists video second-creation works twenty per page, with a per-item menu to export, rename or
 * delete, and a draggable floating button that reloads the list. Pull-to-refresh, load-more and
 * the floating button all go through loadPage, which posts currentPage and pageSize under request
 * code "1031" and then replaces or appends the adapter items. When a request fails, loadPage rolls
 * back the page field. Rename and delete send the item id under other request codes, and on
 * success they update the adapter at the position captured when the menu opened. Export works only
 * for VIP accounts and successful items: it downloads to a timestamped mp4 in the temp path, shows
 * progress in a reused LoadingDialog, and then saves the file to the media store.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.aiui.activity.tools.VideoRemoveSubtitlesSelectActivity;
import com.bl.twd.aiui.adapter.recyclerview.VideoCreationAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.aiui.dialog.MessageDialog;
import com.bl.twd.binding.FragmentWorkListBinding;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.network.bean.BaseDataResultBean2;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.RecordsVideoSecondCreationBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.DownloadUtil;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.SpringBackDraggable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import logging.core.util.Logger;

public class VideoCreationListFragment extends BaseVBFragment<FragmentWorkListBinding> {


    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    TextView tipView;

    LoadingDialog progressDialog;

    private VideoCreationAdapter adapter;
    /**
     * A page shorter than twenty does not end loading; only an empty or missing later page does.
     */
    final int pageSize = 20;


    /**
     * Pre-incremented by onLoadMore, reset by onRefresh and refresh, and rolled back in loadPage's
     * failure handler.
     */
    int page = 1;

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page field grows before the request is sent; loading is false so only the refresh
        // layout's own indicator shows.
        loadPage(++page, false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadPage(page, false);
    }



    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            showItemMenu(position);
        }
    }

    /**
     * The menu closes before confirmation; on success the row at the index captured when the menu
     * opened is removed without re-reading the list.
     */
    private void confirmDelete(RecordsVideoSecondCreationBean item, final int position, BottomDialog dialog, View v) {
        dialog.dismiss();
        DialogUtils.showMessageDialog(requireActivity(), "温馨提示", "是否要删除作品（" + item.getTaskName() + "）？", "删除", "取消", new MessageDialog.MessageCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                Map<String, String> map = new HashMap<>();
                map.put("id", item.getId());
                NetworkRequest.startChatBean(requireActivity(), "1038", map, new RequestCallback2() {

                    @Override
                    public void onFailed(String exception) {
                        showShort("删除失败!");
                    }

                    @Override
                    public void onSuccess(String result) {
                        adapter.removeItemAt(position);
                        showShort("删除成功!");
                    }
                });
            }
        });
    }

    private void onFloatClick(EasyWindow easyWindow, ImageView view) {
        refresh();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The checks run in order, so an item for which both isNotGenerating and isError hold
        // shows only the first message; only items that pass both open with their result.
        RecordsVideoSecondCreationBean item = this.adapter.getItem(position);
        Logger.log(GsonUtils.beanToJson(item));
        if (item.isNotGenerating()) {
            showShort("生成中，请耐心等待");
        } else if (item.isError()) {
            showShort("生成失败");
        } else {
            VideoRemoveSubtitlesSelectActivity.start4(requireActivity(), item.getResult(), "视频二创");
        }
    }

    private void showItemMenu(final int position) {
        RecordsVideoSecondCreationBean item = this.adapter.getItem(position);
        // The same guard as onItemClick, here blocking the whole menu.
        if (item.isNotGenerating()) {
            showShort("生成中，请耐心等待");
            return;
        }
        // Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission flow with one
        // explanation line and the menu is not shown; a later tap must open it again.
        if (!PermissionUtils.checkPermission(requireActivity(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("存储权限用于选择视频素材");
            ArrayList<String> permissionArr = new ArrayList<>();
            permissionArr.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), arrayList, permissionArr);
            return;
        }
        final BottomDialog.Builder<BottomDialog> builder = new BottomDialog.Builder<>(requireActivity());


        builder.setContentView(R.layout.dialog_more2)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.export_tv, (dialog, view) -> {
                    // Each button closes over the item and position read when this menu was built.
                    downloadWork(item, dialog, view);
                })
                .setOnClickListener(R.id.rename_tv, (dialog, view) -> {
                    onRenameClick(item, position, dialog, view);
                })
                .setOnClickListener(R.id.del_tv, (dialog, view) -> {
                    confirmDelete(item, position, dialog, view);
                });

        builder.show();
    }


    private void initList() {
        adapter = new VideoCreationAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) ->
                onItemClick(adapter1, view, position)
        );
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                onItemChildClick(adapter1, view, position)
        );
        // The inflated empty layout is shown whenever the adapter holds no items, including after
        // a page-1 response with no data.
        adapter.setEmptyEnabled(true);
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 10dp gap below and nothing on the other sides.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
            }
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // autoRefresh triggers onRefresh, which loads page 1 without the loading dialog.
        refreshLayout.autoRefresh();
    }


    /**
     * page is the value captured for this request, while the field may change before the response
     * arrives; loading decides whether a dialog is shown and dismissed.
     */
    private void loadPage(final int page, boolean loading) {
        if (loading) {
            showLoading("请稍后");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        NetworkRequest.startChat(requireActivity(), "1031", GsonUtils.beanToJson(map), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<BaseDataResultBean2<RecordsVideoSecondCreationBean>> bean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<BaseDataResultBean2<RecordsVideoSecondCreationBean>>>() {
                }.getType());
                // For later pages, null data or no records ends load-more; otherwise the records
                // are appended. Page 1 replaces the list, and null data clears it.
                if (page > 1) {
                    if (bean.getData() == null || bean.getData().getRecords().isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        adapter.addItems(bean.getData().getRecords());
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    adapter.setItems(bean.getData() == null ? new ArrayList<>() : bean.getData().getRecords());
                    refreshLayout.finishRefresh(true);
                }
                if (loading) {
                    dismissProgress();
                }
            }

            @Override
            public void onFailed(String exception) {
                // Both finish calls run because the callback does not track whether a refresh or a
                // load-more started it.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // The field is rolled back only if it still equals this request's page. For
                // example, if page 3 fails the field goes from 3 to 2, but if a refresh has
                // already reset it to 1 it stays 1.
                if (page > 1 && VideoCreationListFragment.this.page == page) {
                    VideoCreationListFragment.this.page = page - 1;
                }
                if (loading) {
                    dismissProgress();
                }
            }
        });
    }

    /**
     * 下载作品
     */
    private void downloadWork(final RecordsVideoSecondCreationBean item, BottomDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Non-VIP accounts go to the VIP centre with argument 0 and nothing is downloaded.
        if (ChargeManager.getInstance().isVip()) {
            if (item.isSuccess()) {
                try {
                    // The dialog is created once and kept, so the initial "0%" message is set only
                    // the first time; later downloads rely on onDownloading to update it.
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog(requireActivity());
                        progressDialog.showWithMessage("下载中:0%");
                    }
                    // The name is the current time in milliseconds plus .mp4, so downloads started
                    // in different milliseconds get different files.
                    String fileName = System.currentTimeMillis() + ".mp4";
                    DownloadUtil.get()
                            .download(new URL(item.getResult()), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    // Callback work is handed to post rather than done directly
                                    // inside the download listener.
                                    post(() -> saveDownloadedFile(file, fileName));
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    post(new Runnable() {
                                        @SuppressLint("DefaultLocale")
                                        @Override
                                        public void run() {
                                            // Progress updates are dropped once the activity is
                                            // gone or finishing.
                                            if (getActivity() == null || getActivity().isFinishing()) {
                                                return;
                                            }
                                            if (progressDialog != null) {
                                                progressDialog.showWithMessage("下载中:" + progress + "%");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    post(() -> {
                                        dismissProgress();
                                        showShort("下载失败");
                                    });
                                    // The error is logged right away, outside the posted block.
                                    Logger.error(e.getMessage());
                                }

                                private void saveDownloadedFile(File file, String fileName) {
                                    // The saved file is rebuilt from the temp path and fileName
                                    // rather than taken from the file argument, and the progress
                                    // dialog is dismissed afterwards.
                                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + fileName), requireActivity());
                                    dismissProgress();
                                }
                            });
                } catch (Exception e) {
                    // Exceptions thrown while starting the download, such as MalformedURLException
                    // from new URL, end here and are only logged.
                    e.printStackTrace();
                    Logger.log(e.getMessage());
                }
            } else {
                showShort("未完成的作品无法下载");
            }
        } else {
            Utils.goVipCenter(requireActivity(), 0);
        }
    }

    private void submitRename(EditText editText, final RecordsVideoSecondCreationBean item, final int position, BottomDialog dialog, View view) {

        final String newName = editText.getText().toString();
        // An empty name keeps the rename dialog open and shows a toast, so the user can type
        // again.
        if (StringUtil.isEmpty(newName)) {
            ToastUtils.showToast(requireActivity(), "请输入名称");
        } else {
            dialog.dismiss();
            Map<String, String> map = new HashMap<>();
            map.put("id", item.getId());
            map.put("taskName", newName);
            NetworkRequest.startChatBean(requireActivity(), "1037", map, new RequestCallback2() {
                @Override
                public void onFailed(String exception) {
                    showShort("重命名失败!");
                }

                @Override
                public void onSuccess(String result) {
                    // The adapter's item at the captured position is renamed, not the item passed
                    // in, and then only that row is redrawn.
                    RecordsVideoSecondCreationBean item = adapter.getItem(position);
                    item.setTaskName(newName);
                    adapter.notifyItemChanged(position);
                    showShort("重命名成功!");
                }
            });
        }
    }

    private void showRenameDialog(final int position) {
        RecordsVideoSecondCreationBean item = adapter.getItem(position);
        final BottomDialog.Builder<BottomDialog> builder = new BottomDialog.Builder<>(requireActivity());
        builder.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // The field is looked up on the builder before show and filled with the current task name.
        final EditText editText = builder.findViewById(R.id.rename_et);
        editText.setText(item.getTaskName());

        builder.setOnClickListener(R.id.cancel_tv, (dialog, view) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        })
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> {
                    submitRename(editText, item, position, dialog, view);
                });

        builder.show();
    }

    /**
     * 重命名
     */
    private void onRenameClick(final RecordsVideoSecondCreationBean item, final int position, BottomDialog dialog, View view) {
        // Only items for which isSuccess holds can be renamed; otherwise the menu stays open and a
        // toast explains why.
        if (item.isSuccess()) {
            showRenameDialog(position);
            dialog.dismiss();
        } else {
            showShort("未完成的作品无法重命名");
        }
    }


    /**
     * Unlike pull-to-refresh, this reload shows the loading dialog until the response or failure
     * arrives.
     */
    public void refresh() {
        page = 1;
        loadPage(page, true);
    }

    protected void initFloatWindow() {

        // The window snaps back after dragging, sits at the end-bottom corner with a y offset of
        // -60, and its refresh icon calls onFloatClick.
        EasyWindow.with(requireActivity())
                .setContentView(R.layout.layout_easy_window)
                .setDraggable(new SpringBackDraggable())
                .setGravity(Gravity.END | Gravity.BOTTOM)
                .setXOffset(0)
                .setYOffset(-60)
                .setImageDrawable(R.id.refresh_iv, R.mipmap.bg_refresh_work)
                .setOnClickListener(R.id.refresh_iv, (easyWindow, view) -> {
                    onFloatClick(easyWindow, (ImageView) view);
                })
                .show();
    }

    @Override
    protected void initView() {
        // The views must be assigned before initList, which uses recyclerView and refreshLayout.
        tipView = getBinding().tipTv;
        recyclerView = getBinding().workRv;
        refreshLayout = getBinding().smartRefreshLayout;
        initList();

        initFloatWindow();


    }

    @Override
    public void dismissProgress() {
        // The base dismissal runs first, then the download dialog is closed if the activity is
        // still alive; the dialog object is kept for the next download, and any exception here is
        // only logged.
        super.dismissProgress();
        try {
            if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null) {
                progressDialog.dismissIfShowing();
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }
}
