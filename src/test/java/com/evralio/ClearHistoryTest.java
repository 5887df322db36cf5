/*
 * Saves two draws, opens the history screen and reaches the confirm screen once from the label and
 * once from Next. Back must finish that screen with both rows still stored, while Confirm must
 * finish it with none left.
 */
package com.evralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evralio.activity.RecoverFromBleActivity;
import com.evralio.activity.RecoveredActivity;
import com.evralio.databaseUtils.table.HistoryTable;

import org.junit.Test;

/** History, then Next or the label, then confirm wipes every draw; Back keeps them. */
public class ClearHistoryTest extends AppTestCase {

    @Test
    public void confirmWipesAndBackKeeps() throws Exception {
        GraphActivityTest.saveDraw(1500, "5 m");
        GraphActivityTest.saveDraw(1700, "5 m");
        RecoverFromBleActivity history = open(RecoverFromBleActivity.class);

        click(history, R.id.tvRecoverFromBle);
        // follow takes the intent history just started, so the second follow below opens the
        // confirm screen started by Next, not the first one.
        RecoveredActivity confirm = (RecoveredActivity) follow(history);
        click(confirm, R.id.ivBack);
        assertTrue(confirm.isFinishing());
        assertEquals(2, HistoryTable.getInstance().getHistory().size());

        click(history, R.id.ivNext);
        confirm = (RecoveredActivity) follow(history);
        click(confirm, R.id.ivConfirm);
        assertTrue(confirm.isFinishing());
        assertEquals(0, HistoryTable.getInstance().getHistory().size());
    }
}
