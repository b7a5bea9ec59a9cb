// Stand-in for the ad-state library: each event is logged; setIv keeps the view per scenario.
package com.gigabyte.game.hncexdadlibrary;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class StateManager {
    private static final String TAG = "StateManager";
    private static final StateManager INSTANCE = new StateManager();
    private final Map<String, ViewGroup> views = new HashMap<>();

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, String event, String label, String adType, String scenario, JSONObject config) {
        Log.i(TAG, "load " + adType + " " + scenario);
    }

    public void show(Activity activity, String event, String label, String adType, String scenario, JSONObject config) {
        Log.i(TAG, "show " + adType + " " + scenario);
    }

    public void onShow(String adType, String scenario, JSONObject config) {
        Log.i(TAG, "onShow " + adType + " " + scenario + " " + config);
    }

    public void onClick(String adType, String scenario, JSONObject config) {
        Log.i(TAG, "onClick " + adType + " " + scenario + " " + config);
    }

    public void setIv(String scenario, ViewGroup view) {
        views.put(scenario, view);
        Log.i(TAG, "setIv " + scenario);
    }
}
