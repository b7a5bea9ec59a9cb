// Stand-in for the mediation SDK's template (feed) loader.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdLoader {
    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);
        void onTemplateAdLoaded(List<MMTemplateAd> ads);
    }

    public MMAdTemplate(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always succeeds here, unlike the real SDK, whose load can report an error.
     */
    public void load(MMAdConfig config, TemplateAdListener listener) {
        post(() -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(context, config))));
    }
}
