/*
 * SQLite helper for a music.db file under the voice data path. When the database is first created,
 * it builds two tables with identical columns, MusicData and ChoiceMusic. getInstance hands out
 * one shared helper.
 */
package com.bl.twd.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.bl.twd.utils.CommonConfig;

public class MusicDbHelper extends SQLiteOpenHelper {
    private static MusicDbHelper instance = null;

    public MusicDbHelper(@Nullable Context context) {
        // Schema version 1 with no cursor factory. onUpgrade is empty, so raising this number
        // alone would not change existing tables.
        super(context, CommonConfig.getVoiceDataPath() + "music.db", null,1);
    }

    private void createMusicDataTable(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS keeps the statement harmless when the table is already present.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MusicData (ID INTEGER PRIMARY KEY AUTOINCREMENT,singer TEXT,name TEXT,path TEXT,pathUrl TEXT,duration INTEGER,size LONG)");
    }

    private void createChoiceMusicTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS ChoiceMusic (ID INTEGER PRIMARY KEY AUTOINCREMENT,singer TEXT,name TEXT,path TEXT,pathUrl TEXT,duration INTEGER,size LONG)");
    }

    /**
     * Synchronized so concurrent first calls build only one helper. The context from that first
     * call is kept for every later caller.
     */
    public synchronized static MusicDbHelper getInstance(Context context) {
        if ( instance == null )
            instance = new MusicDbHelper(context);
        return instance;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createMusicDataTable(sqLiteDatabase);
        createChoiceMusicTable(sqLiteDatabase);
    }

}
