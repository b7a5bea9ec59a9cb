package com.hn.union.miad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.veldevio.ytr.xs.cl.ReportHolder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.json.JSONObject;

public class Feed extends BaseHNAdAdapter {
    MMAdTemplate adTemplate;
    MMTemplateAd templateAd;
    boolean templateLoading;
    boolean adReady;
    boolean enabled = true;
    private FrameLayout iconContainer;

    @Override
    public boolean isReady() {
        return adReady;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String adScenario, JSONObject config, IHNAdListener listener) {
        super.load(activity, container, adScenario, config, listener);
        Entry.init(activity, new Feed$FeedLoadCallback(this, scenario, activity, false, listener));
    }

    @Override
    public void show(Activity activity, ViewGroup container, String adScenario, JSONObject config, IHNAdListener listener) {
        super.show(activity, container, adScenario, config, listener);
        if (adReady) {
            showAd(activity, scenario, listener);
        } else {
            Entry.init(activity, new Feed$FeedLoadCallback(this, scenario, activity, true, listener));
        }
    }

    // The one container the feed ad shows in, inside the adapter's container; emptied for each load.
    ViewGroup buildIconContainer() {
        if (iconContainer == null) {
            iconContainer = new FrameLayout(activity);
        } else {
            iconContainer.removeAllViews();
        }
        if (iconContainer.getParent() == null) {
            container.addView(iconContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return iconContainer;
    }

    boolean isShowing() {
        return iconContainer != null && iconContainer.getChildCount() > 0 && iconContainer.getVisibility() == View.VISIBLE;
    }

    void showAd(final Activity activity, final String posId, final IHNAdListener listener) {
        if (templateAd == null) {
            return;
        }
        final String adType = HNAdType.FEED.getAdType();
        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Ut.logD(logMessage + " onAdLoaded");
            }

            @Override
            public void onAdShow() {
                Ut.logD(logMessage + " onAdShow");
                ReportHolder.EventReporter.reportEvent(activity, adType + "_show", scenario);
                Ut.vOnShow(posId);
                Ut.wOnShow(adType, scenario, config);
                StateManager.getInstance().onShow(adType, scenario, config);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                Ut.logD(logMessage + " onAdClicked");
                ReportHolder.EventReporter.reportEvent(activity, adType + "_click", scenario);
                Ut.vOnClick(posId);
                Ut.wOnClick(adType, scenario, config);
                StateManager.getInstance().onClick(adType, scenario, config);
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdDismissed() {
                Ut.logD(logMessage + " onAdDismissed");
                Ut.vOnClose(posId);
                Ut.wOnClose(adType, scenario, config);
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onAdRenderFailed() {
                onError(new MMAdError(-1, "render failed"));
            }

            @Override
            public void onError(MMAdError error) {
                Ut.logD(logMessage + " onError " + error);
                Ut.vOnFail(posId);
                Ut.wOnFail(adType, scenario, config);
                if (listener != null) {
                    listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
                }
            }
        });
    }

    @Override
    public void setVisibility(boolean isVisible) {
        super.setVisibility(isVisible);
        if (iconContainer != null) {
            iconContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
        adReady = false;
    }
}
