// Stand-in for the mediation SDK's banner loader.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader {
    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);
        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always succeeds here, unlike the real SDK, whose load can report an error.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        post(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config))));
    }
}
