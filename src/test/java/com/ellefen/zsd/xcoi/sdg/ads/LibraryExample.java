package com.ellefen.zsd.xcoi.sdg.ads;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The library's caller, in short: an activity set as the current one, an AdInfo, and each of the six ad
 * kinds of MediationAdManager in turn; it prints the impressions that come back. `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    public interface AdCall {
        void call(ActivityAdHandler ads, Activity activity, AdInfo info);
    }

    public static final String[] KINDS = {"splash", "reward video", "banner", "interstitial", "full-screen video", "template"};
    public static final AdCall[] CALLS = {
            (ads, activity, info) -> ads.loadAd(activity, info, null),
            (ads, activity, info) -> ads.preloadAd(activity, info, null),
            (ads, activity, info) -> ads.refreshAd(activity, info, null),
            (ads, activity, info) -> ads.hideAd(activity, info, null),
            (ads, activity, info) -> ads.showAd2(activity, info, null),
            (ads, activity, info) -> ads.dismissAd(activity, info, null),
    };

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.setCurrentActivity(activity);
        AdInfo info = new AdInfo("1", "example", "mediation", "full", "token-1", "unit-1", true);
        for (int i = 0; i < CALLS.length; i++) {
            ShadowLog.clear();
            CALLS[i].call(MediationAdManager.getInstance(), activity, info);
            ShadowLooper.idleMainLooper();
            System.out.println(KINDS[i] + ": " + ShadowLog.getLogsForTag("StateManager").stream()
                    .map(item -> item.msg).reduce((a, b) -> a + "; " + b).orElse("nothing came back"));
        }
    }
}
