// Stand-in for the union sign-in SDK: it starts the ad platform, signs in through a plain dialog,
// asks before quitting, and logs the other lifecycle calls.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;
import com.hn.union.miad.Entry;

public class HNCUnionSDK {
    private static final String TAG = "HNCUnionSDK";

    public static void onMainActivityCreate(Activity activity) {
        Entry.init(activity, new Entry.SdkCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "ad platform initialised");
            }

            @Override
            public void onFail(String error) {
                Log.i(TAG, "ad platform failed: " + error);
            }
        });
    }

    public static void login(Activity activity, final IHNELoginResultListener listener) {
        final EditText name = new EditText(activity);
        name.setHint("User name");
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("Sign in", (dialog, which) -> {
                    String user = name.getText().toString().trim();
                    if (TextUtils.isEmpty(user)) {
                        listener.onFailure("empty user name");
                    } else {
                        listener.onSuccess(new UserInfo(user, user));
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> listener.onFailure("cancelled"))
                .show();
    }

    public static void quit(Activity activity, final IHNQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }

    private static void log(String name) {
        Log.i(TAG, name);
    }

    public static void onResume(Activity activity) { log("onResume"); }
    public static void onPause(Activity activity) { log("onPause"); }
    public static void onDestroy(Activity activity) { log("onDestroy"); }
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { log("onActivityResult"); }
    public static void onNewIntent(Activity activity, Intent intent) { log("onNewIntent"); }
    public static void onRestart(Activity activity) { log("onRestart"); }
    public static void onStop(Activity activity) { log("onStop"); }
    public static void onStart(Activity activity) { log("onStart"); }
    public static void onConfigurationChanged(Activity activity, Configuration newConfig) { log("onConfigurationChanged"); }
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { log("onRequestPermissionsResult"); }
}
