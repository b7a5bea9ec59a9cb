/*
 * Shows a banner from the MMAdBanner mediation SDK inside a FrameLayout holder that is added once
 * to the inherited container and reused on every later show. Calling show runs the base step and
 * then prepareBanner. prepareBanner tears down any previous banner, reports the load, and requests
 * a new banner. The first ad returned is shown at once, and its show, click, dismiss and
 * render-failure events are forwarded through the base report methods. The load override only
 * delegates, so no banner request is made until show. setVisibility hides or reveals the holder,
 * and onDestroy releases the current banner.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.json.JSONObject;

import java.util.List;

public class BannerAdapter extends BaseHNAdAdapter {

    public static final String KEY_POSITION = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only a position value equal to this constant places the banner at the top; every other value
     * in createLayoutParams gives the bottom.
     */
    public static final String VALUE_TOP = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    public static final String VALUE_BOTTOM = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    /**
     * A new loader is created on each prepareBanner call and replaces this reference.
     */
    private MMAdBanner adBanner;
    /**
     * The ad currently on screen: the first element of a successful load, destroyed and nulled by
     * releaseBanner.
     */
    private MMBannerAd bannerAd;
    /**
     * Created lazily on the first prepareBanner and kept afterwards; releaseBanner only empties
     * it, so later shows reuse the same slot in the container.
     */
    private FrameLayout bannerContainer;

    private void prepareBanner() {
        // Releasing first means a repeated show never leaves an old banner drawing into the holder
        // beside the new one.
        releaseBanner();
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(activity);
            // Layout params are computed only when the holder is first created, so a later config
            // change does not move an existing holder.
            container.addView(bannerContainer, createLayoutParams(container, config));
        }
        // Copied to finals so the callbacks below report to the listener that was current when
        // this load started, even if adListener changes before the SDK answers.
        final IHNAdListener listener = adListener;
        final String adType = HNAdType.BANNER.getAdType();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity(activity);
        // The load is reported to both trackers before the SDK request, so it is counted even when
        // the request later fails.
        Ut.wLoad(activity, adType + "_load", scenario, adType, scenario, config);
        StateManager.getInstance().load(activity, adType + "_load", scenario, adType, scenario, config);
        adBanner = new MMAdBanner(activity, scenario);
        adBanner.onCreate();
        adBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // A null or empty result is routed to the error path with code -1, so the listener
                // gets onAdFailed instead of onAdReady.
                if (ads == null || ads.isEmpty()) {
                    onBannerAdLoadError(new MMAdError(-1, "no banner"));
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                bannerAd = ads.get(0);
                Ut.logD(logMessage + " onBannerAdLoaded");
                if (listener != null) {
                    listener.onAdReady();
                }
                // Banners have no separate show step: the show is reported and started right after
                // onAdReady.
                Ut.wShow(activity, adType + "_show", scenario, adType, scenario, config);
                bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        reportShown(adType, scenario, listener);
                    }

                    @Override
                    public void onAdClicked() {
                        reportClicked(adType, scenario, listener);
                    }

                    @Override
                    public void onAdDismissed() {
                        reportClosed(adType, scenario, listener);
                    }

                    @Override
                    public void onAdRenderFail(int errorCode, String errorMsg) {
                        reportFailed(adType, scenario, listener, errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // Reports the full toString text of the error, not only its message.
                reportFailed(adType, scenario, listener, error.errorCode, error.toString());
            }
        });
    }

    private void releaseBanner() {
        // Nulling the ad after destroying it lets releaseBanner run repeatedly, from both
        // prepareBanner and onDestroy, without destroying the same ad twice.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (bannerContainer != null) {
            // The holder stays attached to the container; only its children are removed.
            bannerContainer.removeAllViews();
        }
    }

    @Override
    public void show(Activity activity, ViewGroup adRoot, String posId, JSONObject config, IHNAdListener listener) {
        super.show(activity, adRoot, posId, config, listener);
        // Runs after super.show; prepareBanner reads the inherited activity, container, config,
        // scenario and adListener fields.
        prepareBanner();
    }


    /**
     * Builds match-width, wrap-height params suited to the root's type. Returns null when adRoot
     * or config is null, or when the root is not a FrameLayout, LinearLayout or RelativeLayout.
     * Example: a FrameLayout root whose position value equals VALUE_TOP gets gravity TOP|CENTER,
     * and any other value gives BOTTOM|CENTER.
     */
    protected ViewGroup.LayoutParams createLayoutParams(ViewGroup adRoot, JSONObject config) {
        ViewGroup.LayoutParams layoutParams = null;
        if (adRoot != null) {
            if (config != null) {
                if (adRoot instanceof FrameLayout) {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String position = config.optString(KEY_POSITION);
                    if (VALUE_TOP.equals(position)) {
                        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.CENTER;
                    } else {
                        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.CENTER;
                    }
                } else if (adRoot instanceof LinearLayout) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String position = config.optString(KEY_POSITION);
                    if (VALUE_TOP.equals(position)) {
                        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.CENTER;
                    } else {
                        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.CENTER;
                    }
                } else if (adRoot instanceof RelativeLayout) {
                    // The root's own rules only count when its parent is a RelativeLayout too.
                    RelativeLayout.LayoutParams rootParam = adRoot.getLayoutParams() instanceof RelativeLayout.LayoutParams
                            ? (RelativeLayout.LayoutParams) adRoot.getLayoutParams() : new RelativeLayout.LayoutParams(0, 0);
                    // For a RelativeLayout root, the root's own params are changed too: they are
                    // centred horizontally and aligned to the same edge as the banner. When those
                    // params are not RelativeLayout params, the rules land on a throwaway object.
                    rootParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                    String position = config.optString(KEY_POSITION);
                    if (VALUE_TOP.equals(position)) {
                        rootParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else {
                        rootParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                }
            }
        }
        return layoutParams;
    }

    @Override
    public void load(Activity activity, final ViewGroup adRoot, String posId, JSONObject config, IHNAdListener listener) {
        // Only delegates; the banner request is made in show, not here.
        super.load(activity, adRoot, posId, config, listener);
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (bannerContainer != null) {
            // GONE rather than INVISIBLE, so a hidden banner takes no space; the loaded ad is
            // kept.
            bannerContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Runs after the base teardown; the holder view itself stays in the container.
        releaseBanner();
    }
}
