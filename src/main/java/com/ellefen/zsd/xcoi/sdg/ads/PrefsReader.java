/*
 * Reads one int, String or boolean from a named SharedPreferences file opened in the given mode.
 * The type of the default picks the overload, and the default is returned when the key is missing.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.content.Context;

public class PrefsReader {
    public static int read(Context context, String name, String key, int defaultValue, int mode) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return context.getSharedPreferences(name, mode).getInt(key, defaultValue);
    }

    public static String read(Context context, String name, String key, String defaultValue, int mode) {
        return context.getSharedPreferences(name, mode).getString(key, defaultValue);
    }

    public static boolean read(Context context, String name, String key, boolean defaultValue, int mode) {
        return context.getSharedPreferences(name, mode).getBoolean(key, defaultValue);
    }
}
