/*
 * Reads and writes single string values in the default SharedPreferences; MainScreensTest uses it
 * to switch allow_download between yes and no.
 */
package com.tellevik.descargarmusica.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String settings kept in the app's default shared preferences.
 */
public class SharedPrefsUtils {
    private final SharedPreferences prefs;

    public SharedPrefsUtils(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String readSharedPrefsString(String key, String defaultValue) {
        // Returns defaultValue when the key has never been written.
        return prefs.getString(key, defaultValue);
    }

    public void writeSharedPrefs(String key, String value) {
        // apply() saves to disk in the background, but later reads see the new value in memory at
        // once.
        prefs.edit().putString(key, value).apply();
    }
}
