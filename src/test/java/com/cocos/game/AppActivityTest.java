/*
 * Robolectric tests that drive AppActivity through AppDriver and judge results mostly by the log
 * lines the app, the SDKs and the ad listeners write, read back through ShadowLog by tag. logs
 * returns a tag's messages in order and count counts exact matches, so expected texts must match
 * to the character. Static reload times that would carry over between tests are reset first. Most
 * tests begin with a full launch, after which the sign-in dialog is showing and both videos have
 * reported ready.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import com.hn.union.miad.Entry;
import com.hn.union.miad.Interstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Only exact matches are counted: a message with extra text, such as onAdFailed followed by
     * its error, does not count.
     */
    static long count(String tag, String message) {
        return logs(tag).stream().filter(message::equals).count();
    }

    // The app keeps its reload times in static fields, which outlive one test in Robolectric's sandbox.
    @Before
    public void clearReloadTimes() throws Exception {
        // getDeclaredField throws if any of these fields is renamed, which fails every test here.
        // setLong(null, ...) works only because all three are static long fields.
        for (Field field : new Field[]{AppActivity.class.getDeclaredField("mRewardVideoTime"),
                AppActivity.class.getDeclaredField("mFullVideoTime"), Interstitial.class.getDeclaredField("lastLoadTime")}) {
            field.setAccessible(true);
            field.setLong(null, 0L);
        }
    }

    @Test
    public void startSignsInInitialisesAdsAndPreloadsVideos() {
        new AppDriver().launch();
        // After launch, the newest dialog is the sign-in prompt.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sign in", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(Entry.sdkInitialized);
        assertEquals(6, logs("HNAd").stream().filter(msg -> msg.endsWith(" onStart")).count());
        // Both videos report ready during launch because launch idles the main looper after setup.
        assertTrue(logs("Cocos").contains("rewardVideo onAdReady"));
        assertTrue(logs("Cocos").contains("fullVideo onAdReady"));
        assertNotNull(AppActivity.vibrator);
    }

    @Test
    public void signInLogsTheUserAndFailuresAreLogged() throws Exception {
        // type fills the newest shown EditText, and the tap then submits the name.
        new AppDriver().launch().run("type:alice,tap:Sign in");
        assertTrue(logs("Cocos").contains("UserInfo{userId=alice, userName=alice}"));

        // A second driver starts a fresh activity for the two failure cases.
        AppDriver app = new AppDriver().launch();
        // Tapping Sign in with the field left empty yields the empty user name failure.
        app.run("tap:Sign in");
        // login() is called directly so that a dialog offering Cancel is shown; tap throws when no
        // shown view reads Cancel.
        AppActivity.login();
        app.run("tap:Cancel");
        assertTrue(logs("Cocos").contains("login onFailure errMsg=empty user name"));
        assertTrue(logs("Cocos").contains("login onFailure errMsg=cancelled"));
    }

    @Test
    public void backAsksTheUnionSdkAndCancelKeepsTheGame() throws Exception {
        AppDriver app = new AppDriver().launch();
        // back sends a key-down and key-up pair for the back key.
        app.run("back");
        assertEquals("Quit", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        app.run("tap:Cancel");
        // Cancel must close the dialog and leave the activity running.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(app.activity().isFinishing());
    }

    // Quit ends the whole process, so it runs in a launcher of its own: nothing after the tap runs.
    @Test
    public void quitEndsTheProcess() throws Exception {
        // A second JVM runs JUnit on Launcher with this test's class path. The calls property
        // lists its steps in the same comma-separated form run takes, ending with a toast step
        // that must never run.
        Process launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false",
                "-Dcalls=back,tap:Quit,showToast:still-running", "org.junit.runner.JUnitCore", Launcher.class.getName())
                .redirectErrorStream(true).start();
        // All output is read before waitFor, draining the merged stdout and stderr pipe so the
        // child cannot block on a full pipe buffer.
        String output = new String(launcher.getInputStream().readAllBytes());
        assertEquals(0, launcher.waitFor());
        // The child's full output is the assertion message, so a failure shows what the child
        // logged.
        assertTrue(output, output.contains("Lifecycle status change: com.cocos.game.AppActivity"));
        // The toast step placed after Quit would log showToaststill-running if it ran, so its
        // absence shows the process ended at Quit.
        assertFalse(output, output.contains("showToaststill-running"));
    }

    @Test
    public void bannerShowsAndHides() throws Exception {
        AppDriver app = new AppDriver().launch();
        // Both steps call static AppActivity methods found by name; the text true reaches
        // setBannerShow as a boolean.
        app.run("setBannerShow:true,showBanner");
        assertTrue(logs("Cocos").contains("banner onAdShow"));
        // The shown banner is found as a visible TextView reading Ad.
        assertNotNull(app.newestShown(TextView.class, "Ad"));
        app.run("setBannerShow:false");
        assertNull(app.newestShown(TextView.class, "Ad"));
    }

    @Test
    public void flagsSetBeforeTheAdIsReadyAreReplayedOnReady() throws Exception {
        AppDriver app = new AppDriver().launch();
        // The flag is set before showBanner is called. The banner still reports ready, but no Ad
        // view is visible, so the earlier false took effect once the banner arrived.
        app.run("setBannerShow:false,showBanner");
        assertTrue(logs("Cocos").contains("banner onAdReady"));
        assertNull(app.newestShown(TextView.class, "Ad"));

        // The same order applied to the feed must also leave its Ad view hidden.
        app.run("setFeedShow:false,showFeedAd");
        assertTrue(logs("Cocos").contains("feed onAdReady"));
        assertNull(app.newestShown(TextView.class, "Ad"));
    }

    @Test
    public void interstitialsShowEachWithItsOwnPlacement() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.run("showInterstitialAd");
        assertEquals(1, count("Cocos", "interstitial onAdShow"));
        app.run("tap:Close");
        assertEquals(1, count("Cocos", "interstitial onAdDismissed"));
        // wait:4 lets the main looper run 4000 ms of clock time before the second placement is
        // asked to show.
        app.run("wait:4,showInterstitialAd2");
        assertEquals(2, count("Cocos", "interstitial onAdShow"));
        // Each placement's MMAd creation log names its own id, so the two calls did not share one
        // interstitial.
        assertTrue(logs("MMAd").contains("MMAdFullScreenInterstitial created for " + AppActivity.AdConstant.INTERSTITIAL_ID));
        assertTrue(logs("MMAd").contains("MMAdFullScreenInterstitial created for " + AppActivity.AdConstant.INTERSTITIAL_ID2));
    }

    @Test
    public void rewardVideoRewardsTheScriptOnTheGameThreadAndReloads() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.run("showRewardedVideoAd");
        assertEquals(1, count("Cocos", "rewardVideo onAdShow"));
        // The reward reaches the game script as an evalString call logged under CocosBridge.
        assertTrue(logs("CocosBridge").contains("evalString ChannelAndroid.ins.onVideoReward();"));
        // Two ready messages are expected: the first from launch and a second after the show.
        assertEquals(2, count("Cocos", "rewardVideo onAdReady"));
    }

    @Test
    public void fullVideoShowsWithoutRewardAndReloads() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.run("showFullScreenVideoAd");
        assertEquals(1, count("Cocos", "fullVideo onAdShow"));
        assertEquals(1, count("Cocos", "fullVideo onAdDismissed"));
        // No CocosBridge message at all, so the full video passes no reward to the script.
        assertTrue(logs("CocosBridge").isEmpty());
        assertEquals(2, count("Cocos", "fullVideo onAdReady"));
    }

    // Not ready: a reload only when none was made yet or strictly more than 3000 ms have passed.
    @Test
    public void videosNotReadyReloadAtMostEveryThreeSeconds() {
        // Only create runs, and the looper is not idled until the end, so no video finishes
        // loading and every show finds it not ready. Because launch is not called, the clock also
        // stays at Robolectric's starting point.
        AppDriver app = new AppDriver();
        app.controller.create();
        for (Runnable show : new Runnable[]{AppActivity::showRewardVideoAd, AppActivity::showFullVideoAd}) {
            show.run();
            // The second call comes exactly 3000 ms after the first and the third 3001 ms after
            // it, one on each side of the boundary the rule above draws.
            ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
            show.run();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            show.run();
        }
        // Idling only now lets every queued load complete and log onAdReady.
        ShadowLooper.idleMainLooper();
        assertEquals(3, count("Cocos", "rewardVideo onAdReady"));
        assertEquals(3, count("Cocos", "fullVideo onAdReady"));
    }

    @Test
    public void feedShowsAndHides() throws Exception {
        AppDriver app = new AppDriver().launch();
        // showInformationFlowAd shows the feed even though setFeedShow(false) came first, unlike
        // showFeedAd in the flags test.
        app.run("setFeedShow:false,showInformationFlowAd");
        assertTrue(logs("Cocos").contains("feed onAdShow"));
        assertNotNull(app.newestShown(TextView.class, "Ad"));
        // setFeedShow(false) hides the feed that is showing.
        app.run("setFeedShow:false");
        assertNull(app.newestShown(TextView.class, "Ad"));
        // With the flag true, showFeedAd shows the feed a second time.
        app.run("setFeedShow:true,showFeedAd");
        assertEquals(2, count("Cocos", "feed onAdShow"));
        assertNotNull(app.newestShown(TextView.class, "Ad"));
    }

    @Test
    public void vibrateAndToast() throws Exception {
        new AppDriver().launch().run("vibrate,showToast:hello");
        // The shadow vibrator records the length of the last vibration, which must be 500 ms.
        assertEquals(500, shadowOf(AppActivity.vibrator).getMilliseconds());
        // The toast's text is logged directly after showToast, with no separator.
        assertTrue(logs("Cocos").contains("showToasthello"));
    }

    @Test
    public void lifecycleReachesTheSdksAndEveryAd() {
        AppDriver app = new AppDriver().launch();
        // A copy of the current configuration with only the orientation changed drives the
        // configuration change.
        Configuration landscape = new Configuration(app.activity().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // One chain runs the lifecycle callbacks in order, then a new intent, the configuration
        // change and a state save.
        app.controller.pause().stop().restart().start().resume().newIntent(new Intent())
                .configurationChange(landscape).saveInstanceState(new Bundle());
        // These two callbacks have no controller step, so they are called on the activity
        // directly.
        app.activity().onActivityResult(1, Activity.RESULT_OK, null);
        app.activity().onRequestPermissionsResult(1, new String[0], new int[0]);
        app.controller.pause().stop().destroy();
        for (String call : new String[]{"onPause", "onResume", "onStop", "onStart", "onRestart", "onNewIntent",
                "onConfigurationChanged", "onSaveInstanceState", "onDestroy"}) {
            // Each call must reach SDKWrapper, reach the union SDK (all but onSaveInstanceState)
            // and reach all five ads, whose messages read like banner onPause.
            assertTrue(call, logs("SDKWrapper").contains(call));
            assertTrue(call, call.equals("onSaveInstanceState") || logs("HNCUnionSDK").contains(call));
            for (String ad : new String[]{"banner", "interstitial", "rewardvideo", "fullvideo", "feed"}) {
                assertTrue(ad + " " + call, logs("HNAd").contains(ad + " " + call));
            }
        }
        assertTrue(logs("SDKWrapper").contains("onActivityResult"));
        assertTrue(logs("HNCUnionSDK").contains("onActivityResult"));
        assertTrue(logs("HNCUnionSDK").contains("onRequestPermissionsResult"));
    }

    @Test
    public void splashShowsThroughTheUnionSdkAndIsDismissedAfterFiveSeconds() throws Exception {
        AppDriver app = new AppDriver().launch();
        // AppDriver builds a splash HNAd with a logging listener, so its events appear under Cocos
        // with the splash prefix.
        app.run("splash:splash-1");
        assertTrue(logs("Cocos").contains("splash onAdShow"));
        // While the splash is up, a visible TextView reads Skip.
        assertNotNull(app.newestShown(TextView.class, "Skip"));
        // Five seconds of looper time must dismiss the splash and remove Skip.
        app.run("wait:5");
        assertTrue(logs("Cocos").contains("splash onAdDismissed"));
        assertNull(app.newestShown(TextView.class, "Skip"));
    }
}
