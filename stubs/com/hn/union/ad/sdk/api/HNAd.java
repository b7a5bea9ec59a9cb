// Stand-in for the union ad SDK's ad object. It does the host's part: it creates the project's platform
// adapter for the ad type and calls it with one container laid over the activity. Reward and full-screen
// videos have no adapter here, so it plays a plain ad itself.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.miad.BannerAdapter;
import com.hn.union.miad.Feed;
import com.hn.union.miad.Interstitial;
import com.hn.union.miad.Splash;

import org.json.JSONObject;

import java.util.function.Consumer;

public class HNAd {
    private final Activity activity;
    private final IHNAdListener listener;
    private final HNAdType type;
    private final IHNAd adapter;
    private final FrameLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
        switch (type) {
            case SPLASH: adapter = new Splash(); break;
            case BANNER: adapter = new BannerAdapter(); break;
            case INTERSTITIAL: adapter = new Interstitial(); break;
            case FEED: adapter = new Feed(); break;
            default: adapter = null;
        }
        container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadAd(String id) {
        if (adapter != null) {
            adapter.load(activity, container, id, new JSONObject(), listener);
            return;
        }
        handler.post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public void showAd(String id) {
        if (adapter != null) {
            adapter.show(activity, container, id, new JSONObject(), listener);
            return;
        }
        handler.post(() -> {
            if (!ready) {
                listener.onAdFailed(new HNAdError(type.getAdType() + " is not ready"));
                return;
            }
            listener.onAdShow();
            if (type == HNAdType.REWARDVIDEO) {
                listener.onAdReward();
            }
            ready = false;
            listener.onAdDismissed();
        });
    }

    public boolean isReady() {
        return adapter != null ? adapter.isReady() : ready;
    }

    public void setVisibility(boolean visible) {
        if (adapter != null) {
            adapter.setVisibility(visible);
        }
    }

    private void lifecycle(String name, Consumer<IHNAd> call) {
        Log.i("HNAd", type.getAdType() + " " + name);
        if (adapter != null) {
            call.accept(adapter);
        }
    }

    public void onResume() { lifecycle("onResume", a -> a.onResume(activity)); }
    public void onPause() { lifecycle("onPause", a -> a.onPause(activity)); }
    public void onDestroy() { lifecycle("onDestroy", a -> a.onDestroy(activity)); }
    public void onNewIntent(Intent intent) { lifecycle("onNewIntent", a -> a.onNewIntent(activity, intent)); }
    public void onRestart() { lifecycle("onRestart", a -> a.onRestart(activity)); }
    public void onStart() { lifecycle("onStart", a -> a.onStart(activity)); }
    public void onStop() { lifecycle("onStop", a -> a.onStop(activity)); }
    public void onConfigurationChanged(Configuration newConfig) { lifecycle("onConfigurationChanged", a -> a.onConfigurationChanged(activity, newConfig)); }
    public void onSaveInstanceState(Bundle outState) { lifecycle("onSaveInstanceState", a -> a.onSaveInstanceState(activity, outState)); }
}
