/*
 * A singleton that hands ad events to StateManager's shared instance: impressions go to onShow,
 * events to onClick, each with the ad type, unit id and JSON unchanged.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import com.gigabyte.game.hncexdadlibrary.StateManager;

import org.json.JSONObject;

public class EventFacade {
    private static final EventFacade INSTANCE = new EventFacade();

    public static EventFacade getInstance() {
        return INSTANCE;
    }

    public void forwardImpression(String adType, String adUnitId, JSONObject json) {
        StateManager.getInstance().onShow(adType, adUnitId, json);
    }

    /**
     * Every event forwarded here reaches onClick, whatever kind of event it is.
     */
    public void forwardEvent(String adType, String adUnitId, JSONObject json) {
        StateManager.getInstance().onClick(adType, adUnitId, json);
    }
}
