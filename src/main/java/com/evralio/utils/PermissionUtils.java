/*
 * Checks and requests the two location permissions that Bluetooth scanning needs from Android 6
 * onward. It also offers an API-level check to decide whether runtime requests apply at all.
 */
package com.evralio.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * Request code echoed back to the activity's onRequestPermissionsResult, so the activity can
     * recognise this request.
     */
    public static final int Permission_BlueTooth = 100;

    /**
     * Checks whether the device runs Android V6(23) or above
     *
     * @return true on API level 23 and above
     */
    public static boolean checkIsMarshMallowVersion() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean checkBluetoothPermission(Context mContext) {
        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        // True only when both coarse and fine location are granted; if either is denied the result
        // is false.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestBluetoothPermission(Activity activity) {
        // Asks for both permissions at once. The result arrives later, so callers must recheck in
        // the callback rather than right after this call.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PermissionUtils.Permission_BlueTooth);
    }
}
