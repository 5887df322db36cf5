/*
 * Thin static wrappers that pass the tag and message straight to android.util.Log at error, info,
 * debug and verbose levels.
 */
package com.evralio.utils;

import android.util.Log;

public class LogUtils {


    public static void errorLog(String tag, String message) {
        Log.e(tag, message);
    }

    public static void infoLog(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debugLog(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verboseLog(String tag, String message) {
        Log.v(tag, message);
    }
}
