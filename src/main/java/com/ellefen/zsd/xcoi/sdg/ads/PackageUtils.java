/*
 * Tells whether the activity's current resource configuration is landscape; square or undefined
 * orientations count as not landscape.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.app.Activity;
import android.content.res.Configuration;

public class PackageUtils {
    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
