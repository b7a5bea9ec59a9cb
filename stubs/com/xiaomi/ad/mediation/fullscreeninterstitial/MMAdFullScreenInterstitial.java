// Stand-in for the mediation SDK's interstitial and full-screen video loader.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    public MMAdFullScreenInterstitial(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always succeeds here, unlike the real SDK, whose load can report an error.
     */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        post(() -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(config)));
    }
}
