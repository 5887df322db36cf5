package com.evralio.databaseUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evralio.EvraLioApplication;
import com.evralio.databaseUtils.table.HistoryTable;

/**
 * Open helper for the app database; the table classes open the file themselves, so this helper's
 * callbacks run only if something calls its getReadableDatabase or getWritableDatabase.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper dbHelper;

    /**
     * Lazy and unsynchronized, so two threads calling at once can each build a helper; it needs
     * EvraLioApplication.mContext set before the first call.
     */
    public static DBHelper getInstance() {
        if (dbHelper == null) {
            dbHelper = new DBHelper(EvraLioApplication.mContext);
        }
        return dbHelper;
    }

    public DBHelper(Context context) {
        super(context, DBConstant.DATABASE_NAME, null, DBConstant.DATABASE_VERSION);
    }

    /**
     * Creates no tables from the database passed in; it only makes sure the HistoryTable singleton
     * exists, and that singleton opens its own connection to the same file.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        HistoryTable.getInstance();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
