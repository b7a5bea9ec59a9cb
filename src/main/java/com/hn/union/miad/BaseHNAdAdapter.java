/*
 * Holds the shared state and reporting for an ad adapter behind the IHNAd interface. Both load and
 * show read a position id from the SDK config, build a log prefix, and store the activity,
 * scenario, container, listener and config on the instance. Show also records the current time
 * under that position id in a static map shared by every adapter instance. The protected report
 * helpers send impression, click, close and failure events to Ut, and some to ReportHolder and
 * StateManager, before calling the listener. Lifecycle hooks do nothing here, and isReady always
 * answers true.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.veldevio.ytr.xs.cl.ByteStrings;
import com.veldevio.ytr.xs.cl.ReportHolder;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BaseHNAdAdapter implements IHNAd {

    protected static final long DELAY_MILLIS = 1000L;
    protected static final String cacheKeyPrefix = ByteStrings.Decoder.decode(new byte[]{},new byte[]{});
    /**
     * Appended to posId in show to form the lastShowTimes key.
     */
    protected static final String timeKeySuffix = ByteStrings.Decoder.decode(new byte[]{},new byte[]{});
    // Time of the last show call, keyed by position id plus timeKeySuffix
    protected static ConcurrentHashMap<String, Long> lastShowTimes = new ConcurrentHashMap<>();
    /**
     * Along with posId, config, adListener and container, these stay null until the first load or
     * show call, and each later call overwrites them.
     */
    protected Activity activity;
    protected String scenario;
    protected String posId;
    protected JSONObject config;
    protected IHNAdListener adListener;
    public ViewGroup container;
    /**
     * A format that takes four values: adapter class name, posId, scenario and activity class
     * name.
     */
    private String logFormat = ByteStrings.Decoder.decode(new byte[]{},new byte[]{});
    /**
     * Empty until load, show or refreshLogMessage runs with an activity; every log line and report
     * helper uses it as a prefix.
     */
    protected String logMessage = "";
    /**
     * These flags are volatile, so a write on one thread is seen by isLoaded or isDestroyed on
     * another.
     */
    protected volatile boolean loaded = false;
    protected volatile boolean destroyed = false;

    protected boolean isLoaded() {
        return loaded;
    }

    protected boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Rebuilds the prefix from the stored fields. If no activity is stored yet, it keeps the old
     * message rather than failing on activity.getClass().
     */
    protected void refreshLogMessage() {
        if (activity != null) {
            logMessage = String.format(logFormat, getClass().getSimpleName(), posId, scenario, activity
                    .getClass()
                    .getSimpleName());
        }
    }

    /**
     * Lets code inside anonymous inner classes reach this adapter, where this would name the inner
     * object.
     */
    protected IHNAd self = this;

    // Reports an ad's impression, click, close and failure as the adapters do, then tells the listener.
    protected void reportShown(String adType, String adPos, IHNAdListener listener) {
        Ut.logD(logMessage + " onAdShow");
        // The event name is the ad type plus a suffix, so type "banner" gives "banner_show".
        ReportHolder.EventReporter.reportEvent(activity, adType + "_show", scenario);
        Ut.vOnShow(adPos);
        Ut.wOnShow(adType, scenario, config);
        StateManager.getInstance().onShow(adType, scenario, config);
        // The listener is optional; with null, only the reporting runs.
        if (listener != null) {
            listener.onAdShow();
        }
    }

    protected void reportClicked(String adType, String adPos, IHNAdListener listener) {
        Ut.logD(logMessage + " onAdClicked");
        ReportHolder.EventReporter.reportEvent(activity, adType + "_click", scenario);
        Ut.vOnClick(adPos);
        Ut.wOnClick(adType, scenario, config);
        StateManager.getInstance().onClick(adType, scenario, config);
        if (listener != null) {
            listener.onAdClick();
        }
    }

    /**
     * Unlike show and click, a close sends no ReportHolder event and no StateManager call.
     */
    protected void reportClosed(String adType, String adPos, IHNAdListener listener) {
        Ut.logD(logMessage + " onAdDismissed");
        Ut.vOnClose(adPos);
        Ut.wOnClose(adType, scenario, config);
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    /**
     * The code and message reach the listener wrapped in an HNAdError.
     */
    protected void reportFailed(String adType, String adPos, IHNAdListener listener, int code, String message) {
        Ut.logD(logMessage + " onAdFailed " + code + " " + message);
        Ut.vOnFail(adPos);
        Ut.wOnFail(adType, scenario, config);
        if (listener != null) {
            listener.onAdFailed(new HNAdError(code, message));
        }
    }

    @Override
    public void entryAdScenario(String adScenario) {

    }

    @Override
    public boolean isReady() {
        // This does not consult the loaded flag.
        return true;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String adScenario, JSONObject adSdkConfig, IHNAdListener adListener) {
        // adSdkConfig and activity must be non-null, or this line and the next throw.
        posId = adSdkConfig.optString(ByteStrings.Decoder.decode(new byte[]{},new byte[]{}), ByteStrings
                .Decoder
                .decode(new byte[]{},new byte[]{}));
        // The prefix is built from the parameters because the fields still hold the previous
        // call's values until the assignments below.
        logMessage = String.format(logFormat, getClass().getSimpleName(), posId, adScenario, activity
                .getClass()
                .getSimpleName());
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[]{},new byte[]{}));
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[]{},new byte[]{}) + adSdkConfig);
        this.activity = activity;
        this.scenario = adScenario;
        this.container = container;
        this.adListener = adListener;
        this.config = adSdkConfig;
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // Only logs; the destroyed flag is not set here.
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }


    @Override
    public void setVisibility(boolean isVisible) {
        // This line uses the old prefix; the refresh only affects later logs.
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[]{},new byte[]{}) + isVisible);
        refreshLogMessage();
    }

    @Override
    public void show(Activity activity, ViewGroup container, String adScenario, JSONObject adSdkConfig, IHNAdListener
            adListener) {
        posId = adSdkConfig.optString(ByteStrings.Decoder.decode(new byte[]{},new byte[]{}), ByteStrings
                .Decoder
                .decode(new byte[]{},new byte[]{}));
        logMessage = String.format(logFormat, getClass().getSimpleName(), posId, adScenario, activity
                .getClass()
                .getSimpleName());
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[]{},new byte[]{}));
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[]{},new byte[]{}) + adSdkConfig);

        this.activity = activity;
        this.scenario = adScenario;
        this.container = container;
        this.adListener = adListener;
        this.config = adSdkConfig;
        // The map is static, so any two instances showing the same posId overwrite each other's
        // time, in wall-clock milliseconds.
        lastShowTimes.put(posId + timeKeySuffix, System.currentTimeMillis());
    }
}
