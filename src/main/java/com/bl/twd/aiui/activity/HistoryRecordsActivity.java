package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.o88o0ou30070;
import androidx.lifecycle.oo8ou3007Ou300700;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.HistoryRecordAdapter;
import com.bl.twd.db.DBManager;
import com.bl.twd.db.entity.HistoryRecord;
import com.bl.twd.utils.Utils;
import com.chad.library.u30070u3007oO08.Oo0.oO8u3007;
import com.chad.library.u30070u3007oO08.Oo0.ou3007.Ou3007Oou30070O00_2;
import com.chad.library.u30070u3007oO08.Oo0.ou3007.Oo_2;
import com.chad.library.u30070u3007oO08.Oo0.ou3007.u3007oOOo8;

import java.util.List;
import java.util.concurrent.Executors;

public class HistoryRecordsActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitle;
    @BindView(R.id.advanced_original_records_list)
    RecyclerView recordsList;

    private HistoryRecordAdapter adapter;

    // 删除记录，完成后从列表移除
    private Oo_2 clickListener = new Oo_2() {
        @Override
        public void Oo0(@o88o0ou30070 oO8u3007<?, ?> adapter, @o88o0ou30070 View view, int position) {
            // Assumes every adapter item is a HistoryRecord; any other type throws
            // ClassCastException.
            HistoryRecord currentRecord = (HistoryRecord) adapter.o〇8(position);
            DBManager.getInstance().deleteRecord(currentRecord.id).addListener(new Runnable() {
                @Override
                public void run() {
                    // The completion listener runs on a background executor, so the row removal is
                    // posted back to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the position captured at click time, not a position looked
                            // up again after the delete.
                            adapter.〇0〇8〇o(position);
                        }
                    });
                }
            }, Executors.newSingleThreadExecutor());
        }
    };

    private Ou3007Oou30070O00_2 itemClickListener = new Ou3007Oou30070O00_2() {
        @Override
        public void Oo0(@o88o0ou30070 oO8u3007<?, ?> adapter, @o88o0ou30070 View view, int position) {
            HistoryRecord currentRecord = (HistoryRecord) adapter.o〇8(position);
            Intent intent = new Intent(HistoryRecordsActivity.this, ShowHistoryRecordsActivity.class);
            // ShowHistoryRecordsActivity has to read the record id back with this exact key.
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", currentRecord.id);
            startActivity(intent);
        }
    };

    private u3007oOOo8 loadMoreListener = new u3007oOOo8() {
        @Override
        public void Oo0() {
            // The number of loaded rows is passed as currentTableSize. With 8 rows shown,
            // loadRecordsPage(8, …) runs.
            int currentSize = adapter.oOOoo8().size();
            loadRecordsPage(currentSize, list -> {
                // An empty page appends nothing and takes the o〇(true) branch. A non-empty page is
                // appended before 〇〇〇o8oo8O is called.
                if (list.isEmpty()) {
                    adapter.O〇〇o〇0().o〇(true);
                } else {
                    adapter.O0Oo0(list);
                    adapter.O〇〇o〇0().〇〇〇o8oo8O();
                }
            });
        }
    };

    private void loadAllRecords(oo8ou3007Ou300700<List<HistoryRecord>> callback) {
        // Results are delivered through oo bound to this activity; loadRecordsPage does the same.
        DBManager.getInstance().queryRecords(4L).oo(HistoryRecordsActivity.this, callback);
    }

    private void loadRecordsPage(long currentTableSize, oo8ou3007Ou300700<List<HistoryRecord>> callback) {
        DBManager.getInstance().queryRecordsFrom(currentTableSize, 4L).oo(HistoryRecordsActivity.this, callback);
    }

    @Override
    protected void initView() {
        mTitle.setText("历史记录");
        com.gyf.immersionbar.u3007oOOo8.oOOoO〇8O(this).〇OO80o(mRootLl).O0O80088(true).〇〇o(true).OoOo〇(true).o8Oo(16).O00OO88();

        adapter = new HistoryRecordAdapter();
        adapter.〇〇O0(itemClickListener);
        adapter.Ooo8(clickListener);
        adapter.O〇〇o〇0().oO8OO0(true);
        adapter.O〇〇o〇0().Oo0(loadMoreListener);
        // Inflated with no parent, so the view is attached later by the adapter.
        adapter.o〇8〇oO〇(LayoutInflater.from(this).inflate(R.layout.item_empty_advanced_original, null));

        recordsList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordsList.setLayoutManager(linearLayoutManager);
        recordsList.addItemDecoration(new RecyclerView.u3007o08u30078888() {
            @Override
            public void getItemOffsets(@o88o0ou30070 Rect outRect, @o88o0ou30070 View view, @o88o0ou30070 RecyclerView parent, @o88o0ou30070 RecyclerView.O8Oo0o080 state) {
                super.getItemOffsets(outRect, view, parent, state);
                int topOffset = Utils.dip2px(HistoryRecordsActivity.this, 10);
                int bottomOffset = Utils.dip2px(HistoryRecordsActivity.this, 10);
                // Only the first item gets the 10dp top offset. All items get 10dp below, so gaps
                // between rows are 10dp, not 20.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, topOffset, 0, bottomOffset);
                } else {
                    outRect.set(0, 0, 0, bottomOffset);
                }
            }
        });

        loadAllRecords(new oo8ou3007Ou300700<List<HistoryRecord>>() {
            @Override
            public void Oo0(List<HistoryRecord> result) {
                // The first query's result replaces the adapter list; later pages are appended by
                // loadMoreListener.
                adapter.O00O0O(result);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_records;
    }
}
