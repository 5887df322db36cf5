/*
 * Tests the launcher's Bluetooth LE device list through Robolectric's scanner shadow. Stub timing
 * devices advertise, Phone.launch starts the launcher, and the list is read after idling the main
 * looper. The checks cover the scan mode, the row text, ignoring other devices and repeated
 * results, stopping the scan when a row is tapped, handing the chosen device to Home, and holding
 * the scan until a location permission is granted.
 */
package com.evralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evralio.activity.HomeActivity;
import com.evralio.stubs.Phone;
import com.evralio.stubs.TimingDevice;
import com.evralio.utils.AppConstant;
import com.evralio.utils.PermissionUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/** The launcher scans for timing devices, lists each once and opens Home with the tapped one. */
public class DeviceListActivityTest extends AppTestCase {

    private static ShadowBluetoothLeScanner scanner() {
        // The shadow of the default adapter's LE scanner records the scans and callbacks the
        // activity registered.
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }

    private static RecyclerView list(Activity launcher) {
        // Lets posted list updates run before the rows are read.
        idle(0);
        return launcher.findViewById(R.id.rvDevice);
    }

    @Test
    public void tappedDeviceOpensHome() throws Exception {
        TimingDevice timer = new TimingDevice("Draw timer", "00:11:22:33:44:55");
        timer.advertise();
        Activity launcher = Phone.launch();

        // Only one scan is expected, so its settings are read from the first active scan.
        ScanSettings settings = scanner().getActiveScans().get(0).scanSettings();
        assertEquals(ScanSettings.SCAN_MODE_LOW_LATENCY, settings.getScanMode());
        RecyclerView list = list(launcher);
        assertEquals(1, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_devicename);
        // Each row shows the device name and the address on two lines.
        assertEquals("Draw timer\n00:11:22:33:44:55", name.getText().toString());

        list.getChildAt(0).performClick();
        // Tapping a row must stop the scan, leaving no registered callback.
        assertTrue(scanner().getScanCallbacks().isEmpty());
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The extra under SELECTED_BLE must equal the stub's own BluetoothDevice.
        assertEquals(timer.getDevice(), home.getParcelableExtra(AppConstant.SELECTED_BLE));
    }

    @Test
    public void onlyTimingDevicesAreListedOnceEach() throws Exception {
        TimingDevice timer = new TimingDevice("Draw timer", "00:11:22:33:44:55");
        timer.advertise();
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");
        // A result for a device that is not a TimingDevice stub must not be listed.
        scanner().addScanResult(new ScanResult(headset, ScanRecord.parseFromBytes(new byte[]{2, 0x01, 0x06}), -40, 1));
        // A second result for the timer, with another record and another signal strength, must not
        // add a second row.
        scanner().addScanResult(new ScanResult(timer.getDevice(),
                ScanRecord.parseFromBytes(new byte[]{3, 0x03, 0x20, 0x22}), -70, 2));

        RecyclerView list = list(Phone.launch());
        // Uses the adapter count rather than the child count, so rows that are not laid out still
        // count.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void scanWaitsForLocationPermission() throws Exception {
        // Both location permissions are denied before launch, so the launcher must ask for them
        // instead of scanning.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        new TimingDevice("Draw timer", "00:11:22:33:44:55").advertise();
        Activity launcher = Phone.launch();
        assertEquals(PermissionUtils.Permission_BlueTooth, shadowOf(launcher).getLastRequestedPermission().requestCode);
        assertTrue(scanner().getActiveScans().isEmpty());

        // A denied answer keeps the scan off; only the granted answer that follows starts it, and
        // the advertising timer then shows as one row.
        launcher.onRequestPermissionsResult(PermissionUtils.Permission_BlueTooth,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(scanner().getActiveScans().isEmpty());

        launcher.onRequestPermissionsResult(PermissionUtils.Permission_BlueTooth,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, list(launcher).getChildCount());
    }
}
