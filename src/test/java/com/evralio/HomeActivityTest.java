/*
 * Drives HomeActivity with a stub timing device passed in the launch intent, and uses the paused
 * main looper to step through the start delay, the shot and the restart. A run writes 1 to the
 * device over a GATT connection opened when the delay ends, and writes 0 on stop. Each shot shows
 * its time, saves a history row from the SaveHistory setup and begins the next delay. Other tests
 * cover closing connections, cancelling during the delay, the random delay, blocked navigation
 * while running, pressing Back twice to exit, and keeping the setup across a restart.
 */
package com.evralio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.evralio.activity.GraphActivity;
import com.evralio.activity.HomeActivity;
import com.evralio.activity.RecoverFromBleActivity;
import com.evralio.activity.SettingActivity;
import com.evralio.databaseUtils.table.HistoryTable;
import com.evralio.model.HistoryModel;
import com.evralio.model.SaveHistory;
import com.evralio.stubs.TimingDevice;
import com.evralio.utils.AppConstant;
import com.evralio.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.util.List;

/** The timed draw, Home's navigation and the setup kept across restarts. */
public class HomeActivityTest extends AppTestCase {

    /**
     * Set by home(), so link() and the device checks need home() to be called first.
     */
    private TimingDevice timer;

    /**
     * Each call makes a new stub device and takes Home through create, start and resume with that
     * device under SELECTED_BLE.
     */
    private ActivityController<HomeActivity> home() {
        timer = new TimingDevice("Draw timer", "00:11:22:33:44:55");
        Intent intent = new Intent().putExtra(AppConstant.SELECTED_BLE, timer.getDevice());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    private static String shown(HomeActivity home) {
        // Joins the seconds and milliseconds fields with a colon, for example 02:345.
        return ((TextView) home.findViewById(R.id.tvSec)).getText() + ":"
                + ((TextView) home.findViewById(R.id.tvMilliSec)).getText();
    }

    private static int shownColor(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tvSec)).getCurrentTextColor();
    }

    private ShadowBluetoothGatt link() {
        // Reads only the first connection opened to the device.
        return Shadow.extract(shadowOf(timer.getDevice()).getBluetoothGatts().get(0));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared by the runtime class itself, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void timedDrawShowsSavesAndRestartsEachTime() throws Exception {
        SaveHistory.getInstance().setDistance("7 m");
        SaveHistory.getInstance().setHolsterMaterial("K");
        SaveHistory.getInstance().setTarget("IDPA");
        HomeActivity home = home().get();

        // While a run is pending or active, the button's tag holds the stop text.
        click(home, R.id.ivStartStop);
        assertEquals(home.getString(R.string.stop), home.findViewById(R.id.ivStartStop).getTag());
        // The default start delay is 5000 ms: at 4999 ms nothing is connected, and one more
        // millisecond connects and writes 1.
        idle(4999);
        assertTrue(shadowOf(timer.getDevice()).getBluetoothGatts().isEmpty());
        idle(1);
        assertTrue(timer.isRunning());
        assertArrayEquals(new byte[]{1}, link().getLatestWrittenBytes());
        // 555 ms after the start, the activity's MediaPlayer field, read by reflection, must be in
        // the STARTED state.
        idle(555);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) field(home, "mp")).getState());

        // The shot comes 555 + 1790 = 2345 ms after the start byte, so it reads 02:345 and is
        // shown in red.
        idle(2345 - 555);
        timer.shoot();
        assertEquals("02:345", shown(home));
        assertEquals(home.getColor(R.color.colorRed), shownColor(home));
        List<HistoryModel> history = HistoryTable.getInstance().getHistory();
        assertEquals(1, history.size());
        assertEquals(2345, history.get(0).getDelay());
        assertEquals("7 m", history.get(0).getDistance());
        assertEquals("K", history.get(0).getHolsterMaterial());
        assertEquals("IDPA", history.get(0).getTarget());
        // The saved row takes its distance, holster material, target and date from the setup
        // filled in above.
        assertEquals(SaveHistory.getInstance().getCurrentDate(), history.get(0).getCurrentDate());
        idle(1000);
        // The red lasts less than 1000 ms; after that the time is black again.
        assertEquals(home.getColor(R.color.colorBlack), shownColor(home));

        // The next start goes out after the start delay; the next shot is timed from it.
        idle(4000 + 300);
        // The earlier 1000 ms plus 4000 ms make up the 5000 ms delay after the first shot, so this
        // shot lands 300 ms into the new run and shows 00:300, saving a second row.
        timer.shoot();
        assertEquals("00:300", shown(home));
        assertEquals(2, HistoryTable.getInstance().getHistory().size());

        click(home, R.id.ivStartStop);
        // Stop writes 0, leaves the timer not running and puts the start text back in the tag.
        assertArrayEquals(new byte[]{0}, link().getLatestWrittenBytes());
        assertFalse(timer.isRunning());
        assertEquals(home.getString(R.string.start), home.findViewById(R.id.ivStartStop).getTag());
    }

    @Test
    public void eachStartClosesTheEarlierConnectionAndLeavingClosesTheLast() {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        click(home, R.id.ivStartStop);
        // Start and wait out the delay to connect, then stop and start again to open a second
        // connection.
        idle(5000);
        click(home, R.id.ivStartStop);
        click(home, R.id.ivStartStop);
        idle(5000);
        List<BluetoothGatt> links = shadowOf(timer.getDevice()).getBluetoothGatts();
        // There are two connections: the restart closed the older one, and the newer one stays
        // open until the activity is destroyed.
        assertEquals(2, links.size());
        assertTrue(((ShadowBluetoothGatt) Shadow.extract(links.get(0))).isClosed());
        assertFalse(((ShadowBluetoothGatt) Shadow.extract(links.get(1))).isClosed());
        assertTrue(timer.isRunning());

        controller.pause().stop().destroy();
        assertTrue(((ShadowBluetoothGatt) Shadow.extract(links.get(1))).isClosed());
    }

    @Test
    public void stopDuringTheStartDelayCancelsTheRun() {
        HomeActivity home = home().get();
        click(home, R.id.ivStartStop);
        // Stopping 3000 ms into the 5000 ms delay must cancel the pending start, so even 10000 ms
        // later no connection exists.
        idle(3000);
        click(home, R.id.ivStartStop);
        idle(10000);
        assertTrue(shadowOf(timer.getDevice()).getBluetoothGatts().isEmpty());
        assertFalse(timer.isRunning());
    }

    @Test
    public void randomStartDelayWaitsFiveToFourteenSeconds() {
        HomeActivity home = home().get();
        // With the random delay the wait is 5000 to 14000 ms, so nothing is connected at 4999 ms
        // and the timer runs by 14000 ms, whatever value was drawn.
        PrefManager.getInstance(home).setStartDelay(AppConstant.RANDAM_DELAY);
        click(home, R.id.ivStartStop);
        idle(4999);
        assertTrue(shadowOf(timer.getDevice()).getBluetoothGatts().isEmpty());
        idle(14000 - 4999);
        assertTrue(timer.isRunning());
    }

    @Test
    public void navigationOpensScreensWhenIdleAndWarnsWhileRunning() throws Exception {
        HomeActivity home = home().get();
        click(home, R.id.ivSetting);
        assertEquals(SettingActivity.class, nextStarted(home));
        click(home, R.id.ivHistory);
        assertEquals(RecoverFromBleActivity.class, nextStarted(home));
        click(home, R.id.ivTimer);
        assertEquals(GraphActivity.class, nextStarted(home));

        // Once started, each screen icon must show a warning dialog instead of opening a screen,
        // and its Ok button closes the dialog.
        click(home, R.id.ivStartStop);
        for (int id : new int[]{R.id.ivSetting, R.id.ivHistory, R.id.ivTimer}) {
            click(home, id);
            // Null also means nothing was queued, since nextStarted consumes any intent it finds.
            assertNull(nextStarted(home));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(home.getString(R.string.waring_message),
                    ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
            dialog.findViewById(R.id.tvOk).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void firstBackShowsAHintAndTheSecondLeaves() {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // The first press only warns.
        assertEquals("Click again to exit from the app.", snackbarText(home));

        // Coming back to the screen asks for two presses again.
        controller.pause().resume();
        // After a pause and resume, one press still doesn't finish the activity; the second press
        // in a row does.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void setupIsKeptAcrossARestart() throws Exception {
        ActivityController<HomeActivity> controller = home();
        // This stays the same singleton object, so the asserts below read the values put back into
        // it.
        SaveHistory setup = SaveHistory.getInstance();
        setup.setDistance("15 y");
        setup.setPositionAngle("Appendix");
        setup.setHolsterMaterial("L");
        setup.setHolsterType("OWB");
        setup.setConcealment("P");
        setup.setTarget("Bullseye");
        // The activity is taken through destroy before the in-memory state is wiped.
        controller.pause().stop().destroy();

        // Wipes the setup fields and the preferences singleton as a new process would, leaving
        // only what was stored.
        clearSetup();
        clearStatic(PrefManager.class, "prefManager");
        // Building Home again must fill the setup back in.
        home();
        assertEquals("15 y", setup.getDistance());
        assertEquals("Appendix", setup.getPositionAngle());
        assertEquals("L", setup.getHolsterMaterial());
        assertEquals("OWB", setup.getHolsterType());
        assertEquals("P", setup.getConcealment());
        assertEquals("Bullseye", setup.getTarget());
    }
}
