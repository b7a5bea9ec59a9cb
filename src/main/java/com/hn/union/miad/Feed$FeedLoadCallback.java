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

class Feed$FeedLoadCallback implements Entry.SdkCallback {
    /*synthetic*/ final Activity val$activity;
    /*synthetic*/ final Feed this$0;
    final /* synthetic */ IHNAdListener val$listener;
    final /* synthetic */ String val$posId;
    /*synthetic*/ final boolean val$showAfterLoad;

    Feed$FeedLoadCallback(Feed this$0, String posId, Activity activity, boolean showAfterLoad, IHNAdListener iHNAdListener) {
        this.this$0 = this$0;
        this.val$posId = posId;
        this.val$activity = activity;
        this.val$showAfterLoad = showAfterLoad;
        this.val$listener = iHNAdListener;
    }

    @Override
    public void onFail2(String s) {
        Ut.logD(this.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
        if (this.val$listener != null) {
            this.val$listener.onAdFailed(new HNAdError(s));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(this.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
        if (this.this$0.isShowing()) {
            Ut.logD(this.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
            return;
        }
        this.this$0.enabled = false;
        Ut.logD(this.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.imageWidth = 1080;
        ViewGroup buildIconContainer = this.this$0.buildIconContainer();
        StateManager.getInstance().setIv(this.this$0.scenario, buildIconContainer);
        mMAdConfig.setTemplateContainer(buildIconContainer);
        Ut.logD(this.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]) + this.val$posId);
        this.this$0.adTemplate = new MMAdTemplate(this.val$activity, this.val$posId);
        this.this$0.adTemplate.onCreate();
        this.this$0.templateLoading = true;
        Ut.logD(this.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
        if (this.this$0.templateAd != null) {
            this.this$0.templateAd.destroy();
        }
        BaseHNAdAdapter adapter = this.this$0;
        Ut.wLoad(this.val$activity, com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]), com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]), HNAdType.FEED.getAdType(), adapter.scenario, adapter.config);
        this.this$0.adTemplate.load(mMAdConfig, new Feed$FeedLoadCallback$FeedTemplateListener(this));
    }
}
