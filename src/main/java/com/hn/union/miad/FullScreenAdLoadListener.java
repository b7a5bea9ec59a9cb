/*
 * Receives the result of an interstitial load and writes it into the owning Interstitial's
 * loading, ready, count and fullScreenAd state. It uses the ShowLoadCallback it was built with for
 * the activity, scenario, show flag and listener. A failure clears both flags, stamps the current
 * time into the shared lastShowTimes map and reports onAdFailed. For qualifying -300 errors it
 * also starts another load through owner.loadInter. A successful load resets the retry count,
 * stores the ad, marks it ready and, when the show flag is set, shows it at once via showInter.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class FullScreenAdLoadListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener{
    final ShowLoadCallback callback;

    FullScreenAdLoadListener(ShowLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        callback.owner.loading = false;
        callback.owner.ready = false;
        Ut.logD(callback.owner.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}) + mmAdError.toString());
        BaseHNAdAdapter.lastShowTimes.put(callback.owner.posId + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        if (callback.listener != null) {
            // The listener hears about every failure, including ones that are about to be retried.
            callback.listener.onAdFailed(new HNAdError(mmAdError.errorCode, mmAdError.toString()));
        }
        // Retry the load a limited number of times for specific -300 errors
        if (callback.owner.count < 5) {
            // count goes back to 0 only when a load result arrives, so counts 0 through 4 each
            // allow one retry. After that, this owner's failures are not retried until a load
            // result arrives.
            if (-300 == mmAdError.errorCode && (com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}).equals(mmAdError.externalErrorCode) || com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}).equals(mmAdError.externalErrorCode))) {
                callback.owner.loadInter(callback.activity, callback.scenario, callback.show, callback.listener);
                callback.owner.count = callback.owner.count + 1;
            }
        }
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        callback.owner.loading = false;
        // Any arrival, even a null ad, restores the full retry budget.
        callback.owner.count = 0;
        if (mmFullScreenInterstitialAd != null) {
            if (callback.listener != null) {
                callback.listener.onAdReady();
            }
            callback.owner.ready = true;
            Ut.logD(callback.owner.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
            callback.owner.fullScreenAd = mmFullScreenInterstitialAd;
            // show is the flag captured when the load was requested; without it the ad is only
            // stored.
            if (callback.show) {
                callback.owner.showInter(callback.activity, callback.scenario, callback.listener);
            }
        } else {
            // A null ad is reported as a failure, but unlike the error callback it starts no retry
            // and records no time.
            callback.owner.ready = false;
            Ut.logD(callback.owner.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
            if (callback.listener != null) {
                callback.listener.onAdFailed(new HNAdError(com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }
}
