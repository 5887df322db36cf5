/*
 * Stores the app's settings in one private SharedPreferences file through a single shared
 * instance: a start delay in milliseconds, four on/off flags and a SaveHistory object serialized
 * to JSON with Gson. Each getter reads one key with a fixed default, and each setter writes one
 * key and commits it with apply. Because the constructor is private, callers must go through
 * getInstance.
 */
package com.evralio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evralio.model.SaveHistory;
import com.google.gson.Gson;

/**
 * Preferences of the app: the start delay, the four settings flags and the whole setup as JSON.
 */
public class PrefManager {
    private static final String PREF_NAME = "evralio_pref";
    private static final String KEY_START_DELAY = "start_delay";
    private static final String KEY_ENABLE_DISTANCE = "enable_distance";
    private static final String KEY_ENABLE_POSITION = "enable_position";
    private static final String KEY_ENABLE_HOLSTER = "enable_holster";
    private static final String KEY_ENABLE_CONCEALMENT = "enable_concealment";
    private static final String KEY_SETTING = "setting";

    /**
     * Created on the first getInstance call and kept for the life of the process; later calls
     * return it whatever context they pass.
     */
    private static PrefManager prefManager;
    private SharedPreferences sharedPreferences;

    public static PrefManager getInstance(Context mContext) {
        if (prefManager == null) {
            // The application context is kept rather than the caller's, so the instance does not
            // keep an activity alive.
            prefManager = new PrefManager(mContext.getApplicationContext());
        }
        return prefManager;
    }

    private PrefManager(Context mContext) {
        sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Delay in milliseconds; 5000 when nothing is stored.
     */
    public long getStartDelay() {
        return sharedPreferences.getLong(KEY_START_DELAY, 5000L);
    }

    public void setStartDelay(long startDelay) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set sees the new value.
        sharedPreferences.edit().putLong(KEY_START_DELAY, startDelay).apply();
    }

    public boolean isEnableDistance() {
        // Each of the four flags defaults to true, so each is on until it is set to false.
        return sharedPreferences.getBoolean(KEY_ENABLE_DISTANCE, true);
    }

    public void setEnableDistance(boolean isEnable) {
        sharedPreferences.edit().putBoolean(KEY_ENABLE_DISTANCE, isEnable).apply();
    }

    public boolean isEnablePosition() {
        return sharedPreferences.getBoolean(KEY_ENABLE_POSITION, true);
    }

    public void setEnablePosition(boolean isEnable) {
        sharedPreferences.edit().putBoolean(KEY_ENABLE_POSITION, isEnable).apply();
    }

    public boolean isEnableHolster() {
        return sharedPreferences.getBoolean(KEY_ENABLE_HOLSTER, true);
    }

    public void setEnableHolster(boolean isEnable) {
        sharedPreferences.edit().putBoolean(KEY_ENABLE_HOLSTER, isEnable).apply();
    }

    public boolean isEnableConcealment() {
        return sharedPreferences.getBoolean(KEY_ENABLE_CONCEALMENT, true);
    }

    public void setEnableConcealment(boolean isEnable) {
        sharedPreferences.edit().putBoolean(KEY_ENABLE_CONCEALMENT, isEnable).apply();
    }

    /**
     * The saved setup, or null when nothing is stored.
     */
    public SaveHistory getKeySetting() {
        String json = sharedPreferences.getString(KEY_SETTING, null);
        if (json == null) {
            return null;
        }
        // Malformed JSON makes Gson throw a JsonSyntaxException rather than return null.
        return new Gson().fromJson(json, SaveHistory.class);
    }

    public void setKeySetting(SaveHistory saveHistory) {
        // A null argument is stored as the text "null", which getKeySetting reads back as null.
        sharedPreferences.edit().putString(KEY_SETTING, new Gson().toJson(saveHistory)).apply();
    }
}
