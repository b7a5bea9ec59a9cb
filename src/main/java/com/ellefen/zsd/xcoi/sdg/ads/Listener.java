package com.ellefen.zsd.xcoi.sdg.ads;

public interface Listener {
    // A reward video was watched to its reward.
    void onAdReward();
}
