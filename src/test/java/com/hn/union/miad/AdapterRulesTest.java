/*
 * Tests the ad adapters' retry, timing and layout rules under Robolectric, driving their load and
 * interaction listeners by hand instead of through the ad SDK. Each test starts with a fresh
 * activity whose content is a FrameLayout, the SDK marked as initialized, and Interstitial's last
 * load time reset with the clock moved on, so its load window starts clear. The shared listener
 * records each callback by a short name, so a test checks the exact order of events; timed cases
 * idle the main looper by fixed spans and count onShow lines in the StateManager stub's log.
 */
package com.hn.union.miad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    /**
     * Each IHNAdListener callback below appends its short name here, in arrival order.
     */
    private final List<String> events = new ArrayList<>();
    private final IHNAdListener listener = new IHNAdListener() {
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdFailed(HNAdError error) { events.add("failed"); }
        @Override public void onAdReady() { events.add("ready"); }
        @Override public void onAdClick() { events.add("click"); }
        @Override public void onAdDismissed() { events.add("dismissed"); }
        @Override public void onAdReward() { events.add("reward"); }
    };
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The tests skip the SDK's init step, so the flag is set by hand.
        Entry.sdkInitialized = true;
        // lastLoadTime is a private static field, so a load made by an earlier test would
        // otherwise carry over; reflection resets it to 0.
        Field lastLoadTime = Interstitial.class.getDeclaredField("lastLoadTime");
        lastLoadTime.setAccessible(true);
        lastLoadTime.setLong(null, 0L);
        // Moving the clock 10 s on puts the present well past a last load time of 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    }

    /**
     * Counts the StateManager log lines that begin with the given prefix.
     */
    private static long stateLogs(String prefix) {
        return ShadowLog.getLogsForTag("StateManager").stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    // A -300 load error retries the load, at most five times; other errors don't retry.
    @Test
    public void interstitialRetriesErrorMinus300AtMostFiveTimes() {
        Interstitial interstitial = new Interstitial();
        interstitial.load(activity, container, "pos", new JSONObject(), listener);
        // The adapter's load listener is built around a ShowLoadCallback for this interstitial, so
        // errors can be fed in directly.
        FullScreenAdLoadListener loadListener = new FullScreenAdLoadListener(new ShowLoadCallback(interstitial, activity, false, listener, "pos"));
        loadListener.onFullScreenInterstitialAdLoadError(new MMAdError(-1, ""));
        // A -1 error leaves the retry count at 0.
        assertEquals(0, interstitial.count);
        for (int i = 0; i < 7; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
            // The clock moves 4 s before each of the seven -300 errors.
            loadListener.onFullScreenInterstitialAdLoadError(new MMAdError(-300, ""));
        }
        assertEquals(5, interstitial.count);
        // Eight load errors give eight failed events: the -1 and all seven -300s, retried or not.
        assertEquals(8, Collections.frequency(events, "failed"));
        assertFalse(interstitial.isReady());
    }

    // With auto-show on in the config, an interstitial is loaded and shown every reload delay (15 s at least).
    @Test
    public void interstitialAutoShowRunsEveryReloadDelay() throws Exception {
        Interstitial interstitial = new Interstitial();
        // The auto-show key is a hidden text, which reads "".
        interstitial.load(activity, container, "auto", new JSONObject().put("", true), listener);
        // Nothing is shown during the first 14 s.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertEquals(0, stateLogs("onShow interstitial auto"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first show comes at 15 s, the second 15 s later at 30 s.
        assertEquals(1, stateLogs("onShow interstitial auto"));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(2, stateLogs("onShow interstitial auto"));
    }

    // A show asked for while the load just made is still under way is served once the 3 s window has passed.
    @Test
    public void interstitialShowRightAfterALoadShowsOnceTheWindowHasPassed() {
        Interstitial interstitial = new Interstitial();
        interstitial.load(activity, container, "pos", new JSONObject(), listener);
        interstitial.show(activity, container, "pos", new JSONObject(), listener);
        // Idling 3 s covers the window, after which the listener hears ready and then show.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("ready", "show"), events);
    }

    // A banner root that is a RelativeLayout in a FrameLayout still gets its banner.
    @Test
    public void bannerInARelativeLayoutRootInsideAFrameLayoutShows() {
        RelativeLayout root = new RelativeLayout(activity);
        container.addView(root);
        // The banner is asked for with the RelativeLayout itself as root.
        new BannerAdapter().show(activity, root, "banner", new JSONObject(), listener);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ready", "show"), events);
    }

    @Test
    public void templateLoadErrorOrNoAdFailsTheFeed() {
        Feed feed = new Feed();
        feed.load(activity, container, "feed", new JSONObject(), listener);
        FeedTemplateListener templateListener =
                new FeedTemplateListener(new FeedLoadCallback(feed, "feed", activity, true, listener));
        // A load error and an empty ad list each report one failure.
        templateListener.onTemplateAdLoadError(new MMAdError(-1, ""));
        templateListener.onTemplateAdLoaded(Collections.emptyList());
        assertEquals(List.of("failed", "failed"), events);
        assertFalse(feed.isReady());
        // After both failures the feed is not ready and its templateLoading flag is back to false.
        assertFalse(feed.templateLoading);
    }

    @Test
    public void splashErrorClearsItsContainerAndFails() {
        Splash splash = new Splash();
        splash.show(activity, container, "splash", new JSONObject(), listener);
        // Showing the splash first puts a visible child into the container.
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        new SplashInteractionListener(new SplashLoadCallback(splash, activity, "splash", container, listener))
                .onError(new MMAdError(-1, ""));
        // The error removes that child, and the listener hears show and then failed.
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("show", "failed"), events);
    }
}
