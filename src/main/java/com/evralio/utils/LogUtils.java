package com.evralio.utils;

/**
 * Every method is empty, so nothing is logged whatever is passed in.
 */
public class LogUtils {


    public static void errorLog(String tag, String message) {
    }

    public static void infoLog(String tag, String message) {
    }

    public static void debugLog(String tag, String message) {
    }

    public static void verboseLog(String tag, String message) {
    }
}
