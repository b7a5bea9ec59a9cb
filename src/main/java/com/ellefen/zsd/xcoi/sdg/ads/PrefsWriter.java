/*
 * Stores one int, String or boolean under a key in a named SharedPreferences file opened in the
 * given mode.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.content.Context;

public class PrefsWriter {
    public static void write(Context context, String name, String key, int value, int mode) {
        // apply() updates memory at once and writes to disk in the background, so the call returns
        // before the write is durable and reports no failure.
        context.getSharedPreferences(name, mode).edit().putInt(key, value).apply();
    }

    public static void write(Context context, String name, String key, String value, int mode) {
        context.getSharedPreferences(name, mode).edit().putString(key, value).apply();
    }

    public static void write(Context context, String name, String key, boolean value, int mode) {
        context.getSharedPreferences(name, mode).edit().putBoolean(key, value).apply();
    }
}
