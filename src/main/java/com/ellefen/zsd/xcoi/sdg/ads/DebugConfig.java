/*
 * Holds a single compile-time false constant.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

public class DebugConfig {
    /**
     * As a constant it is inlined into every class that reads it, so changing it means recompiling
     * those classes.
     */
    public static final boolean DEBUG = false;
}
