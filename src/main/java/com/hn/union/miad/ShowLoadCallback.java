/*
 * Carries one interstitial request (owner, activity, show flag, listener, scenario) and, when the
 * SDK callback succeeds, starts the full-screen interstitial load for the owning Interstitial.
 * onFail only logs and passes the error text to the listener. onSuccess returns early if the owner
 * already has a loaded ad. Otherwise it builds a fresh interstitial and an orientation-specific
 * config, reports the load, marks the owner loading and hands itself to a
 * FullScreenAdLoadListener, which reads these same fields to retry or show.
 */
package com.hn.union.miad;

import android.app.Activity;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

class ShowLoadCallback implements Entry.SdkCallback{
    final Activity activity;
    final boolean show;
    final IHNAdListener listener;
    final String scenario;
    /**
     * Receives all state the load results write back; this callback keeps no mutable state of its
     * own.
     */
    final Interstitial owner;

    ShowLoadCallback(Interstitial owner, Activity activity,  boolean show,
                     IHNAdListener listener, String scenario) {
        this.owner = owner;
        this.activity = activity;
        this.show = show;
        this.listener = listener;
        this.scenario = scenario;
    }

    @Override
    public void onFail(String error) {
        Ut.logD(owner.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
        if (listener != null) {
            listener.onAdFailed(new HNAdError(error));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(owner.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
        // Keeps an already loaded ad from being replaced; the listener gets no callback in this
        // case.
        if (owner.isLoaded()) {
            Ut.logD(owner.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Built from the owner's activity and scenario, while wLoad and StateManager below use
        // this callback's activity.
        owner.interstitial = new MMAdFullScreenInterstitial(owner.activity, owner.scenario);
        owner.interstitial.onCreate();
        // 初始化 MMAdConfig 配置类（参数可选），用于配置广告加载使用参数
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // 配置插屏 (竖屏/横屏)
        if (Ut.isScreenOriatationLandscape(owner.activity)) {
            adConfig.imageWidth = 1920;
            adConfig.imageHeight = 1080;
            adConfig.viewWidth = 450;
            adConfig.viewHeight = 300;
            adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 300;
            adConfig.viewHeight = 450;
            adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        adConfig.setInsertActivity(owner.activity);
        Ut.vShow(owner.activity,com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}),com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), AdSource.Platform.platform.name(),owner.scenario);
        Ut.wLoad(activity,com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}),com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}),HNAdType.INTERSTITIAL.getAdType(), owner.scenario,owner.config);
        StateManager.getInstance().load(activity,com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}),com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}),HNAdType.INTERSTITIAL.getAdType(), owner.scenario,owner.config);
        // The logged loading value is the one from before the next line sets it to true.
        Ut.logD(owner.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}) + owner.loading + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}) + show);
        // Set just before load, so both FullScreenAdLoadListener callbacks, which clear it, always
        // come after this assignment.
        owner.loading = true;
        // Passing this lets the listener retry or show with the same activity, scenario, show flag
        // and listener.
        owner.interstitial.load(adConfig,new FullScreenAdLoadListener(this));
    }
}
