package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

class Feed$FeedLoadCallback$FeedTemplateListener implements MMAdTemplate.TemplateAdListener {
    /*synthetic*/ final Feed$FeedLoadCallback this$1;

    Feed$FeedLoadCallback$FeedTemplateListener(Feed$FeedLoadCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mMAdError) {
        this.this$1.this$0.templateLoading = false;
        this.this$1.this$0.adReady = false;
        BaseHNAdAdapter adapter = this.this$1.this$0;
        Ut.wOnFail(HNAdType.FEED.getAdType(), adapter.scenario, adapter.config);
        BaseHNAdAdapter.lastShowTimes.put(this.this$1.this$0.posId + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]), Long.valueOf(System.currentTimeMillis()));
        Ut.logD(this.this$1.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]) + mMAdError.toString());
        if (this.this$1.val$listener != null) {
            this.this$1.val$listener.onAdFailed(new HNAdError(mMAdError.errorCode, mMAdError.toString()));
        }
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
        if (list == null || list.size() <= 0) {
            Ut.logD(this.this$1.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]));
            if (this.this$1.val$listener != null) {
                this.this$1.val$listener.onAdFailed(new HNAdError(com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0])));
                return;
            }
            return;
        }
        this.this$1.this$0.adReady = true;
        this.this$1.this$0.templateAd = list.get(0);
        Ut.logD(this.this$1.this$0.logMessage + com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[0], new byte[0]) + this.this$1.val$showAfterLoad);
        this.this$1.this$0.templateLoading = false;
        if (this.this$1.val$listener != null) {
            this.this$1.val$listener.onAdReady();
        }
        if (this.this$1.val$showAfterLoad) {
            this.this$1.this$0.showAd(this.this$1.val$activity, this.this$1.val$posId, this.this$1.val$listener);
        }
    }
}
