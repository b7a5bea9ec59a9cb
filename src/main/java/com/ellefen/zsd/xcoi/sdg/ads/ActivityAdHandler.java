/*
 * Declares seven ad operations an activity-bound handler must offer. Each takes the activity, the
 * ad's AdInfo and a Listener, and returns nothing, so any outcome has to come back through the
 * Listener or through state shared elsewhere.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.app.Activity;

public interface ActivityAdHandler {
    void loadAd(Activity activity, AdInfo adInfo, Listener listener);

    void releaseAd(Activity activity, AdInfo adInfo, Listener listener);

    void preloadAd(Activity activity, AdInfo adInfo, Listener listener);

    void refreshAd(Activity activity, AdInfo adInfo, Listener listener);

    void hideAd(Activity activity, AdInfo adInfo, Listener listener);

    void showAd2(Activity activity, AdInfo adInfo, Listener listener);

    void dismissAd(Activity activity, AdInfo adInfo, Listener listener);
}
