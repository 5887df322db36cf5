/*
 * Checks, under Robolectric, that each setup screen writes its choice into a shared store and
 * shows it again: distance, holster, position, concealment and target go through the SaveHistory
 * singleton, and the start delay goes through PrefManager. Each check opens a screen, clicks views
 * by id, then opens a fresh instance and asserts which views are highlighted, so state passes
 * between instances only through those stores. The holster screen is also checked for refusing to
 * leave when only one of its two choices is made. Two loops run over lists of screens to check the
 * wake lock across the lifecycle and the footer's Home and Back buttons. The helpers open, click,
 * isHighlighted, snackbarText and nextStarted come from AppTestCase.
 */
package com.evralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.PowerManager;

import com.evralio.activity.ConcealmentActivity;
import com.evralio.activity.DistanceActivity;
import com.evralio.activity.GraphActivity;
import com.evralio.activity.HolsterActivity;
import com.evralio.activity.HomeActivity;
import com.evralio.activity.PositionActivity;
import com.evralio.activity.RecoverFromBleActivity;
import com.evralio.activity.RecoveredActivity;
import com.evralio.activity.SettingActivity;
import com.evralio.activity.SettingsLegendsActivity;
import com.evralio.activity.StartDelayActivity;
import com.evralio.activity.TargetActivity;
import com.evralio.activity.TimerBeepActivity;
import com.evralio.model.SaveHistory;
import com.evralio.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The setup screens store one choice each and highlight it again on reopening; every
 * screen's footer answers Back and Home.
 */
public class SetupScreensTest extends AppTestCase {

    @Test
    public void distanceIsStoredWithItsUnitAndRestored() {
        // Before any click the store already holds the default "5 m", and the 5 entry is
        // highlighted to match it.
        DistanceActivity distance = open(DistanceActivity.class);
        assertEquals("5 m", SaveHistory.getInstance().getDistance());
        assertTrue(isHighlighted(distance.findViewById(R.id.tv5Unit)));

        // The unit is clicked first, then the number; the stored string joins the two, so yard
        // followed by 10 gives "10 y".
        click(distance, R.id.tvYard);
        click(distance, R.id.tv10Unit);
        assertEquals("10 y", SaveHistory.getInstance().getDistance());

        // A new instance has only the stored string to go on, so highlighting yard and 10, and
        // neither meters nor 5, shows that the string is split back into its unit and its number.
        DistanceActivity reopened = open(DistanceActivity.class);
        assertTrue(isHighlighted(reopened.findViewById(R.id.tvYard)));
        assertFalse(isHighlighted(reopened.findViewById(R.id.tvMeters)));
        assertTrue(isHighlighted(reopened.findViewById(R.id.tv10Unit)));
        assertFalse(isHighlighted(reopened.findViewById(R.id.tv5Unit)));
        assertEquals("10 y", SaveHistory.getInstance().getDistance());

        // Switching the unit alone keeps the distance and stores the new unit.
        click(reopened, R.id.tvMeters);
        assertEquals("10 m", SaveHistory.getInstance().getDistance());
    }

    @Test
    public void holsterLeavesOnlyWithBothOrNeither() {
        // With nothing chosen, leaving is allowed.
        HolsterActivity neither = open(HolsterActivity.class);
        neither.onBackPressed();
        assertTrue(neither.isFinishing());

        HolsterActivity materialOnly = open(HolsterActivity.class);
        click(materialOnly, R.id.rbLeather);
        // The footer's back arrow goes through the same check as the system back: with only the
        // material chosen it stays open and names the missing type in a snackbar.
        click(materialOnly, R.id.ivBack);
        assertFalse(materialOnly.isFinishing());
        assertEquals(materialOnly.getString(R.string.please_select_a_holster_type), snackbarText(materialOnly));

        // Once the type is added both choices are set, so the system back finishes the screen and
        // both strings are stored.
        click(materialOnly, R.id.rbInside);
        materialOnly.onBackPressed();
        assertTrue(materialOnly.isFinishing());
        assertEquals(materialOnly.getString(R.string.l_leather), SaveHistory.getInstance().getHolsterMaterial());
        assertEquals(materialOnly.getString(R.string.iwb_inside_the_waistband), SaveHistory.getInstance().getHolsterType());

        // Reopened, the stored choices are checked again, so changing only the type still leaves.
        HolsterActivity reopened = open(HolsterActivity.class);
        assertTrue(isHighlighted(reopened.findViewById(R.id.rbLeather)));
        assertTrue(isHighlighted(reopened.findViewById(R.id.rbInside)));
        click(reopened, R.id.rbOutside);
        reopened.onBackPressed();
        assertTrue(reopened.isFinishing());
        assertEquals(reopened.getString(R.string.owb_outside_the_waistband), SaveHistory.getInstance().getHolsterType());

        // Clearing only the material leaves the stored outside-waistband type, so the next
        // instance opens with a type and no material and must refuse, this time asking for the
        // material.
        SaveHistory.getInstance().setHolsterMaterial(null);
        HolsterActivity typeOnly = open(HolsterActivity.class);
        typeOnly.onBackPressed();
        assertFalse(typeOnly.isFinishing());
        assertEquals(typeOnly.getString(R.string.please_select_holster_material), snackbarText(typeOnly));
    }

    @Test
    public void positionIsStoredAndHighlightedAgain() {
        // The clicked instance is not kept; the check rests on a new instance reading the stored 4
        // o'clock string.
        click(open(PositionActivity.class), R.id.tv4Clock);
        PositionActivity reopened = open(PositionActivity.class);
        assertEquals(reopened.getString(R.string._4_o_clock), SaveHistory.getInstance().getPositionAngle());
        assertTrue(isHighlighted(reopened.findViewById(R.id.tv4Clock)));
        assertFalse(isHighlighted(reopened.findViewById(R.id.tvAppendix)));
    }

    @Test
    public void concealmentIsStoredAndHighlightedAgain() {
        click(open(ConcealmentActivity.class), R.id.tvSweep);
        ConcealmentActivity reopened = open(ConcealmentActivity.class);
        assertEquals(reopened.getString(R.string.sw_sweep), SaveHistory.getInstance().getConcealment());
        assertTrue(isHighlighted(reopened.findViewById(R.id.tvSweep)));
        assertFalse(isHighlighted(reopened.findViewById(R.id.tvPull)));
    }

    @Test
    public void targetIsStoredAndHighlightedAgain() {
        // The test starts with no stored target, so the later value can only come from the click.
        assertNull(SaveHistory.getInstance().getTarget());
        click(open(TargetActivity.class), R.id.tvIpsc);
        TargetActivity reopened = open(TargetActivity.class);
        assertEquals(reopened.getString(R.string.ipsc), SaveHistory.getInstance().getTarget());
        assertTrue(isHighlighted(reopened.findViewById(R.id.tvIpsc)));
        assertFalse(isHighlighted(reopened.findViewById(R.id.tvBulleye)));
    }

    @Test
    public void startDelayAndRandomBeepAreStoredInMilliseconds() {
        // One PrefManager taken from the first instance reads values written by later instances,
        // so the setting lives outside any one activity; before any choice it reads 5000.
        PrefManager prefManager = PrefManager.getInstance(open(StartDelayActivity.class));
        assertEquals(5000L, prefManager.getStartDelay());
        // Seconds are stored as milliseconds, so 7 sec becomes 7000.
        click(open(StartDelayActivity.class), R.id.tv7Sec);
        assertEquals(7000L, prefManager.getStartDelay());
        StartDelayActivity reopened = open(StartDelayActivity.class);
        assertTrue(isHighlighted(reopened.findViewById(R.id.tv7Sec)));
        assertFalse(isHighlighted(reopened.findViewById(R.id.tv5Sec)));

        // The beep screen writes the same start delay setting; choosing random stores 5001 and is
        // highlighted again on reopening.
        TimerBeepActivity beep = open(TimerBeepActivity.class);
        assertFalse(isHighlighted(beep.findViewById(R.id.tvRandam)));
        click(beep, R.id.tvRandam);
        assertEquals(5001L, prefManager.getStartDelay());
        assertTrue(isHighlighted(open(TimerBeepActivity.class).findViewById(R.id.tvRandam)));
    }

    @Test
    public void everyScreenKeepsTheDeviceAwakeOnlyWhileInFront() {
        Class<?>[] screens = {HomeActivity.class, SettingActivity.class, DistanceActivity.class,
                PositionActivity.class, HolsterActivity.class, ConcealmentActivity.class, TargetActivity.class,
                StartDelayActivity.class, TimerBeepActivity.class, SettingsLegendsActivity.class,
                GraphActivity.class, RecoverFromBleActivity.class, RecoveredActivity.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // Taken right after setup, the latest wake lock is the one this screen acquired, and
            // that same object is checked through each later step.
            PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
            assertTrue(screen.getSimpleName(), wakeLock.isHeld());
            // Leaving the front must release the lock, coming back must take it again, and
            // destroying must leave it released.
            controller.pause().stop();
            assertFalse(screen.getSimpleName(), wakeLock.isHeld());
            controller.restart().resume();
            assertTrue(screen.getSimpleName(), wakeLock.isHeld());
            controller.pause().stop().destroy();
            assertFalse(screen.getSimpleName(), wakeLock.isHeld());
        }
    }

    @Test
    public void everyScreenFooterGoesBackAndHome() throws Exception {
        // These nine screens are expected to finish on Back.
        Class<?>[] screens = {DistanceActivity.class, PositionActivity.class, HolsterActivity.class,
                ConcealmentActivity.class, TargetActivity.class, StartDelayActivity.class, TimerBeepActivity.class,
                SettingsLegendsActivity.class, RecoveredActivity.class};
        for (Class<?> screen : screens) {
            // Home is clicked before Back so that each nextStarted call is checked against the
            // click just before it.
            Activity activity = open(screen.asSubclass(Activity.class));
            click(activity, R.id.ivHome);
            assertEquals(HomeActivity.class, nextStarted(activity));
            click(activity, R.id.ivBack);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        // For these two screens Back is expected to start Home, just as the Home button does.
        for (Class<?> screen : new Class<?>[]{GraphActivity.class, RecoverFromBleActivity.class}) {
            Activity activity = open(screen.asSubclass(Activity.class));
            click(activity, R.id.ivHome);
            assertEquals(HomeActivity.class, nextStarted(activity));
            click(activity, R.id.ivBack);
            assertEquals(HomeActivity.class, nextStarted(activity));
        }
    }
}
