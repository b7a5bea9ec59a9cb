/*
 * Continues a feed load or show once Entry.init reports back. On failure it passes the message to
 * the listener as an HNAdError. On success it prepares the feed's container and starts a template
 * load, whose results go to a FeedTemplateListener holding this callback. The callback carries the
 * activity, the listener, the position id and whether to show once loaded, and
 * FeedTemplateListener reads these back from its fields.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.ViewGroup;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

class FeedLoadCallback implements Entry.SdkCallback {
    final Activity activity;
    final Feed feed;
    final IHNAdListener listener;
    final String posId;
    /**
     * True when Feed.show created this callback because its ad was not ready; FeedTemplateListener
     * then shows the ad right after it loads.
     */
    final boolean showAfterLoad;

    FeedLoadCallback(Feed feed, String posId, Activity activity, boolean showAfterLoad, IHNAdListener listener) {
        this.feed = feed;
        this.posId = posId;
        this.activity = activity;
        this.showAfterLoad = showAfterLoad;
        this.listener = listener;
    }

    @Override
    public void onFail(String error) {
        Ut.logD(this.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
        // The listener may be null, and the failure then goes unreported.
        if (this.listener != null) {
            this.listener.onAdFailed(new HNAdError(error));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(this.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
        // A visible ad is kept: no new load starts and the listener is not called.
        if (this.feed.isShowing()) {
            Ut.logD(this.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
            return;
        }
        // Runs only for loads that actually start, after the isShowing check.
        this.feed.enabled = false;
        Ut.logD(this.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
        MMAdConfig mMAdConfig = new MMAdConfig();
        // Asks for an image 1080 wide and 1920 high, a portrait shape.
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.imageWidth = 1080;
        // The container is emptied and attached before the SDK receives it as the template
        // container. The same view is also passed to StateManager.setIv under the feed's scenario.
        ViewGroup iconContainer = this.feed.buildIconContainer();
        StateManager.getInstance().setIv(this.feed.scenario, iconContainer);
        mMAdConfig.setTemplateContainer(iconContainer);
        Ut.logD(this.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]) + this.posId);
        // A fresh template is built for each load, and onCreate is called on it before load.
        this.feed.adTemplate = new MMAdTemplate(this.activity, this.posId);
        this.feed.adTemplate.onCreate();
        this.feed.templateLoading = true;
        Ut.logD(this.feed.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
        // The previous ad is destroyed before the new load. The field keeps pointing at it until
        // FeedTemplateListener replaces it with the new result.
        if (this.feed.templateAd != null) {
            this.feed.templateAd.destroy();
        }
        Ut.wLoad(this.activity, com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]), com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]), HNAdType.FEED.getAdType(), this.feed.scenario, this.feed.config);
        // Results arrive at FeedTemplateListener, which reads back this callback's feed, listener,
        // activity, position id and showAfterLoad.
        this.feed.adTemplate.load(mMAdConfig, new FeedTemplateListener(this));
    }
}
