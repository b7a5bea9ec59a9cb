/*
 * Receives the template load result for one FeedLoadCallback and writes it into that callback's
 * Feed. An error clears the loading and ready flags, stamps the current time into
 * BaseHNAdAdapter.lastShowTimes and fails the listener. A non-empty list stores the first ad,
 * marks the feed ready, tells the listener and, when the callback asked for it, shows the ad.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

class FeedTemplateListener implements MMAdTemplate.TemplateAdListener {
    final FeedLoadCallback loadCallback;

    FeedTemplateListener(FeedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mMAdError) {
        // Both flags are cleared, so the next show goes through a fresh initialise-and-load.
        this.loadCallback.feed.templateLoading = false;
        this.loadCallback.feed.adReady = false;
        Ut.wOnFail(HNAdType.FEED.getAdType(), this.loadCallback.feed.scenario, this.loadCallback.feed.config);
        // Stamps the current time into the shared static lastShowTimes map, under a key built from
        // the feed's posId.
        BaseHNAdAdapter.lastShowTimes.put(this.loadCallback.feed.posId + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]), System.currentTimeMillis());
        Ut.logD(this.loadCallback.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]) + mMAdError.toString());
        // The SDK's error code and text are passed to the listener when there is one.
        if (this.loadCallback.listener != null) {
            this.loadCallback.listener.onAdFailed(new HNAdError(mMAdError.errorCode, mMAdError.toString()));
        }
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
        // A null list and an empty list are both failures. The feed's flags stay as they were and
        // no ad is stored.
        if (list == null || list.size() <= 0) {
            Ut.logD(this.loadCallback.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
            if (this.loadCallback.listener != null) {
                this.loadCallback.listener.onAdFailed(new HNAdError(com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0])));
                return;
            }
            return;
        }
        this.loadCallback.feed.adReady = true;
        // Only the first ad is kept; any further ads in the list are dropped.
        this.loadCallback.feed.templateAd = list.get(0);
        Ut.logD(this.loadCallback.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]) + this.loadCallback.showAfterLoad);
        this.loadCallback.feed.templateLoading = false;
        // onAdReady fires before showAd is called, so the listener hears ready before any show
        // event.
        if (this.loadCallback.listener != null) {
            this.loadCallback.listener.onAdReady();
        }
        if (this.loadCallback.showAfterLoad) {
            this.loadCallback.feed.showAd(this.loadCallback.activity, this.loadCallback.posId, this.loadCallback.listener);
        }
    }
}
