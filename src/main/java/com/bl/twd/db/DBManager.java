/*
 * Keeps one process-wide SQLite helper whose tables store records, works as JSON, and materials as
 * JSON. Inserts, saves and deleteWork run on the caller's thread; deleteRecord and clearRecords
 * run on a single daemon executor and return a future. Every write ends in changed(table), which
 * re-runs the query of each active TableLiveData bound to that table. Queries are lambdas held by
 * TableLiveData: they run on the same executor when the LiveData gains an observer, and again on
 * each change. The results are posted to observers.
 */
package com.bl.twd.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;

import com.bl.twd.BaseApplication;
import com.bl.twd.db.entity.HistoryRecord;
import com.bl.twd.network.bean.DBFavoriteRecords;
import com.bl.twd.network.bean.DBHistoryRecords;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.utils.GsonUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's local database, on SQLite: the saved writing and collected chat messages (one list,
 * history_record), the works composed on the device (work_info) and the downloaded stock materials
 * (material). Works and materials are kept whole as their JSON. Writes run at once on the calling
 * thread; queries run on a background thread and come back as LiveData that is queried again
 * whenever its table changes, as Room's do.
 */
public class DBManager extends SQLiteOpenHelper {

    /**
     * These names serve both as table names in SQL and as the keys that changed matches against
     * TableLiveData.table.
     */
    private static final String RECORDS = "history_record";
    private static final String WORKS = "work_info";
    private static final String MATERIALS = "material";

    private static volatile DBManager instance;
    /**
     * One thread runs both queued deletes and every query refresh in submission order, so a
     * refresh queued by a delete runs after that delete. The daemon flag keeps this thread from
     * holding the process open.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "db");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Active live queries are added and removed from the observer side while changed iterates from
     * writer threads; the copy-on-write set lets iteration read a snapshot without locking.
     */
    private final Set<TableLiveData<?>> observed = new CopyOnWriteArraySet<>();
    private final MaterialDao materialDao = new MaterialDao();
    private final WorkInfoDao workInfoDao = new WorkInfoDao();

    private DBManager() {
        // Opens twd.db at schema version 1; onCreate builds the three tables the first time the
        // file is created.
        super(BaseApplication.getInstance2(), "twd.db", null, 1);
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reused, which is what lets "id DESC" below mean
        // newest first.
        db.execSQL("CREATE TABLE " + RECORDS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE " + WORKS + " (workID INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
        // No AUTOINCREMENT here: the id always comes from the material bean in updateMaterial.
        db.execSQL("CREATE TABLE " + MATERIALS + " (id INTEGER PRIMARY KEY, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- saved writing and collected messages, newest first

    public void insertHistoryRecord(DBHistoryRecords record) {
        insertRecord(record.record);
    }

    public void saveRecord(DBFavoriteRecords record) {
        insertRecord(record.record);
    }

    /**
     * History and favourite records share this table with no column telling them apart.
     */
    private void insertRecord(String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insert(RECORDS, null, values);
        changed(RECORDS);
    }

    public LiveData<List<HistoryRecord>> queryRecords(long limit) {
        return queryRecordsFrom(0, limit);
    }

    public LiveData<List<HistoryRecord>> queryRecordsPage(long offset, long limit) {
        return queryRecordsFrom(offset, limit);
    }

    /**
     * The limit string is SQLite's "offset,limit" form: offset 20 and limit 10 return the 21st to
     * 30th rows counting from the highest id.
     */
    public LiveData<List<HistoryRecord>> queryRecordsFrom(long offset, long limit) {
        return new TableLiveData<>(RECORDS, () -> {
            List<HistoryRecord> list = new ArrayList<>();
            try (Cursor c = getReadableDatabase().query(RECORDS, null, null, null, null, null,
                    "id DESC", offset + "," + limit)) {
                while (c.moveToNext()) {
                    list.add(readRecord(c));
                }
            }
            return list;
        });
    }

    public LiveData<HistoryRecord> getHistoryRecord(long id) {
        return new TableLiveData<>(RECORDS, () -> {
            try (Cursor c = getReadableDatabase().query(RECORDS, null, "id = ?",
                    new String[]{String.valueOf(id)}, null, null, null)) {
                // With no matching row, null is posted as the LiveData's value.
                return c.moveToFirst() ? readRecord(c) : null;
            }
        });
    }

    private static HistoryRecord readRecord(Cursor c) {
        HistoryRecord record = new HistoryRecord();
        record.id = c.getInt(c.getColumnIndexOrThrow("id"));
        record.content = c.getString(c.getColumnIndexOrThrow("content"));
        // Both readers of HistoryRecord get the same stored string, one through content and one
        // through text.
        record.text = record.content;
        record.time = c.getLong(c.getColumnIndexOrThrow("time"));
        return record;
    }

    public ListenableFuture<Integer> deleteRecord(long id) {
        return write(RECORDS, () -> getWritableDatabase().delete(RECORDS, "id = ?", new String[]{String.valueOf(id)}));
    }

    public ListenableFuture<Integer> clearRecords() {
        return write(RECORDS, () -> getWritableDatabase().delete(RECORDS, null, null));
    }

    /**
     * The task runs the change, then calls changed on the executor thread; the future completes
     * with the row count. If the change throws, changed is skipped and the future fails with that
     * exception.
     */
    private ListenableFuture<Integer> write(String table, Callable<Integer> change) {
        ListenableFutureTask<Integer> task = ListenableFutureTask.create(() -> {
            Integer rows = change.call();
            changed(table);
            return rows;
        });
        executor.execute(task);
        return task;
    }

    // ---- works composed on the device, newest first

    /**
     * Inserts a new work (workID 0), which then gets its id, or replaces the stored one.
     */
    public void saveWorkInfo(DBWorkInfo workInfo) {
        SQLiteDatabase db = getWritableDatabase();
        // A new work first inserts a row with NULL data only to obtain an AUTOINCREMENT id, so
        // that the JSON written next already contains its own workID. insert returns -1 on
        // failure, which would become the workID.
        if (workInfo.workID == 0) {
            ContentValues values = new ContentValues();
            values.putNull("data");
            workInfo.workID = (int) db.insert(WORKS, null, values);
        }
        ContentValues values = new ContentValues();
        values.put("workID", workInfo.workID);
        values.put("data", GsonUtils.beanToJson(workInfo));
        // replace works as INSERT OR REPLACE on workID, overwriting the row for both a new work's
        // placeholder and an existing work's data.
        db.replace(WORKS, null, values);
        changed(WORKS);
    }

    public void save(DBWorkInfo workInfo) {
        saveWorkInfo(workInfo);
    }

    public void insertWorkInfo(DBWorkInfo workInfo) {
        saveWorkInfo(workInfo);
    }

    public void updateWork(DBWorkInfo workInfo) {
        saveWorkInfo(workInfo);
    }

    public void deleteWork(int workID) {
        getWritableDatabase().delete(WORKS, "workID = ?", new String[]{String.valueOf(workID)});
        changed(WORKS);
    }

    public LiveData<List<DBWorkInfo>> loadRecentWorks(int limit) {
        return loadWorksPage(0, limit);
    }

    public LiveData<List<DBWorkInfo>> loadWorksPage(long offset, int limit) {
        return new TableLiveData<>(WORKS, () -> {
            List<DBWorkInfo> list = new ArrayList<>();
            // "data IS NOT NULL" skips placeholder rows whose JSON has not yet been written.
            try (Cursor c = getReadableDatabase().query(WORKS, null, "data IS NOT NULL", null, null, null,
                    "workID DESC", offset + "," + limit)) {
                while (c.moveToNext()) {
                    DBWorkInfo work = GsonUtils.jsonToBean(c.getString(c.getColumnIndexOrThrow("data")), DBWorkInfo.class);
                    // The column value replaces the workID parsed from JSON, so the row key wins
                    // if they differ.
                    work.workID = c.getInt(c.getColumnIndexOrThrow("workID"));
                    list.add(work);
                }
            }
            return list;
        });
    }

    public static WorkInfoDao workInfoDao() {
        return getInstance().workInfoDao;
    }

    public static WorkInfoDao getWorkInfoDao() {
        return workInfoDao();
    }

    /**
     * An inner class, so each DAO call goes through its enclosing DBManager and its changed
     * notifications.
     */
    public class WorkInfoDao {
        public void insert(DBWorkInfo workInfo) {
            saveWorkInfo(workInfo);
        }
    }

    // ---- downloaded stock materials

    public LiveData<DBMaterialBean> getMaterial(int id) {
        return new TableLiveData<>(MATERIALS, () -> {
            try (Cursor c = getReadableDatabase().query(MATERIALS, null, "id = ?",
                    new String[]{String.valueOf(id)}, null, null, null)) {
                return c.moveToFirst() ? GsonUtils.jsonToBean(c.getString(c.getColumnIndexOrThrow("data")), DBMaterialBean.class) : null;
            }
        });
    }

    /**
     * Keyed on the bean's id: saving a material whose id is already stored overwrites its JSON.
     */
    public void updateMaterial(DBMaterialBean material) {
        ContentValues values = new ContentValues();
        values.put("id", material.getId());
        values.put("data", GsonUtils.beanToJson(material));
        getWritableDatabase().replace(MATERIALS, null, values);
        changed(MATERIALS);
    }

    public static MaterialDao materialDao() {
        return getInstance().materialDao;
    }

    public static MaterialDao getMaterialDao() {
        return materialDao();
    }

    public class MaterialDao {
        public LiveData<DBMaterialBean> getMaterialById(int id) {
            return getMaterial(id);
        }

        public void insert(DBMaterialBean material) {
            updateMaterial(material);
        }
    }

    // ---- live queries

    private void changed(String table) {
        // Only LiveData that currently has observers is in the set; inactive ones catch up when
        // onActive next runs their query.
        for (TableLiveData<?> data : observed) {
            if (data.table.equals(table)) {
                data.refresh();
            }
        }
    }

    /**
     * Runs its query when it gets an observer and again after each change to its table while it
     * has one.
     */
    private class TableLiveData<T> extends LiveData<T> {
        /**
         * Compared by equals in changed to decide whether this query must re-run.
         */
        final String table;
        private final Callable<T> query;

        TableLiveData(String table, Callable<T> query) {
            this.table = table;
            this.query = query;
        }

        @Override
        protected void onActive() {
            // Registering before the first refresh means a change made after this point also
            // queues a re-query.
            observed.add(this);
            refresh();
        }

        @Override
        protected void onInactive() {
            observed.remove(this);
        }

        void refresh() {
            executor.execute(() -> {
                try {
                    // postValue hands the result to the main thread; if several posts arrive
                    // before it runs, observers see only the latest. A failing query is printed
                    // and leaves the previous value in place.
                    postValue(query.call());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
