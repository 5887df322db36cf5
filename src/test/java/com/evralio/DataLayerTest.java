/*
 * Tests the SQLite layer directly, without screens. Rows are built by filling the SaveHistory
 * singleton and calling insertHistory, which stores whatever the singleton holds at that moment.
 * The test checks list order, lookup by delay and the result for an unknown delay, and it checks
 * SettingTable by reading the database's own table list.
 */
package com.evralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evralio.databaseUtils.DBConstant;
import com.evralio.databaseUtils.table.HistoryTable;
import com.evralio.databaseUtils.table.SettingTable;
import com.evralio.model.HistoryModel;
import com.evralio.model.SaveHistory;

import org.junit.Test;

/** HistoryTable insert, list, lookup by delay and clear; SettingTable creates its table. */
public class DataLayerTest extends AppTestCase {

    /**
     * Each call overwrites all eight fields before the insert, because insertHistory takes no
     * arguments and reads the singleton.
     */
    private static void save(long delay, String distance, String target) {
        SaveHistory setup = SaveHistory.getInstance();
        setup.setCurrentDate("01.02.2026");
        setup.setDelay(delay);
        setup.setDistance(distance);
        setup.setPositionAngle("Appendix");
        setup.setHolsterMaterial("K");
        setup.setHolsterType("IWB");
        setup.setConcealment("OP");
        setup.setTarget(target);
        HistoryTable.getInstance().insertHistory();
    }

    @Test
    public void historyIsInsertedListedLookedUpAndCleared() {
        HistoryTable historyTable = HistoryTable.getInstance();
        save(1500, "5 m", "IDPA");
        save(1800, "7 m", "IPSC");
        save(1500, "10 y", "Other");

        java.util.List<HistoryModel> list = historyTable.getHistory();
        assertEquals(3, list.size());
        // Rows come back in insertion order, so index 0 is the 1500 ms IDPA draw.
        HistoryModel first = list.get(0);
        assertEquals("01.02.2026", first.getCurrentDate());
        assertEquals(1500, first.getDelay());
        assertEquals("5 m", first.getDistance());
        assertEquals("Appendix", first.getPositionAngle());
        assertEquals("K", first.getHolsterMaterial());
        assertEquals("IWB", first.getHolsterType());
        assertEquals("OP", first.getConcealment());
        assertEquals("IDPA", first.getTarget());

        assertEquals("7 m", historyTable.getHistory(1800).getDistance());
        // Two rows have delay 1500; the lookup must return the later one, 10 y, not the earlier 5
        // m.
        assertEquals("10 y", historyTable.getHistory(1500).getDistance());
        // An unknown delay gives an empty model rather than null, with delay 0 and a null
        // distance.
        HistoryModel none = historyTable.getHistory(999);
        assertEquals(0, none.getDelay());
        assertNull(none.getDistance());

        historyTable.clearAllHistory();
        assertEquals(0, historyTable.getHistory().size());
    }

    @Test
    public void settingTableCreatesItsTable() {
        // Called only so that the settings table gets created.
        SettingTable.getInstance();
        // Opens the same database file by name (mode 0 is private) and asks sqlite_master for a
        // table with the settings name; exactly one row means it exists.
        SQLiteDatabase db = EvraLioApplication.mContext.openOrCreateDatabase(DBConstant.DATABASE_NAME, 0, null);
        Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table' and name = ?",
                new String[]{DBConstant.TABLE_SETTING});
        assertEquals(1, cursor.getCount());
        cursor.close();
        db.close();
    }
}
