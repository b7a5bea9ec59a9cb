// Stand-in for the union ad SDK's utilities: logging, the orientation check, and the reports, which log their arguments.
package com.hn.union.ad.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;

public class Ut {
    private static final String TAG = "HNAd";

    public static void logD(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logE(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static boolean isScreenOriatationLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private static void report(String name, Object... args) {
        Log.i(TAG, name + " " + Arrays.toString(args));
    }

    public static void vShow(Context context, String event, String label, String platform, String placementId) {
        report("vShow", event, label, platform, placementId);
    }

    public static void vOnShow(String placementId) { report("vOnShow", placementId); }
    public static void vOnClick(String placementId) { report("vOnClick", placementId); }
    public static void vOnClose(String placementId) { report("vOnClose", placementId); }
    public static void vOnFail(String placementId) { report("vOnFail", placementId); }

    public static void wLoad(Context context, String event, String label, String adType, String scenario, Object config) {
        report("wLoad", event, label, adType, scenario, config);
    }

    public static void wShow(Context context, String event, String label, String adType, String scenario, Object config) {
        report("wShow", event, label, adType, scenario, config);
    }

    public static void wOnShow(String adType, String scenario, Object config) { report("wOnShow", adType, scenario, config); }
    public static void wOnClick(String adType, String scenario, Object config) { report("wOnClick", adType, scenario, config); }
    public static void wOnClose(String adType, String scenario, Object config) { report("wOnClose", adType, scenario, config); }
    public static void wOnComplete(String adType, String scenario, Object config) { report("wOnComplete", adType, scenario, config); }
    public static void wOnFail(String adType, String scenario, Object config) { report("wOnFail", adType, scenario, config); }
}
