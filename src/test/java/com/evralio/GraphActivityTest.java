/*
 * Tests the graph screen's list and its best and average summary over draws saved through
 * HistoryTable, and both of its links to the legend screen. saveDraw is shared with
 * ClearHistoryTest and sets only the date, distance and delay before inserting.
 */
package com.evralio;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evralio.activity.GraphActivity;
import com.evralio.activity.SettingsLegendsActivity;
import com.evralio.databaseUtils.table.HistoryTable;
import com.evralio.model.SaveHistory;

import org.junit.Test;

/** Every saved draw is listed with the best (smallest) and the average time. */
public class GraphActivityTest extends AppTestCase {

    static void saveDraw(long delay, String distance) {
        // Uses today's date, so the rows differ only by delay and distance.
        SaveHistory.getInstance().setCurrentDate();
        SaveHistory.getInstance().setDistance(distance);
        SaveHistory.getInstance().setDelay(delay);
        HistoryTable.getInstance().insertHistory();
    }

    private static String text(GraphActivity graph, int id) {
        return ((TextView) graph.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryDrawWithBestAndAverage() throws Exception {
        saveDraw(1300, "3 m");
        saveDraw(1200, "5 m");
        saveDraw(1400, "7 m");
        saveDraw(1200, "10 m");
        GraphActivity graph = open(GraphActivity.class);

        RecyclerView rvHistory = graph.findViewById(R.id.rvHistory);
        assertEquals(4, rvHistory.getAdapter().getItemCount());
        TextView firstDelay = rvHistory.getChildAt(0).findViewById(R.id.tvDelay);
        // 1300 ms shows as 01:300; rows follow insertion order.
        assertEquals("01:300", firstDelay.getText().toString());
        // 1200 occurs twice, at 5 m and at 10 m; the best must show 5 m, the first saved of the
        // tie.
        assertEquals("01:200", text(graph, R.id.tvDelayBest));
        assertEquals("5 m", text(graph, R.id.tvDistanceBest));
        // (1300 + 1200 + 1400 + 1200) / 4 = 1275, which shows as 01:275.
        assertEquals("01:275", text(graph, R.id.tvDelayAverage));
        assertEquals("10 m", text(graph, R.id.tvDistanceAverage));

        click(graph, R.id.tvSettingLegend);
        assertEquals(SettingsLegendsActivity.class, nextStarted(graph));
        click(graph, R.id.ivNext);
        assertEquals(SettingsLegendsActivity.class, nextStarted(graph));
    }

    @Test
    public void emptyHistoryShowsZeroAverageAndNoBest() {
        GraphActivity graph = open(GraphActivity.class);
        assertEquals(0, ((RecyclerView) graph.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
        // With no rows the average is 0 and shows as 00:000, while the best field stays empty.
        assertEquals("00:000", text(graph, R.id.tvDelayAverage));
        assertEquals("", text(graph, R.id.tvDelayBest));
    }
}
