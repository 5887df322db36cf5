/*
 * Base for the Robolectric tests. Before each test it nulls the app's static singletons and the
 * shared broadcast manager by reflection, empties the SaveHistory setup and the stored Bluetooth
 * device, then sets up the stub phone. After each test it closes the history database. Subclasses
 * drive screens through the helpers: open builds and resumes an activity, click taps a view by id,
 * idle moves the paused main looper's clock forward, and follow or nextStarted take the next
 * intent an activity started.
 */
package com.evralio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.evralio.databaseUtils.DBHelper;
import com.evralio.databaseUtils.table.HistoryTable;
import com.evralio.model.SaveHistory;
import com.evralio.stubs.Phone;
import com.evralio.utils.Constant;
import com.evralio.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/**
 * Each test starts as a fresh process would: no singletons, an empty setup, the phone set up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void freshProcess() throws Exception {
        // Nulling each static field leaves getInstance to find it empty, as in a new process, so
        // no handle or cached value from an earlier test carries over.
        clearStatic(HistoryTable.class, "ourInstance");
        clearStatic(PrefManager.class, "prefManager");
        clearStatic(DBHelper.class, "dbHelper");
        clearStatic(LocalBroadcastManager.class, "mInstance");
        // The SaveHistory singleton itself is not replaced, only its instance fields are reset, so
        // references to it held by tests stay valid.
        clearSetup();
        Constant.bluetoothDevice = null;
        Phone.setUp();
    }

    @After
    public void closeDatabase() {
        // Runs after every test, so the database reached through HistoryTable is closed before the
        // next test clears the singletons.
        HistoryTable.getInstance().closeDB();
    }

    /** Empties the SaveHistory singleton, as a new process finds it. */
    protected static void clearSetup() throws Exception {
        for (Field field : SaveHistory.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                // A long field can't hold null, so it goes back to 0L and every other instance
                // field to null. For example, a delay of 1500 becomes 0 and a distance string
                // becomes null.
                field.set(SaveHistory.getInstance(), field.getType() == long.class ? 0L : null);
            }
        }
    }

    protected static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The owner is null because the field is static; a wrong name makes getDeclaredField throw
        // NoSuchFieldException, which fails the test during setup.
        field.set(null, null);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views exist and
        // their listeners are set before the test clicks.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the activity that the given one started last, as the system would. */
    protected static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call sees the following
        // start.
        return Phone.start(shadowOf(from).getNextStartedActivity());
    }

    protected static Class<?> nextStarted(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Null means nothing was started since the last look; a found intent is consumed as well.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void idle(long millis) {
        // Runs only the main-looper tasks due within the given time and advances the clock by
        // exactly that much, so delayed posts fire at a known moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** True when the view shows the selected (green) option background. */
    protected static boolean isHighlighted(View view) {
        // Compares the drawable resource the background was created from, not its pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.green_round_rec_with_stroke;
    }

    /** Text of the snackbar the activity shows now, or null. */
    protected static String snackbarText(Activity activity) {
        // Runs pending main-thread work first, so a snackbar that was posted but not yet attached
        // can be found.
        idle(0);
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
