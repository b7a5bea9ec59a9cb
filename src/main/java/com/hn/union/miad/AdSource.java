/*
 * Holds a Platform enum with a single constant, platform, and nothing else.
 */
package com.hn.union.miad;

public class AdSource {
    public enum Platform {
        platform
    }
}
