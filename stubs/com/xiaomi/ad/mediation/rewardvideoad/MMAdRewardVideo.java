// Stand-in for the mediation SDK's reward video loader.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always succeeds here, unlike the real SDK, whose load can report an error.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        post(() -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config)));
    }
}
