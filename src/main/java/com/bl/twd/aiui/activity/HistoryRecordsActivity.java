/*
 * Shows stored history records in a list that loads four at a time. The first page comes from
 * queryRecords, and each scroll to the end asks for the next four, starting at the number of rows
 * already shown; an empty page ends loading. Tapping a row opens ShowHistoryRecordsActivity with
 * the record id. A child-view click deletes the record from the database, and the row is removed
 * once the delete completes.
 */
package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.HistoryRecordAdapter;
import com.bl.twd.db.DBManager;
import com.bl.twd.db.entity.HistoryRecord;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

public class HistoryRecordsActivity extends BaseActivity {

    /**
     * Filled by HistoryRecordsActivity_ViewBinding before initView runs.
     */
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitle;
    @BindView(R.id.advanced_original_records_list)
    RecyclerView recordsList;

    /**
     * Created in initView; all three listeners read it.
     */
    private HistoryRecordAdapter adapter;

    // 删除记录，完成后从列表移除
    private OnItemChildClickListener clickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The view id is not checked, so any child click the adapter reports deletes the
            // record.
            HistoryRecord currentRecord = (HistoryRecord) adapter.getItem(position);
            // Runnable::run is a direct executor, so the listener runs on whichever thread
            // completes the delete.
            DBManager.getInstance().deleteRecord(currentRecord.id).addListener(new Runnable() {
                @Override
                public void run() {
                    // The completion listener may run on a background thread, so the row removal is
                    // posted back to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Looks up the record's position again after the delete, since the
                            // click-time position may be stale.
                            int index = adapter.getData().indexOf(currentRecord);
                            // If the record is no longer in the list, for example after a repeated
                            // click, indexOf returns -1 and nothing is removed.
                            if (index >= 0) {
                                adapter.removeAt(index);
                            }
                        }
                    });
                }
            }, Runnable::run);
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            HistoryRecord currentRecord = (HistoryRecord) adapter.getItem(position);
            Intent intent = new Intent(HistoryRecordsActivity.this, ShowHistoryRecordsActivity.class);
            // The extra carries only the record id; the target activity must read it under this
            // same key.
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", currentRecord.id);
            startActivity(intent);
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The offset is the number of rows already shown. For example, with 4 loaded and 1
            // deleted, the size is 3 and the next query starts at 3, matching the database after
            // the deletion.
            int currentSize = adapter.getData().size();
            loadRecordsPage(currentSize, list -> {
                // An empty page appends nothing and takes the loadMoreEnd(true) branch. A non-empty page is
                // appended before loadMoreComplete is called.
                if (list.isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.addData(list);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            });
        }
    };

    /**
     * The observer stays attached for the activity's lifetime, so each further value this LiveData
     * delivers replaces the whole list.
     */
    private void loadAllRecords(Observer<List<HistoryRecord>> callback) {
        // Results are delivered through observe bound to this activity; loadRecordsPage does the same.
        DBManager.getInstance().queryRecords(4L).observe(HistoryRecordsActivity.this, callback);
    }

    private void loadRecordsPage(long currentTableSize, Observer<List<HistoryRecord>> callback) {
        // Asks for up to 4 records starting at the given offset.
        LiveData<List<HistoryRecord>> page = DBManager.getInstance().queryRecordsFrom(currentTableSize, 4L);
        page.observe(HistoryRecordsActivity.this, new Observer<List<HistoryRecord>>() {
            @Override
            public void onChanged(List<HistoryRecord> list) {
                // Detaches after the first value, so each page is appended once; a later emission
                // would otherwise append the same rows again.
                page.removeObserver(this);
                callback.onChanged(list);
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setText("历史记录");
        // Pads the title bar under the status bar, uses dark status-bar icons, and resizes the
        // layout for the soft keyboard.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(mRootLl).fitsSystemWindows(true).keyboardEnable(true).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        adapter = new HistoryRecordAdapter();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(clickListener);
        // Load-more starts enabled; loadMoreEnd(true) in the listener stops it once an empty page
        // arrives.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        // Shown while the adapter holds no rows; inflated without a parent.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_advanced_original, null));

        recordsList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordsList.setLayoutManager(linearLayoutManager);
        recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Both offsets are 10dp. The first row gets 10dp above and below, every other row
                // only below, giving even 10dp gaps.
                int topOffset = Utils.dip2px(HistoryRecordsActivity.this, 10);
                int bottomOffset = Utils.dip2px(HistoryRecordsActivity.this, 10);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, topOffset, 0, bottomOffset);
                } else {
                    outRect.set(0, 0, 0, bottomOffset);
                }
            }
        });

        loadAllRecords(new Observer<List<HistoryRecord>>() {
            @Override
            public void onChanged(List<HistoryRecord> result) {
                // Replaces any existing rows with the first page.
                adapter.setNewInstance(result);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // Must contain the three ids bound by the binding class.
        return R.layout.activity_history_records;
    }
}
