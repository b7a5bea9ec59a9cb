// Stand-in for the mediation SDK's interstitial: a placeholder over the activity.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);
        void onAdClicked(MMFullScreenInterstitialAd ad);
        void onAdClosed(MMFullScreenInterstitialAd ad);
        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg);
    }

    private final MMAdConfig config;
    private FullScreenInterstitialAdInteractionListener listener;
    private AdPlaceholder view;

    MMFullScreenInterstitialAd(MMAdConfig config) {
        this.config = config;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        view = new AdPlaceholder(activity, "Close", v -> listener.onAdClicked(this), v -> {
            onDestroy();
            listener.onAdClosed(this);
        });
        view.attach(config.getContainer(), activity);
        listener.onAdShown(this);
    }

    public void onDestroy() {
        if (view != null) {
            view.remove();
        }
    }
}
