// Stand-in for the mediation SDK's splash: shown at once in its container with a "Skip" button,
// dismissed by itself after 5 s.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdSplash extends MMAdLoader {
    public interface SplashAdInteractionListener {
        void onAdShow();
        void onAdSkip();
        void onAdDismissed();
        void onError(MMAdError error);
        void onAdClicked();
    }

    private static final long SHOW_MILLIS = 5000L;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MMAdSplash(Context context, String placementId) {
        super(context, placementId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        final AdPlaceholder[] view = new AdPlaceholder[1];
        final Runnable dismiss = () -> {
            view[0].remove();
            listener.onAdDismissed();
        };
        view[0] = new AdPlaceholder(context, "Skip", v -> listener.onAdClicked(), v -> {
            handler.removeCallbacks(dismiss);
            view[0].remove();
            listener.onAdSkip();
        });
        view[0].attach(config.getContainer(), (Activity) context);
        listener.onAdShow();
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }
}
