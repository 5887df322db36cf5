/*
 * Shared constants: intent keys, plus a Bluetooth GATT service with its receive, send and
 * disconnect identifiers in short and full form.
 */
package com.evralio.utils;

import java.util.UUID;

public class AppConstant {

    public static final long RANDAM_DELAY = 5001;
    public static final String SELECTED_BLE = "selected_ble";
    public static String INTENT_UPDATE_UI = "com.evralio.UIDATE_UI";
    public static final String DATA = "DATA";

    /**
     * Service UUID
     */
    public static final String SERVICE_UUID = "2220";
    public static final String RECEIVE_UUID = "2221";
    public static final String SEND_UUID = "2222";
    public static final String DISCONNECT_UUID = "2223";


    /**
     * Each full UUID places the short value into the standard Bluetooth base UUID,
     * 0000xxxx-0000-1000-8000-00805f9b34fb.
     */
    public static final UUID UUID_BLE_MORGAN_TIMING_SERVICE_UID = UUID.fromString("00002220-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_BLE_MORGAN_TIMING_RECEIVE_UUID = UUID.fromString("00002221-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_BLE_MORGAN_TIMING_SEND_UUID = UUID.fromString("00002222-0000-1000-8000-00805f9b34fb");
    /**
     * "2220" is parsed as a decimal number, so this yields "8ac".
     */
    public static final String HEX_SERVICE_UUID = Integer.toHexString(Integer.parseInt(AppConstant.SERVICE_UUID));




}
