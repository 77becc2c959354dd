/*
 * Shows saved history records in a paged list and lets the user copy, delete or clear them from a
 * long-press popup. The first page comes from a LiveData query that stays observed, so each
 * emission replaces the adapter contents. Later pages are fetched when the adapter's load-more
 * module asks, each through a one-shot observer that appends rows. Delete and clear run through
 * DBManager and touch the adapter only when their futures complete, and then only on the UI
 * thread.
 */
package com.bl.twd.aiui.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.RecordsAdapter;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.db.DBManager;
import com.bl.twd.db.entity.HistoryRecord;
import com.bl.twd.popup.BasePopup;
import com.bl.twd.popup.CopyClearLayoutPopup;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 收藏记录页面。
 */

public class FavoriteRecordsActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitle;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.records_list)
    RecyclerView recordsList;

    private RecordsAdapter adapter;

    /**
     * The next page starts at the number of rows already loaded, passed as endId. An empty page
     * ends paging with true; otherwise the rows are appended and the footer is reset for the next
     * request.
     */
    private OnLoadMoreListener dataListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            int curSize = adapter.getData().size();
            loadRecordsPage(curSize, records -> {
                handleRecords(records);
            });
        }

        private void handleRecords(List<HistoryRecord> records) {
            if (records.isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.addData(records);
                adapter.getLoadMoreModule().loadMoreComplete();

            }
        }
    };

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitle.setText("收藏记录");
        adapter = new RecordsAdapter();

        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(dataListener);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_fav, null));
        // Returning false leaves the long press unconsumed.
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            showItemPopup(view, position);
            return false;
        });
        recordsList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordsList.setLayoutManager(linearLayoutManager);
        recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets 10 dp above and below it, and every other item gets 10 dp
                // below only.
                int headTopMargin = Utils.dip2px(FavoriteRecordsActivity.this, 10);
                int defaultMargin = Utils.dip2px(FavoriteRecordsActivity.this, 10);
                int childPosition = parent.getChildAdapterPosition(view);
                if (childPosition == 0) {
                    outRect.set(0, headTopMargin, 0, defaultMargin);
                } else {
                    outRect.set(0, 0, 0, defaultMargin);
                }
            }
        });
        // This observer stays registered for the activity's lifecycle, so a later emission of this
        // query replaces the whole list, including pages added by load more.
        loadAllRecords(new Observer<List<HistoryRecord>>() {
            @Override
            public void onChanged(List<HistoryRecord> records) {
                adapter.setNewInstance(records);
            }
        });
    }

    private void showItemPopup(View anchorView, int position) {
        new CopyClearLayoutPopup.CopyClearLayoutPopupBuilder(this, R.layout.popup_copy_clear2)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setOnClickListener(R.id.del_tv, (view, v) -> {
                    deleteRecord(position, view, v);
                })
                .setOnClickListener(R.id.copy_tv, (view, v) -> {
                    copyRecord(position, view, v);
                })
                .setOnClickListener(R.id.del_all_tv, (view, v) -> {
                    clearAllRecords(view, v);
                })
                .setGravity(Gravity.BOTTOM)
                .showAsDropDown(anchorView.findViewById(R.id.head_iv));
    }

    private void clearAllRecords(BasePopup basePopup, View v) {
        // The listener may run off the main thread, so the adapter is changed only through
        // runOnUiThread.
        DBManager.getInstance().clearRecords().addListener(new Runnable() {
            @Override
            public void run() {


                runOnUiThread(new Runnable() {
                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    public void run() {
                        // The adapter's backing list is cleared directly, so a full
                        // notifyDataSetChanged is needed to redraw.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }, Runnable::run);
        // The popup closes and the toast shows at once, before the database call finishes.
        basePopup.dismiss();
        showToast("清空成功");
    }

    private void copyRecord(int position, BasePopup basePopup, View v) {
        // Uses the position captured when the popup opened.
        HistoryRecord record = adapter.getItem(position);
        //复制到剪贴板
        ClipboardHelper.getInstance().copyWithPermission(this, record.text);
        basePopup.dismiss();
        showToast("复制成功");
    }

    private void deleteRecord(int position, BasePopup basePopup, View v) {
        HistoryRecord record = adapter.getItem(position);
        DBManager.getInstance().deleteRecord(record.id).addListener(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The index is looked up again by record because the list may have changed
                        // since the long press, and a record that is already gone is skipped.
                        int index = adapter.getData().indexOf(record);
                        if (index >= 0) {
                            adapter.removeAt(index);
                        }
                    }
                });
            }
        }, Runnable::run);
        basePopup.dismiss();
        showToast("删除成功");
    }

    private void loadAllRecords(Observer<List<HistoryRecord>> observer) {
        // The first page holds 4 rows, and its LiveData is bound to this activity's lifecycle.
        DBManager.getInstance().queryRecords(4L).observe(this, observer);
    }

    private void loadRecordsPage(long endId, Observer<List<HistoryRecord>> observer) {
        LiveData<List<HistoryRecord>> liveData = DBManager.getInstance().queryRecordsPage(endId, 4L);
        liveData.observe(this, new Observer<List<HistoryRecord>>() {
            @Override
            public void onChanged(List<HistoryRecord> records) {
                // Removing itself after the first emission stops later database changes from
                // appending the same page again.
                liveData.removeObserver(this);
                observer.onChanged(records);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_records;
    }
}
