/*
 * Lists the materials of one category in a vertical list and returns the one the user applies.
 * loadMaterials reads the category id from the "key" argument and asks MaterialCache2 for matching
 * DBMaterialBean rows. A row tap only marks the adapter's selected position; the apply button
 * reads that selection and looks the record up again through DBManager. If its local file exists,
 * returnSelection hands it back to LocalMaterialActivity. Otherwise the sample is downloaded into
 * the material folder and the new path is saved to the database; the download callback itself does
 * not return a result.
 */
package com.bl.twd.aiui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.adapter.recyclerview.MaterialListRVAdapter;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.db.DBManager;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.MaterialCache2;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;


public class MaterialListFragment extends BaseLazyFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter is given this list itself, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<DBMaterialBean> materials = new ArrayList<>();
    private String categoryId;
    /**
     * Stays null until a non-empty load succeeds, which onViewClicked checks for.
     */
    MaterialListRVAdapter adapter;
    private LinearLayoutManager layoutManager;
    protected int selectedIndex = -1;
    protected int checkedIndex = -1;


    /**
     * Acts only when the host is LocalMaterialActivity; under any other activity the selection is
     * silently dropped.
     */
    private void returnSelection(DBMaterialBean data) {
        // 从父Activity获取引用
        Activity parentActivity = getActivity();
        if (parentActivity instanceof LocalMaterialActivity) {
            Intent resultIntent = new Intent();
            // The bean is returned under "key" with RESULT_OK, and the host activity is finished
            // right after.
            resultIntent.putExtra("key", data);
            parentActivity.setResult(Activity.RESULT_OK, resultIntent);
            parentActivity.finish();
        }
    }

    /**
     * MaterialFragment passes a material type id here, which loadMaterials reads back as
     * categoryId.
     */
    public static MaterialListFragment newInstance(String key) {
        final MaterialListFragment fragment = new MaterialListFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadMaterials() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments categoryId stays null and is passed to the cache as is.
            categoryId = arguments.getString("key");
        }

        MaterialCache2.getInstance().loadMaterialsByType(requireActivity(), categoryId, new ResultCallback<List<DBMaterialBean>>() {
            @Override
            public void onSuccess(List<DBMaterialBean> data) {
                // An empty result returns before any adapter exists, so apply then answers with
                // the "no selection" toast.
                if (null == data || data.isEmpty()) {
                    Logger.d("data is null or isEmpty");
                    return;
                }
                materials.clear();
                materials.addAll(data);
                adapter = new MaterialListRVAdapter(materials);
                // A tap only records the position; nothing is applied until the apply button is
                // pressed.
                adapter.setOnItemClickListener((adapterItem, iView, i) -> onItemClick(adapterItem, iView, i));
                mRecyclerView.setAdapter(adapter);
                layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(layoutManager);

                // 添加item间距
                mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every item gets a 10dp bottom gap, converted to pixels on each layout
                        // pass.
                        int spacing = Utils.dip2px(requireContext(), 10); // 10dp间距
                        outRect.set(0, 0, 0, spacing);
                    }
                });
                // Called only after the adapter and layout manager are in place, as a hook for
                // subclasses; it does nothing here.
                onDataLoaded();
            }

            private void onItemClick(BaseQuickAdapter<?, ?> adapterItem, View iView, int i) {
                adapter.setSelectedPosition(i);
            }
        });

    }

    protected void onDataLoaded() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_dubbing_list, null);
        // Views are bound before loadMaterials so its callback can use mRecyclerView.
        ButterKnife.bind(this, contentView);
        RxBus.get().register(this);
        loadMaterials();
        return contentView;
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked(View view) {
        // ButterKnife routes only tv_apply here, so this check just restates the binding.
        if (view.getId() == R.id.tv_apply) {
            // 列表尚未加载时没有适配器，按未选择处理
            DBMaterialBean selected = adapter == null ? null : adapter.getSelectedItem();
            if (null == selected) {
                showToast("请选择素材");
                return;
            }

            // Observing with this fragment as owner means onChanged runs for each value the lookup
            // emits while the fragment is active.
            DBManager.getInstance().getMaterial(selected.getId())
                    .observe(this, new Observer<DBMaterialBean>() {
                        @Override
                        public void onChanged(DBMaterialBean newRecord) {
                            Logger.i("recordResult::" + GsonUtils.beanToJson(newRecord));

                            // The stored copy is reused only if the record exists, has a non-empty
                            // path and that file is on disk; any miss triggers a download.
                            if (null != newRecord && !StringUtil.isEmpty(newRecord.getLocalPath()) && FileUtil.isExist(newRecord.getLocalPath())) {
                                returnSelection(newRecord);
                            } else {
                                // The loading dialog stays up until one of the two download
                                // callbacks hides it.
                                showLoading("请稍候");
                                // The file is saved under the material folder with the record id
                                // as its name.
                                ResourceDownloader.getInstance().download2(selected.getSampleurl(), CommonConfig.getMaterialPath(), "" + selected.getId(), new CloudUploader.UploadCallback() {
                                    @Override
                                    public void onComplete(String originName, String filePath) {
                                        hideLoading();
                                        Logger.i("下载成功::" + filePath);
                                        // The path is written to the adapter's item and persisted,
                                        // not to the record the observer received.
                                        selected.setLocalPath(filePath);
                                        DBManager.getInstance().updateMaterial(selected);
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        hideLoading();
                                        Logger.i("下载失败::" + errorMsg);
                                        // On failure the user sees a toast and the selection is
                                        // left as it was.
                                        showToast("下载失败");
                                    }
                                });

                            }

                        }
                    });
        }
    }
}
