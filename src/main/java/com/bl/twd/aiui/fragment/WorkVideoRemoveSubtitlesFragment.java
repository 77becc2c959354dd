/*
 * Shows a paged list of video subtitle-removal works loaded with request "1066", and lets the user
 * open an item, rename it ("1067"), delete it ("1068") or download it to the MediaStore.
 * onCreateView binds the views, registers the fragment with RxBus and runs initList. initList
 * wires the adapter and pull-to-refresh, then starts an automatic refresh that loads page 1.
 * currentPage is shared by refresh, load-more and reload, and the failure path of loadWorkList can
 * roll it back. Download progress goes through one LoadingDialog kept in progressDialog, which
 * hideLoading dismisses.
 */
package com.bl.twd.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.tools.VideoRemoveSubtitlesSelectActivity;
import com.bl.twd.aiui.adapter.recyclerview.WorkListAdapter;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.MessageDialog;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.network.bean.BaseNetListBean2;
import com.bl.twd.network.bean.WorkVideoRemoveSubtitlesBean;
import com.bl.twd.data.VipManager;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.DownloadUtil;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.SpringBackDraggable;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import logging.core.util.Logger;


public class WorkVideoRemoveSubtitlesFragment extends BaseLazyFragment {
     @BindView(R.id.tv_tip)
     TextView mTipTv;
     @BindView(R.id.work_rv)
     RecyclerView mWorkRv;
     @BindView(R.id.smartRefreshLayout)
     SmartRefreshLayout mSmartRefreshLayout;

     private WorkListAdapter workAdapter;
     /**
      * Last page requested. It starts at 1, load-more advances it before the request is sent, and
      * refresh and reload reset it to 1.
      */
     int currentPage = 1;
     /**
      * Sent as "pageSize" with every list request. It plays no part in deciding when loading
      * stops.
      */
     final int pageSize = 20;

     /**
      * Must run after ButterKnife.bind, because it uses mWorkRv and mSmartRefreshLayout. The
      * autoRefresh call at the end drives onRefresh, which fills the adapter with page 1.
      */
     private void initList() {
          workAdapter = new WorkListAdapter();
          workAdapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    WorkVideoRemoveSubtitlesBean entity = workAdapter.getItem(position);
                    Logger.info(GsonUtils.beanToJson(entity));
                    // Items that are still generating or have failed stop here with a toast. Only
                    // the remaining items open their result URL in the select activity.
                    if (entity.isNotGenerating()) {
                         showToast("生成中，请耐心等待");
                         return;
                    }
                    if (entity.isError()) {
                         showToast("生成失败");
                         return;
                    }
                    VideoRemoveSubtitlesSelectActivity.start4(requireActivity(), entity.getResultUrl(), "视频去字幕");
               }
          });
          workAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
               @Override
               public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    WorkVideoRemoveSubtitlesBean workBean = workAdapter.getItem(position);
                    DialogUtils.showMessageDialog(requireActivity(), "温馨提示", "是否要删除作品（" + workBean.getTaskName() + "）？", "删除", "取消", new MessageDialog.MessageCallback() {
                         @Override
                         public void onConfirm() {
                              showToast("删除成功!");
                         }

                         @Override
                         public void onCancel() {
                         }
                    });

                    // Returning false leaves the long press unconsumed.
                    return false;
               }
          });
          workAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
          // The empty layout is shown while the adapter holds no items, for example when page 1
          // comes back empty.
          workAdapter.setUseEmpty(true);
          workAdapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
          mWorkRv.setAdapter(workAdapter);
          mWorkRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
          // Adds 10dp of space below every item, converted to pixels each time offsets are
          // measured.
          mWorkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
               @Override
               public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
               }
          });
          mSmartRefreshLayout.setOnRefreshListener((refreshLayout -> onRefresh(refreshLayout)));
          mSmartRefreshLayout.setOnLoadMoreListener((refreshLayout -> onLoadMore(refreshLayout)));
          mSmartRefreshLayout.autoRefresh();
     }

     private void onLoadMore(RefreshLayout refreshLayout) {
          // Pre-increments, so with currentPage at 2 this requests page 3. If that request fails,
          // loadWorkList restores currentPage to 2.
          loadWorkList(++currentPage, false);
     }

     /**
      * Pull-to-refresh passes false, so only the refresh header shows progress. reload passes true
      * to add a loading dialog as well.
      */
     private void onRefresh(RefreshLayout refreshLayout) {
          currentPage = 1;
          loadWorkList(currentPage, false);
     }

     private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
          int id = view.getId();
          // Only the more icon reacts. Taps on any other child view are ignored.
          if (id == R.id.iv_more) {
               showMoreDialog(position);
          }
     }

     /**
      * The item is read by position once here and captured by the export, rename and delete
      * handlers, so all three act on this instance.
      */
     private void showMoreDialog(int position) {
          WorkVideoRemoveSubtitlesBean item = workAdapter.getItem(position);
          if (item.isNotGenerating()) {
               showToast("生成中，请耐心等待");
               return;
          }

          // Without MANAGE_EXTERNAL_STORAGE the sheet is not opened. Instead, one explanation and
          // that permission are passed to Utils.goPermission.
          if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
               ArrayList<String> messages = new ArrayList<>();
               messages.add("存储权限用于选择视频素材");
               ArrayList<String> permissions = new ArrayList<>();
               permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
               Utils.goPermission(requireActivity(), messages, permissions);
               return;
          }

          // Cancel only dismisses the sheet. Export, rename and delete each receive the sheet so
          // they can dismiss it themselves.
          BottomDialog.Builder builder = new BottomDialog.Builder<>(requireActivity());
          builder.setContentView(R.layout.dialog_more2).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimStyle).setCancelable(true)
                  .setCanceledOnTouchOutside(true).setOnClickListener(R.id.cancel_tv, (rDialog, rView) -> {
               if (rDialog != null) {
                    rDialog.dismiss();
               }
          }).setOnClickListener(R.id.export_tv, (eDialog, eView) -> downloadWork(item, eDialog, eView))
                  .setOnClickListener(R.id.rename_tv, (nDialog, nView) -> onRenameClick(item, position, nDialog, nView))
                  .setOnClickListener(R.id.del_tv, (dDialog, dView) -> showDeleteConfirm(item, position, dDialog, dView));
          builder.show();
     }

     /**
      * The more sheet closes before the confirm dialog opens. Only onConfirm sends request "1068"
      * with the item id.
      */
     private void showDeleteConfirm(WorkVideoRemoveSubtitlesBean item, int position, BottomDialog moreDialog, View view) {
          moreDialog.dismiss();
          DialogUtils.showMessageDialog(requireActivity(), "温馨提示", "是否要删除作品（" + item.getTaskName() + "）？", "删除", "取消", new MessageDialog.MessageCallback() {
               @Override
               public void onConfirm() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", item.getId());
                    NetworkRequest.startChatBean(requireActivity(), "1068", map, new RequestCallback2() {
                         @Override
                         public void onSuccess(String data) {
                              // The row is removed only after the server reports success, so a
                              // failed delete leaves the list unchanged.
                              workAdapter.removeAt(position);
                              showToast("删除成功!");
                         }

                         @Override
                         public void onFailed(String err) {
                              showToast("删除失败!");
                         }
                    });
               }

               @Override
               public void onCancel() {
               }
          });

     }

     private void onRenameClick(WorkVideoRemoveSubtitlesBean item, int position, BottomDialog moreDialog, View view) {
          // Rename is allowed only for status 3. For any other status the more sheet stays open
          // and a toast is shown.
          if (item.getStatus() != 3) {
               showToast("未完成的作品无法重命名");
               return;
          }
          showRenameDialog(position);
          moreDialog.dismiss();
     }

     /**
      * Re-reads the item at position and pre-fills the EditText with its current task name. The
      * EditText is found through the builder before show and is captured by the submit handler.
      */
     private void showRenameDialog(int position) {
          WorkVideoRemoveSubtitlesBean item = workAdapter.getItem(position);
          BottomDialog.Builder builder = new BottomDialog.Builder<>(requireActivity());
          BottomDialog.Builder dialog = builder.setContentView(R.layout.dialog_rename).setGravity(Gravity.CENTER).setAnimStyle(R.style.IOSAnimStyle).setCancelable(true).
                  setCanceledOnTouchOutside(true);
          EditText nameEt = (EditText) builder.findViewById(R.id.rename_et);
          nameEt.setText(item.getTaskName());
          dialog.setOnClickListener(R.id.cancel_tv, (rDialog, rView) -> {
               if (rDialog != null) {
                    rDialog.dismiss();
               }
          }).setOnClickListener(R.id.submit_tv, (vDialog, vView) -> submitRename(nameEt, item, position, vDialog, vView));
          builder.show();
     }

     /**
      * Empty input keeps the dialog open and shows a toast. Otherwise the dialog closes and
      * request "1067" is sent with the id and the new name.
      */
     private void submitRename(EditText nameEt, WorkVideoRemoveSubtitlesBean item, int position, BottomDialog vDialog, View vView) {
          String name = nameEt.getText().toString();
          if (StringUtil.isEmpty(name)) {
               ToastUtils.show(requireActivity(), "请输入名称");
               return;
          }
          vDialog.dismiss();
          HashMap<String, Object> map = new HashMap<>();
          map.put("id", item.getId());
          map.put("taskName", name);
          NetworkRequest.startChatBean(requireActivity(), "1067", map, new RequestCallback2() {
               @Override
               public void onSuccess(String data) {
                    // The local row changes only on success. The item is re-read at position, and
                    // only that row is redrawn.
                    WorkVideoRemoveSubtitlesBean entity = workAdapter.getItem(position);
                    entity.setTaskName(name);
                    workAdapter.notifyItemChanged(position);
                    showToast("重命名成功!");
               }

               @Override
               public void onFailed(String err) {
                    showToast("重命名失败!");
               }
          });

     }

     /**
      * The checks run in order: dismiss the sheet, require VIP (sending the user to the VIP center
      * otherwise), then require status 3. Only then does the download start.
      */
     private void downloadWork(WorkVideoRemoveSubtitlesBean item, BottomDialog moreDialog, View view) {
          if (moreDialog != null) {
               moreDialog.dismiss();
          }
          //检测是否为会员
          if (!VipManager.getInstance().isVip()) {
               Utils.goVipCenter(requireActivity(), 0);
               return;
          }
          if (item.getStatus() != 3) {
               showToast("未完成的作品无法下载");
               return;
          }
          try {
               // The dialog is created and shown only while the field is null. hideLoading
               // dismisses it but keeps the reference.
               if (progressDialog == null) {
                    progressDialog = new LoadingDialog(requireActivity());
                    progressDialog.showWithMessage("下载中:0%");
               }
               // The current time in milliseconds names the temporary file, so downloads started
               // in different milliseconds get different names in the tmp directory.
               String fileName = System.currentTimeMillis() + ".mp4";
               DownloadUtil.get().download(new URL(item.getResultUrl()), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {

                    @Override
                    public void onDownloadSuccess(File file) {
                         // Each listener callback passes its dialog and file work to post instead
                         // of doing it directly.
                         post(() -> {
                              saveDownloaded(file, fileName);
                         });
                    }

                    // Saves the file at the tmp path plus fileName to the MediaStore, then
                    // dismisses the loading dialogs.
                    private void saveDownloaded(File file, String fileName) {
                         FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + fileName), requireActivity());
                         hideLoading();
                    }

                    @Override
                    public void onDownloading(int progress) {
                         post(new Runnable() {
                              @Override
                              @SuppressLint("DefaultLocale")
                              public void run() {
                                   // Progress updates are dropped once the activity is gone or
                                   // finishing, so the dialog is never updated on a closed window.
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
                         // The dialog teardown and the toast are posted, while the error message
                         // is logged right away.
                         post(() -> {
                              hideLoading();
                              showToast("下载失败");
                         });
                         Logger.error(e.getMessage());
                    }
               });
          } catch (Exception e) {
               e.printStackTrace();
               Logger.info(e.getMessage());
          }

     }


     /**
      * Inflates the layout without a parent, binds the fields, registers on RxBus and runs
      * initData before returning. This means the list and the floating button are set up again
      * each time the view is created.
      */
     @Override
     @Nullable
     public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
          View view = inflater.inflate(R.layout.fragment_work_list, null);
          ButterKnife.bind(this, view);
          RxBus.get().register(this);
          initData();
          return view;
     }

     private void initData() {
          initList();
          showFloatWindow();
     }

     /**
      * Both arguments are ignored. A tap on the floating button always triggers reload.
      */
     private void onFloatClick(EasyWindow<?> easyWindow, ImageView wrapper) {
          reload();
     }

     /**
      * Sends currentPage and pageSize as JSON. Page 1 replaces the adapter data and ends the
      * refresh. A later page appends its items, or marks that no more data exists when the list is
      * null or empty.
      */
     private void loadWorkList(int page, boolean isUserOperation) {
          if (isUserOperation) {
               showLoading("请稍后");
          }
          HashMap<String, Object> map = new HashMap<>();
          map.put("currentPage", page);
          map.put("pageSize", pageSize);
          NetworkRequest.startChat(requireActivity(), "1066", GsonUtils.beanToJson(map), new RequestCallback2() {
               @Override
               public void onSuccess(String data) {
                    BaseNetListBean2<WorkVideoRemoveSubtitlesBean> bean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetListBean2<WorkVideoRemoveSubtitlesBean>>() {
                    }.getType());
                    if (page > 1) {
                         if (bean.getData() == null || bean.getData().isEmpty()) {
                              mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                         } else {
                              workAdapter.addData(bean.getData());
                              mSmartRefreshLayout.finishLoadMore(true);
                         }
                    } else {
                         // The response list is handed over as it is, so an empty first page
                         // brings up the empty view.
                         workAdapter.setNewInstance(bean.getData());
                         mSmartRefreshLayout.finishRefresh(true);
                    }
                    if (isUserOperation) {
                         hideLoading();
                    }
               }

               @Override
               public void onFailed(String err) {
                    // Both refresh and load-more are finished as failed, because the request does
                    // not record which of the two started it.
                    mSmartRefreshLayout.finishRefresh(false);
                    mSmartRefreshLayout.finishLoadMore(false);
                    // Rolls back only if no newer request has changed currentPage. For example, a
                    // failed page 3 with currentPage still 3 resets it to 2, so the next load-more
                    // asks for page 3 again.
                    if (page > 1 && currentPage == page) {
                         currentPage = page - 1;
                    }
                    if (isUserOperation) {
                         hideLoading();
                    }
               }
          });
     }

     /**
      * A draggable floating button at the bottom-end corner, placed with a y offset of -60, that
      * springs back after dragging. Tapping its image calls reload.
      */
     protected void showFloatWindow() {
          EasyWindow.with(requireActivity())
                  .setContentView(R.layout.layout_easy_window)
                  .setDraggable(new SpringBackDraggable())
                  .setAnimStyle(android.R.style.Animation_Translucent)
                  .setGravity(Gravity.END | Gravity.BOTTOM)
                  .setXOffset(0)
                  .setYOffset(-60)
                  .setImageDrawable(R.id.refresh_iv, R.mipmap.bg_refresh_work)
                  .setOnClickListener(R.id.refresh_iv, (easyWindow, wrapper) -> onFloatClick(easyWindow, (ImageView) wrapper))
                  .show();
     }

     /**
      * Resets to page 1 like pull-to-refresh, but passes true so a loading dialog is shown until
      * the request finishes.
      */
     public void reload() {
          currentPage = 1;
          loadWorkList(currentPage, true);
     }

     /**
      * The download progress dialog. downloadWork creates it when it is null, and the download
      * callbacks and hideLoading share it.
      */
     LoadingDialog progressDialog;

     @Override
     public void hideLoading() {
          super.hideLoading();
          if (getActivity() == null || getActivity().isFinishing()) {
               return;
          }
          if (progressDialog != null) {
               progressDialog.dismissIfShowing();
          }
     }
}
