/*
 * Mutable static fields shared process-wide: delayType, starting at 1, and a Bluetooth device.
 */
package com.evralio.utils;

import android.bluetooth.BluetoothDevice;

public class Constant {

    public static int delayType = 1;
    public static BluetoothDevice bluetoothDevice;
}
