// Stand-in for the mediation SDK's loaders: a load posts its filled ad to the main looper.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MMAdLoader {
    protected final Context context;
    protected final String placementId;

    public MMAdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void onCreate() {
        Log.i("MMAd", getClass().getSimpleName() + " created for " + placementId);
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
