package com.hn.union.miad;

import android.app.Activity;

public class Entry {
    public static boolean sdkInitialized = false;
    // When true, the config's succession count decides how many interstitials follow a closed one.
    public static boolean successionEnabled = true;

    public interface SdkCallback {
        void onSuccess();

        void onFail(String error);
    }

    public static void init(Activity activity, SdkCallback callback) {
        if (activity == null) {
            callback.onFail("no activity to initialise the ad platform on");
            return;
        }
        sdkInitialized = true;
        callback.onSuccess();
    }
}
