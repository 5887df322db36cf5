/*
 * Stores drill history rows in the tb_history table of the shared database file and reads them
 * back. A lazily built singleton opens the file through the application context and runs CREATE
 * TABLE IF NOT EXISTS, so the table exists before any insert or query; DBHelper.onCreate reaches
 * this through getInstance. insertHistory copies the current SaveHistory singleton into one new
 * row, and the two getHistory overloads turn rows back into HistoryModel objects. clearAllHistory
 * and closeDB act on the same open handle, which stays null if opening failed, because that
 * failure is only printed.
 */
package com.evralio.databaseUtils.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evralio.EvraLioApplication;
import com.evralio.databaseUtils.DBConstant;
import com.evralio.databaseUtils.DBHelper;
import com.evralio.model.HistoryModel;
import com.evralio.model.SaveHistory;

import java.util.ArrayList;
import java.util.List;

public class HistoryTable {
    /**
     * Unsynchronized lazy singleton; EvraLioApplication.mContext must be set before the first
     * getInstance call.
     */
    private static HistoryTable ourInstance = null;
    private SQLiteDatabase myDataBase;
    /**
     * Every column but delay is declared VARIABLE, a type name that SQLite maps to numeric
     * affinity. No key or unique constraint is declared, so duplicate rows are allowed.
     */
    private final static String CREATE_TABLE_HISTORY = "CREATE  TABLE  IF NOT EXISTS " +
            DBConstant.TABLE_HISTORY +
            "( " + DBConstant.COLUMN_DISTANCE + " VARIABLE, " +
            DBConstant.COLUMN_HOLSTER_MATERIAL + " VARIABLE, " +
            DBConstant.COLUMN_HOLSTER_TYPE + " VARIABLE, " +
            DBConstant.COLUMN_POSITION_DRAW + " VARIABLE, " +
            DBConstant.COLUMN_CONCEALMENT + " VARIABLE, " +
            DBConstant.COLUMN_ALERT + " VARIABLE , " +
            DBConstant.COLUMN_CURRENT_DATE + " VARIABLE, " +
            DBConstant.COLUMN_DELAY + " INTEGER, " +
            DBConstant.COLUMN_PISTOL_SIZE + " VARIABLE, " +
            DBConstant.COLUMN_PISTOL_TYPE + " VARIABLE, " +
            DBConstant.COLUMN_POSITION_ANGLE + " VARIABLE, " +
            DBConstant.COLUMN_TARGET + " VARIABLE, " +
            DBConstant.COLUMN_RECORDED_TIME + " VARIABLE )";

    public static HistoryTable getInstance() {
        if (ourInstance == null) {
            ourInstance = new HistoryTable();
        }
        return ourInstance;
    }

    private HistoryTable() {
        new DBHelper(EvraLioApplication.mContext);
        try {
            // Opens the same file name that DBHelper uses, creating the file if it is absent.
            myDataBase = EvraLioApplication.mContext.openOrCreateDatabase(DBConstant.DATABASE_NAME, Context.MODE_APPEND, null);
            // IF NOT EXISTS makes building the instance again harmless when the table already
            // exists.
            myDataBase.execSQL(CREATE_TABLE_HISTORY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_HISTORY);
    }

    /**
     * Drops the table before recreating it, so every stored history row is lost.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DBConstant.TABLE_HISTORY);
        onCreate(db);
    }

    public void closeDB() {
        // The guard means a second call, or a call after a failed open, does nothing.
        if (myDataBase != null && myDataBase.isOpen()) {
            myDataBase.close();
        }
    }

    public void clearAllHistory() {
        try {
            // A null where clause deletes every row but keeps the table.
            myDataBase.delete(DBConstant.TABLE_HISTORY, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertHistory() {
        try {
            // The new row reflects whatever the shared SaveHistory holds at the moment of the
            // call.
            SaveHistory model = SaveHistory.getInstance();
            ContentValues contentValues = new ContentValues();
            myDataBase.beginTransaction();
            // Only eight columns are written: date, delay, distance, position angle, holster
            // material, holster type, concealment and target. position_draw, alert, the pistol
            // columns and recorded_time stay NULL in the new row.
            contentValues.put(DBConstant.COLUMN_CURRENT_DATE, model.getCurrentDate());
            contentValues.put(DBConstant.COLUMN_DELAY, model.getDelay());
            contentValues.put(DBConstant.COLUMN_DISTANCE, model.getDistance());
            contentValues.put(DBConstant.COLUMN_POSITION_ANGLE, model.getPositionAngle());
            contentValues.put(DBConstant.COLUMN_HOLSTER_MATERIAL, model.getHolsterMaterial());
            contentValues.put(DBConstant.COLUMN_HOLSTER_TYPE, model.getHolsterType());
            contentValues.put(DBConstant.COLUMN_CONCEALMENT, model.getConcealment());
            contentValues.put(DBConstant.COLUMN_TARGET, model.getTarget());
            // The table has no unique constraint, so REPLACE never finds a conflict here and each
            // call adds one row.
            myDataBase.insertWithOnConflict(DBConstant.TABLE_HISTORY, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            // If the insert throws, this line is skipped and endTransaction in the finally block
            // rolls the insert back.
            myDataBase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (myDataBase != null) {
                myDataBase.endTransaction();
                Log.e("Saved", "---------");
            }
        }
    }
    public List<HistoryModel> getHistory() {
        List<HistoryModel> list = new ArrayList<>();
        // The condition 1 is always true, so every row is selected, in whatever order SQLite
        // returns them.
        String selectQuery = "Select * from " + DBConstant.TABLE_HISTORY + " where 1";
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        try {
            myDataBase.beginTransaction();
            // An empty table gives an empty list rather than null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    HistoryModel model = new HistoryModel();
                    model.setCurrentDate(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_CURRENT_DATE)));
                    // delay is read as a long to match its INTEGER declaration; the other fields
                    // are read as strings.
                    model.setDelay(cursor.getLong(cursor.getColumnIndex(DBConstant.COLUMN_DELAY)));
                    model.setDistance(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_DISTANCE)));
                    model.setHolsterType(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_HOLSTER_TYPE)));
                    model.setHolsterMaterial(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_HOLSTER_MATERIAL)));
                    model.setPositionAngle(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_POSITION_ANGLE)));
                    // position_draw is not among the columns insertHistory writes, so rows stored
                    // through it carry NULL here.
                    model.setPositionDraw(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_POSITION_DRAW)));
                    model.setConcealment(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_CONCEALMENT)));
                    model.setTarget(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_TARGET)));
                    list.add(model);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            myDataBase.setTransactionSuccessful();
            if (myDataBase != null) {
                myDataBase.endTransaction();
            }
        }
        return list;
    }

    public HistoryModel getHistory(long bestTime) {
        // This model is returned even when no row matches, so callers get a model with unset
        // fields rather than null.
        HistoryModel model = new HistoryModel();
        // bestTime is concatenated into the SQL as an exact match on delay; for example, 1500
        // selects only rows whose delay is 1500.
        String selectQuery = "Select * from " + DBConstant.TABLE_HISTORY + " where " + DBConstant.COLUMN_DELAY + " = " + bestTime;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        try {
            myDataBase.beginTransaction();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // The same model is overwritten for each matching row, so when several rows
                    // match, the result holds the last row's values.
                    model.setCurrentDate(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_CURRENT_DATE)));
                    model.setDelay(cursor.getLong(cursor.getColumnIndex(DBConstant.COLUMN_DELAY)));
                    model.setDistance(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_DISTANCE)));
                    model.setHolsterType(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_HOLSTER_TYPE)));
                    model.setHolsterMaterial(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_HOLSTER_MATERIAL)));
                    model.setPositionAngle(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_POSITION_ANGLE)));
                    model.setPositionDraw(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_POSITION_DRAW)));
                    model.setConcealment(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_CONCEALMENT)));
                    model.setTarget(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_TARGET)));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            myDataBase.setTransactionSuccessful();
            if (myDataBase != null) {
                myDataBase.endTransaction();
            }
        }
        return model;
    }
}
