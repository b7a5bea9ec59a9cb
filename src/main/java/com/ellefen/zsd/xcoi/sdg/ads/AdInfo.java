/*
 * An immutable description of one ad: seven values are set once by the constructor and read back
 * through plain getters. Nothing is checked, so any of the strings may be null.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

public class AdInfo {
    private final String id;
    private final String name;
    private final String type;
    private final String size;
    private final String token;
    private final String adUnitId;
    private final boolean trackingEnabled;

    /**
     * Arguments are positional and six of them are Strings, so swapping two, such as token and
     * adUnitId, still compiles and goes unnoticed.
     */
    public AdInfo(String id, String name, String type, String size, String token, String adUnitId, boolean trackingEnabled) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.size = size;
        this.token = token;
        this.adUnitId = adUnitId;
        this.trackingEnabled = trackingEnabled;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getToken() {
        return token;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }
}
