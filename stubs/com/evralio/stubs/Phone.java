/*
 * The start (README's run command): plays the phone's part under Robolectric and no more.
 * Bluetooth on, location granted, media info for the beep, the stand-in timing device
 * advertising; then the launcher is started from the manifest, the device list is printed, the
 * device is tapped and what Home shows is printed. LegacyToast is the phone's toast for an app
 * that targets SDK 28, which Robolectric does not give.
 */
package com.evralio.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.evralio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    /** Turns the radio on, grants location and gives the media stack the beep. */
    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(250, 0));
    }

    /** Starts the app's launcher activity, as the home screen does. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity the intent names and brings it to the front, as the system does. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        setUp();
        TimingDevice timer = new TimingDevice("Draw timer", "00:11:22:33:44:55");
        timer.advertise();

        Activity launcher = launch();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = launcher.findViewById(R.id.rvDevice);
        System.out.println("Device list (" + launcher.getTitle() + "):");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_devicename);
            System.out.println("  " + (i + 1) + ". " + name.getText().toString().replace('\n', ' '));
        }

        list.getChildAt(0).performClick();
        Activity home = start(shadowOf(launcher).getNextStartedActivity());
        TextView sec = home.findViewById(R.id.tvSec);
        TextView milliSec = home.findViewById(R.id.tvMilliSec);
        System.out.println("Home (" + home.getTitle() + "): " + sec.getText() + ":" + milliSec.getText()
                + "  [" + home.findViewById(R.id.ivStartStop).getTag() + "]  Settings  Timer  History");
    }

    /** A text toast with the standard view, its text in android.R.id.message, as apps before SDK 30 get. */
    @Implements(Toast.class)
    public static class LegacyToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            // The view is a bare TextView. Before SDK 30 the platform's toast instead inflates its
            // standard layout with the message TextView inside it.
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            message.setText(text);
            toast.setView(message);
            return toast;
        }
    }
}
