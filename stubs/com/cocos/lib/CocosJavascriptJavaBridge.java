// Stand-in for the Cocos engine's script bridge: the script runtime isn't rebuilt, so the script is logged.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosBridge", "evalString " + script);
    }
}
