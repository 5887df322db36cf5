/*
 * Tests the settings screen. Four on/off icon pairs write enable flags through PrefManager, and a
 * reopened screen disables the matching labels and shows the icons for the stored state. Seven
 * labels each open their own screen, and Back and Home both return to Home.
 */
package com.evralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.evralio.activity.ConcealmentActivity;
import com.evralio.activity.DistanceActivity;
import com.evralio.activity.HolsterActivity;
import com.evralio.activity.HomeActivity;
import com.evralio.activity.PositionActivity;
import com.evralio.activity.SettingActivity;
import com.evralio.activity.StartDelayActivity;
import com.evralio.activity.TargetActivity;
import com.evralio.activity.TimerBeepActivity;
import com.evralio.utils.PrefManager;

import org.junit.Test;

/** The on/off pairs are kept and gate their labels; labels and footer open their screens. */
public class SettingActivityTest extends AppTestCase {

    private static int icon(SettingActivity settings, int id) {
        // Returns the resource the icon's drawable was created from, so the on/off state is read
        // by resource id.
        return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flagsAreKeptAndEnableTheirLabels() {
        SettingActivity settings = open(SettingActivity.class);
        PrefManager prefManager = PrefManager.getInstance(settings);
        // With fresh preferences, distance starts enabled and its On icon is the selected one.
        assertTrue(settings.findViewById(R.id.tvDistance).isEnabled());
        assertEquals(R.mipmap.on, icon(settings, R.id.ivDistanceOn));

        click(settings, R.id.ivDistanceOff);
        click(settings, R.id.ivPostionOff);
        click(settings, R.id.ivHolsterOff);
        click(settings, R.id.ivConcealmentOff);
        // Concealment is switched off and then back on, so the last click wins.
        click(settings, R.id.ivConcealmentOn);
        assertFalse(prefManager.isEnableDistance());
        assertFalse(prefManager.isEnablePosition());
        assertFalse(prefManager.isEnableHolster());
        assertTrue(prefManager.isEnableConcealment());

        // A new instance must read the stored flags, which shows they outlive the screen.
        SettingActivity reopened = open(SettingActivity.class);
        assertFalse(reopened.findViewById(R.id.tvDistance).isEnabled());
        assertFalse(reopened.findViewById(R.id.tvPosition).isEnabled());
        assertFalse(reopened.findViewById(R.id.tvHolster).isEnabled());
        assertTrue(reopened.findViewById(R.id.tvConcealment).isEnabled());
        // The selected side of a pair shows on or off and the other side shows the _u icon.
        // Distance is off, so it shows on_u and off; concealment is on, so it shows on and off_u.
        assertEquals(R.mipmap.on_u, icon(reopened, R.id.ivDistanceOn));
        assertEquals(R.mipmap.off, icon(reopened, R.id.ivDistanceOff));
        assertEquals(R.mipmap.on, icon(reopened, R.id.ivConcealmentOn));
        assertEquals(R.mipmap.off_u, icon(reopened, R.id.ivConcealmentOff));
    }

    @Test
    public void labelsAndFooterOpenTheirScreens() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        // Labels and screens are parallel arrays: labels[i] must open screens[i].
        int[] labels = {R.id.tvDistance, R.id.tvPosition, R.id.tvHolster, R.id.tvConcealment, R.id.tvTarget,
                R.id.tvStartDelay, R.id.tvTimerBeep};
        Class<?>[] screens = {DistanceActivity.class, PositionActivity.class, HolsterActivity.class,
                ConcealmentActivity.class, TargetActivity.class, StartDelayActivity.class, TimerBeepActivity.class};
        for (int i = 0; i < labels.length; i++) {
            click(settings, labels[i]);
            // nextStarted consumes the intent, so each check sees only its own click.
            assertEquals(screens[i], nextStarted(settings));
        }
        for (int id : new int[]{R.id.ivBack, R.id.ivHome}) {
            click(settings, id);
            Intent home = shadowOf(settings).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            // Both buttons must set FLAG_ACTIVITY_SINGLE_TOP, so a Home already on top is reused
            // rather than stacked.
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        }
    }
}
