// Stand-in for the mediation SDK's template (feed) ad: a placeholder in the config's template container.
package com.xiaomi.ad.mediation.template;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdLoaded();
        void onAdShow();
        void onAdRenderFailed();
        void onAdDismissed();
        void onAdClicked();
        void onError(MMAdError error);
    }

    private final Context context;
    private final MMAdConfig config;
    private AdPlaceholder view;

    MMTemplateAd(Context context, MMAdConfig config) {
        this.context = context;
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        destroy();
        view = new AdPlaceholder(context, "Close", v -> listener.onAdClicked(), v -> {
            destroy();
            listener.onAdDismissed();
        });
        view.attach(config.getContainer(), (Activity) context);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            view.remove();
        }
    }
}
