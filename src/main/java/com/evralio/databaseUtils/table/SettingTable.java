/*
 * Makes sure the tb_setting table exists in the shared database file, using the same
 * singleton-and-open pattern as HistoryTable. Its columns match the history table's except that
 * delay is absent. Apart from getInstance, it offers no operations on the handle it keeps.
 */
package com.evralio.databaseUtils.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evralio.EvraLioApplication;
import com.evralio.databaseUtils.DBConstant;
import com.evralio.databaseUtils.DBHelper;

public class SettingTable {
    /**
     * Built on the first getInstance call, which needs EvraLioApplication.mContext to be set; the
     * check is not synchronized.
     */
    private static SettingTable ourInstance = null;
    private SQLiteDatabase myDataBase;
    private final static String CREATE_TABLE_SETTING = "CREATE  TABLE  IF NOT EXISTS " +
            DBConstant.TABLE_SETTING +
            "( " + DBConstant.COLUMN_DISTANCE + " VARIABLE, " +
            DBConstant.COLUMN_HOLSTER_MATERIAL + " VARIABLE, " +
            DBConstant.COLUMN_HOLSTER_TYPE + " VARIABLE, " +
            DBConstant.COLUMN_POSITION_DRAW + " VARIABLE, " +
            DBConstant.COLUMN_CONCEALMENT + " VARIABLE, " +
            DBConstant.COLUMN_ALERT + " VARIABLE , " +
            DBConstant.COLUMN_CURRENT_DATE + " VARIABLE, " +
            DBConstant.COLUMN_PISTOL_SIZE + " VARIABLE, " +
            DBConstant.COLUMN_PISTOL_TYPE + " VARIABLE, " +
            DBConstant.COLUMN_POSITION_ANGLE + " VARIABLE, " +
            DBConstant.COLUMN_TARGET + " VARIABLE, " +
            DBConstant.COLUMN_RECORDED_TIME + " VARIABLE )";

    public static SettingTable getInstance() {
        if (ourInstance == null) {
            ourInstance = new SettingTable();
        }
        return ourInstance;
    }

    private SettingTable() {
        new DBHelper(EvraLioApplication.mContext);
        try {
            myDataBase = EvraLioApplication.mContext.openOrCreateDatabase(DBConstant.DATABASE_NAME, Context.MODE_APPEND, null);
            // IF NOT EXISTS leaves an existing table and its rows untouched; any error is only
            // printed, and myDataBase may then stay null.
            myDataBase.execSQL(CREATE_TABLE_SETTING);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
