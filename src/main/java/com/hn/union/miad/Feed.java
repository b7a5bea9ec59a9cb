/*
 * Adapts a template feed ad to the base adapter. Both load and show first go through Entry.init,
 * whose FeedLoadCallback builds the ad's container and starts a template load.
 * FeedTemplateListener then stores the first ad it receives and sets adReady. show uses a ready ad
 * at once; otherwise it asks the callback to show the ad as soon as the load returns. The three
 * classes share state through package-private fields. The ad's view sits in one FrameLayout inside
 * the base adapter's container, which setVisibility toggles and isShowing inspects.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.json.JSONObject;

public class Feed extends BaseHNAdAdapter {
    /**
     * A new template loader is created by each successful initialisation in FeedLoadCallback.
     */
    MMAdTemplate adTemplate;
    /**
     * Holds the first ad from the latest non-empty load; showAd does nothing while this is null.
     */
    MMTemplateAd templateAd;
    /**
     * Set when a template load starts; FeedTemplateListener clears it on a load error or on a
     * non-empty result.
     */
    boolean templateLoading;
    /**
     * Set only by a non-empty load result; a load error or onDestroy clears it.
     */
    boolean adReady;
    /**
     * Set to false by each load that gets past the isShowing check.
     */
    boolean enabled = true;
    private FrameLayout iconContainer;

    @Override
    public boolean isReady() {
        return adReady;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String adScenario, JSONObject config, IHNAdListener listener) {
        super.load(activity, container, adScenario, config, listener);
        // With showAfterLoad false, the loaded ad waits for a later show call.
        Entry.init(activity, new FeedLoadCallback(this, scenario, activity, false, listener));
    }

    @Override
    public void show(Activity activity, ViewGroup container, String adScenario, JSONObject config, IHNAdListener listener) {
        super.show(activity, container, adScenario, config, listener);
        // A ready ad skips initialising and loading. Otherwise the callback loads with
        // showAfterLoad true, and FeedTemplateListener calls showAd once the ad arrives.
        if (adReady) {
            showAd(activity, scenario, listener);
        } else {
            Entry.init(activity, new FeedLoadCallback(this, scenario, activity, true, listener));
        }
    }

    // The one container the feed ad shows in, inside the adapter's container; emptied for each load.
    ViewGroup buildIconContainer() {
        // The same FrameLayout is reused across loads, so each ad renders in the same place;
        // removeAllViews drops the previous ad's views first.
        if (iconContainer == null) {
            iconContainer = new FrameLayout(activity);
        } else {
            iconContainer.removeAllViews();
        }
        // The container is attached only when it has no parent, so repeated loads never add it
        // twice.
        if (iconContainer.getParent() == null) {
            container.addView(iconContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return iconContainer;
    }

    /**
     * FeedLoadCallback skips loading while this holds, so a visible ad is not replaced. A GONE
     * container left by setVisibility(false), or an empty one, lets the next load through.
     */
    boolean isShowing() {
        return iconContainer != null && iconContainer.getChildCount() > 0 && iconContainer.getVisibility() == View.VISIBLE;
    }

    void showAd(final Activity activity, final String posId, final IHNAdListener listener) {
        // With no ad loaded, this returns without telling the listener anything.
        if (templateAd == null) {
            return;
        }
        final String adType = HNAdType.FEED.getAdType();
        // Each SDK interaction callback is turned into the matching report call, tagged with the
        // feed ad type and the given position id.
        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Ut.logD(logMessage + " onAdLoaded");
            }

            @Override
            public void onAdShow() {
                reportShown(adType, posId, listener);
            }

            @Override
            public void onAdClicked() {
                reportClicked(adType, posId, listener);
            }

            @Override
            public void onAdDismissed() {
                reportClosed(adType, posId, listener);
            }

            @Override
            public void onAdRenderFailed() {
                // The render-failure callback carries no code, so -1 is reported with a fixed
                // text.
                reportFailed(adType, posId, listener, -1, "render failed");
            }

            @Override
            public void onError(MMAdError error) {
                reportFailed(adType, posId, listener, error.errorCode, error.toString());
            }
        });
    }

    @Override
    public void setVisibility(boolean isVisible) {
        super.setVisibility(isVisible);
        if (iconContainer != null) {
            // GONE rather than INVISIBLE: the hidden container takes no layout space, and
            // isShowing becomes false, which lets a new load replace the ad.
            iconContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Destroys the loaded ad and clears adReady, so the next show goes through a full
        // initialise-and-load.
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
        adReady = false;
    }
}
