package com.ellefen.zsd.xcoi.sdg.ads;

public class AdShowTracker {
    // Time in ms of the last impression of an ad whose tracking is enabled.
    public static long lastShownAt;
}
