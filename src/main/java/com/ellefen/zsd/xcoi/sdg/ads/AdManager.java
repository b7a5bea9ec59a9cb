package com.ellefen.zsd.xcoi.sdg.ads;

import android.app.Activity;

public class AdManager {
    private static Activity currentActivity;

    // The activity the library's ads show over; the library's caller sets it.
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
