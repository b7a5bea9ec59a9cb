// Stand-in for the union ad SDK's adapter interface, which the platform adapters implement.
package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IHNAd {
    void entryAdScenario(String adScenario);
    boolean isReady();
    void load(Activity activity, ViewGroup container, String adScenario, JSONObject adSdkConfig, IHNAdListener adListener);
    void show(Activity activity, ViewGroup container, String adScenario, JSONObject adSdkConfig, IHNAdListener adListener);
    void setVisibility(boolean isVisible);
    void onConfigurationChanged(Activity activity, Configuration newConfig);
    void onDestroy(Activity activity);
    void onNewIntent(Activity activity, Intent intent);
    void onPause(Activity activity);
    void onRestart(Activity activity);
    void onResume(Activity activity);
    void onSaveInstanceState(Activity activity, Bundle outState);
    void onStart(Activity activity);
    void onStop(Activity activity);
}
