// Stand-in for the union ad SDK's ad types.
package com.hn.union.ad.sdk.api;

import java.util.Locale;

public enum HNAdType {
    SPLASH, BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED;

    public String getAdType() {
        return name().toLowerCase(Locale.ROOT);
    }
}
