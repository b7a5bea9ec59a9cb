/*
 * Writes messages to Android's log under the AdLibrary tag; String.valueOf turns a null message
 * into the text null.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.util.Log;

public class Logger {
    public static final String TAG = "AdLibrary";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * logError and error do the same thing: both log at error level.
     */
    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
