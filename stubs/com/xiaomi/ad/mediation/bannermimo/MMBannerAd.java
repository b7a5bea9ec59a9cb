// Stand-in for the mediation SDK's banner: a placeholder in the config's banner container.
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();
        void onAdRenderFail(int errorCode, String errorMsg);
        void onAdDismissed();
        void onAdClicked();
    }

    private final MMAdConfig config;
    private AdPlaceholder view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        view = new AdPlaceholder(config.getActivity(), "Close", v -> listener.onAdClicked(), v -> {
            destroy();
            listener.onAdDismissed();
        });
        view.attach(config.getContainer(), config.getActivity());
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            view.remove();
        }
    }
}
