/*
 * Checks the ad library under Robolectric by calling it the way an app would, then reading back
 * what reaches the StateManager stub's log and the window's views. The ad tests show each kind
 * over a real activity, find the placeholder it adds, click it and close it, then compare the
 * logged onShow and onClick lines; the reward test passes a listener instead. The other tests
 * cover the asset helpers, the bounds overlay's drawing, CallbackDispatcher's delivery order, and
 * the small JSON, key-pair and splitting helpers. ShadowLog is cleared before each ad step, so the
 * log lines must arrive in exactly the order asserted.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Expected bytes of the sample.txt asset: 13 bytes ("sample", a space, "asset" and a newline),
     * which every copy and read below is compared against.
     */
    private static final byte[] SAMPLE = "sample asset\n".getBytes();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives the messages logged under the StateManager tag in arrival order; the stub writes one
     * line for each load, show, onShow, onClick and setIv call.
     */
    private static List<String> stateLogs() {
        return ShadowLog.getLogsForTag("StateManager").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Walks the tree depth first and keeps the last visible TextView reading "Ad" that it meets,
     * so a placeholder added later beats one added earlier; gives null when there is none.
     */
    private static View newestAd(View view) {
        View found = null;
        if (view instanceof TextView && "Ad".contentEquals(((TextView) view).getText()) && view.isShown()) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = newestAd(((ViewGroup) view).getChildAt(i));
                // A match deeper down or in a later child replaces the one found so far, which is
                // what makes the newest placeholder win.
                found = child != null ? child : found;
            }
        }
        return found;
    }

    @Test
    public void eachAdKindShowsOverTheCurrentActivityAndForwardsImpressionsAndClicks() {
        // setup() takes the activity through create, start and resume, so its decor view exists
        // and views added to it are shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.setCurrentActivity(activity);
        AdInfo info = new AdInfo("1", "example", "mediation", "full", "token-1", "unit-1", false);
        // Ad type reported for each entry of LibraryExample.CALLS, by index: loadAd gives splash,
        // preloadAd rewardvideo, refreshAd banner, hideAd interstitial, showAd2 fullvideo and
        // dismissAd feed.
        String[] types = {"splash", "rewardvideo", "banner", "interstitial", "fullvideo", "feed"};
        for (int i = 0; i < types.length; i++) {
            // Cleared per kind so the log holds only this kind's events, starting at index 0 with
            // its onShow.
            ShadowLog.clear();
            LibraryExample.CALLS[i].call(MediationAdManager.getInstance(), activity, info);
            // Runs the show work posted to the main looper before the log is read.
            ShadowLooper.idleMainLooper();
            // Exactly one line: onShow with the ad type, the unit id as scenario and a config JSON
            // carrying the token; for index 2 that is "onShow banner unit-1 ...".
            assertEquals(List.of("onShow " + types[i] + " unit-1 {\"\":\"token-1\"}"), stateLogs());
            // Searched from the decor view because the library adds the ad over the activity's
            // window, not into a container the test owns.
            View ad = newestAd(activity.getWindow().getDecorView());
            ad.performClick();
            // The placeholder's other button closes (or skips) the ad, so the next kind shows on its own.
            ((ViewGroup) ad.getParent()).getChildAt(1).performClick();
            // Lets the click and the close run before the second log line is read.
            ShadowLooper.idleMainLooper();
            // The kind's name is the failure message, so a failing assert shows which of the six
            // broke.
            assertEquals(types[i], "onClick " + types[i] + " unit-1 {\"\":\"token-1\"}", stateLogs().get(1));
        }
        // After all six kinds were shown and closed the tracker's last-shown time reads 0.
        assertEquals(0, AdShowTracker.lastShownAt);
    }

    @Test
    public void rewardVideoWatchedToTheEndRewardsTheCallersListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rewards = new ArrayList<>();
        AdInfo info = new AdInfo("1", "example", "mediation", "full", "token-1", "unit-1", false);
        // Index 1 of LibraryExample.CALLS; the third argument is the reward callback, here a
        // lambda that records "reward".
        MediationAdManager.getInstance().preloadAd(activity, info, () -> rewards.add("reward"));
        ShadowLooper.idleMainLooper();
        View ad = newestAd(activity.getWindow().getDecorView());
        ((ViewGroup) ad.getParent()).getChildAt(1).performClick();
        assertEquals(List.of("reward"), rewards);
    }

    @Test
    public void assetFilesCopyReadOpenAndFind() throws Exception {
        // The test does not create the copies folder first, so the copy has to succeed into a
        // folder that is not there yet.
        File target = new File(context.getCacheDir(), "copies/sample.txt");
        AssetFiles.copyAsset(context, "sample.txt", target);
        assertArrayEquals(SAMPLE, Files.readAllBytes(target.toPath()));
        // An existing file is kept, unless overwrite is asked for.
        Files.write(target.toPath(), "old".getBytes());
        AssetFiles.copyAsset(context, "sample.txt", target);
        assertEquals("old", new String(Files.readAllBytes(target.toPath())));
        // The fourth argument asks for overwrite, so the "old" contents are replaced by the asset
        // again.
        AssetFiles.copyAsset(context, "sample.txt", target, true);
        assertArrayEquals(SAMPLE, Files.readAllBytes(target.toPath()));
        assertArrayEquals(SAMPLE, AssetFiles.readAssetBytes(context, "sample.txt"));
        assertNotNull(AssetFiles.openAsset(context, "sample.txt"));
        assertTrue(AssetFiles.hasAsset(context, "sample.txt"));
        // The charset name is a hidden text, which reads "": the text can't be decoded.
        assertNull(AssetFiles.readAssetText(context, "sample.txt"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // copyStream returns the count of bytes copied, 13 for SAMPLE, and writes them all to the
        // output stream.
        assertEquals(SAMPLE.length, AssetFiles.copyStream(new ByteArrayInputStream(SAMPLE), out));
        assertArrayEquals(SAMPLE, out.toByteArray());
    }

    @Test
    public void assetFilesOnAMissingAssetOrNoContext() {
        // A missing asset gives null or false rather than an exception.
        assertNull(AssetFiles.readAssetBytes(context, "missing.txt"));
        assertNull(AssetFiles.openAsset(context, "missing.txt"));
        assertFalse(AssetFiles.hasAsset(context, "missing.txt"));
        File target = new File(context.getCacheDir(), "missing.txt");
        // Copying a missing asset leaves no file behind, not even an empty one.
        AssetFiles.copyAsset(context, "missing.txt", target);
        assertFalse(target.exists());
        // A null context gives the same null and false defaults as a missing asset.
        assertNull(AssetFiles.readAssetBytes(null, "sample.txt"));
        assertNull(AssetFiles.openAsset(null, "sample.txt"));
        assertNull(AssetFiles.readAssetText(null, "sample.txt"));
        assertFalse(AssetFiles.hasAsset(null, "sample.txt"));
    }

    @Test
    public void boundsViewDrawsTheRectangleItIsGiven() {
        // The canvas override records the rectangle and paint of each drawRect call instead of
        // drawing.
        List<Rect> drawn = new ArrayList<>();
        List<Paint> paints = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(Rect rect, Paint paint) {
                drawn.add(rect);
                paints.add(paint);
            }
        };
        BoundsView view = new BoundsView(context);
        view.onDraw(canvas);
        // With no bounds set, onDraw draws nothing.
        assertTrue(drawn.isEmpty());
        Rect bounds = new Rect(1, 2, 30, 40);
        view.setBounds(bounds);
        view.onDraw(canvas);
        // After setBounds exactly one rectangle is drawn, equal to the one given, as a red stroked
        // outline.
        assertEquals(List.of(bounds), drawn);
        assertEquals(Color.RED, paints.get(0).getColor());
        assertEquals(Paint.Style.STROKE, paints.get(0).getStyle());
    }

    /**
     * Records which delivery methods CallbackDispatcher calls on a request, and in what order.
     */
    static class RecordingRequest extends Request<String> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void deliverResponse(String response) {
            calls.add("response " + response);
        }

        @Override
        protected void deliverError(AdException error) {
            calls.add("error " + error.getMessage());
        }

        @Override
        public void finish(String tag) {
            calls.add("finish");
        }
    }

    @Test
    public void callbackDispatcherDeliversOnItsExecutor() {
        // Delivery goes through a main-looper Handler, so nothing runs until the looper is idled.
        CallbackDispatcher dispatcher = new CallbackDispatcher(new Handler(Looper.getMainLooper()));
        RecordingRequest request = new RecordingRequest();
        dispatcher.postResponse(request, EventJob.success("ok"), () -> request.calls.add("runnable"));
        assertTrue(request.calls.isEmpty());
        ShadowLooper.idleMainLooper();
        // Order on success: the response, then finish, then the extra runnable.
        assertEquals(List.of("response ok", "finish", "runnable"), request.calls);
    }

    @Test
    public void callbackDispatcherCancelledIntermediateAndError() {
        // Runnable::run executes each delivery inline, so results can be asserted right after each
        // call.
        CallbackDispatcher dispatcher = new CallbackDispatcher(Runnable::run);
        RecordingRequest cancelled = new RecordingRequest();
        cancelled.cancel();
        dispatcher.postResponse(cancelled, EventJob.success("ok"), () -> cancelled.calls.add("runnable"));
        // A cancelled request gets only finish: neither the response nor the runnable reaches it.
        assertEquals(List.of("finish"), cancelled.calls);

        RecordingRequest partial = new RecordingRequest();
        EventJob<String> intermediate = EventJob.success("part");
        intermediate.intermediate = true;
        dispatcher.postResponse(partial, intermediate);
        // An intermediate result is delivered without finish, so the request stays open for the
        // final one.
        assertEquals(List.of("response part"), partial.calls);

        RecordingRequest failed = new RecordingRequest();
        dispatcher.postError(failed, new AdException("no fill"));
        // An error is delivered with its message and then finishes the request.
        assertEquals(List.of("error no fill", "finish"), failed.calls);
    }

    // The JSON keys are hidden texts, which read "": each value is put under "", and the last one stays.
    @Test
    public void jsonMapperMapsAnAdInfo() throws Exception {
        JSONObject json = JsonMapper.toJson(new AdInfo("1", "name", "type", "size", "token-1", "unit-1", true));
        assertEquals(1, json.length());
        assertEquals("token-1", json.get(""));
        // A null AdInfo gives a null JSON object.
        assertNull(JsonMapper.toJson(null));
    }

    @Test
    public void keyPairComparesBothParts() {
        KeyPair pair = new KeyPair("a", "b");
        assertEquals(pair, new KeyPair("a", "b"));
        assertEquals(pair.hashCode(), new KeyPair("a", "b").hashCode());
        assertFalse(pair.equals(new KeyPair("a", "c")));
        // A String with the same text is not equal, so equals also checks the type.
        assertFalse(pair.equals("ab"));
        assertEquals("ab", pair.toString());
    }

    // The separator is a hidden text, which reads "": a rule splits into single characters.
    @Test
    public void splitHolderSplitsRules() {
        // The results land in the static fields splitTokens and splitTokenCount rather than being
        // returned.
        SplitHolder.splitTokens("abc");
        assertArrayEquals(new String[]{"a", "b", "c"}, SplitHolder.splitTokens);
        assertEquals(3, SplitHolder.splitTokenCount);
        SplitHolder.splitParts("xy");
        assertEquals(2, SplitHolder.splitPartCount);
        SplitHolder.splitParts("");
        // Splitting an empty rule leaves the part count at 2 from the previous call.
        assertEquals(2, SplitHolder.splitPartCount);
    }
}
