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
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.veldevio.ytr.xs.cl.ReportHolder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.json.JSONObject;

import java.util.List;

public class BannerAdapter extends com.hn.union.miad.BaseHNAdAdapter {

    public static final String KEY_POSITION = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    public static final String VALUE_TOP = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    public static final String VALUE_BOTTOM = com.veldevio.ytr.xs.cl.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{});

    private MMAdBanner adBanner;
    private MMBannerAd bannerAd;
    private FrameLayout bannerContainer;

    private void prepareBanner() {
        releaseBanner();
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(activity);
            container.addView(bannerContainer, createLayoutParams(container, config));
        }
        final IHNAdListener listener = adListener;
        final String adType = HNAdType.BANNER.getAdType();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity(activity);
        Ut.wLoad(activity, adType + "_load", scenario, adType, scenario, config);
        StateManager.getInstance().load(activity, adType + "_load", scenario, adType, scenario, config);
        adBanner = new MMAdBanner(activity, scenario);
        adBanner.onCreate();
        adBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    onBannerAdLoadError(new MMAdError(-1, "no banner"));
                    return;
                }
                bannerAd = ads.get(0);
                Ut.logD(logMessage + " onBannerAdLoaded");
                if (listener != null) {
                    listener.onAdReady();
                }
                Ut.wShow(activity, adType + "_show", scenario, adType, scenario, config);
                bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        Ut.logD(logMessage + " onAdShow");
                        ReportHolder.EventReporter.reportEvent(activity, adType + "_show", scenario);
                        Ut.vOnShow(scenario);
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
                        Ut.vOnClick(scenario);
                        Ut.wOnClick(adType, scenario, config);
                        StateManager.getInstance().onClick(adType, scenario, config);
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        Ut.logD(logMessage + " onAdDismissed");
                        Ut.vOnClose(scenario);
                        Ut.wOnClose(adType, scenario, config);
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                    }

                    @Override
                    public void onAdRenderFail(int errorCode, String errorMsg) {
                        Ut.logD(logMessage + " onAdRenderFail " + errorCode + " " + errorMsg);
                        Ut.vOnFail(scenario);
                        Ut.wOnFail(adType, scenario, config);
                        if (listener != null) {
                            listener.onAdFailed(new HNAdError(errorCode, errorMsg));
                        }
                    }
                });
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Ut.logD(logMessage + " onBannerAdLoadError " + error);
                Ut.wOnFail(adType, scenario, config);
                if (listener != null) {
                    listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
                }
            }
        });
    }

    private void releaseBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
    }

    @Override
    public void show(Activity activity, ViewGroup adRoot, String posId, JSONObject config, IHNAdListener listener) {
        super.show(activity, adRoot, posId, config, listener);
        prepareBanner();
    }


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
                    RelativeLayout.LayoutParams rootParam = (RelativeLayout.LayoutParams) adRoot.getLayoutParams();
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
        super.load(activity, adRoot, posId, config, listener);
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (bannerContainer != null) {
            bannerContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        releaseBanner();
    }
}
