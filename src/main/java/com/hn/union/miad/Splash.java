/*
 * Adapts a splash ad to the HN ad listener interface. load only reports readiness, and the real ad
 * request starts in show. show makes the activity full screen, empties the container and
 * initialises the SDK through Entry with a SplashLoadCallback, which builds the MMAdSplash into
 * splashAd. clearContainer is the shared teardown the callbacks call once the ad ends or fails.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.veldevio.ytr.xs.cl.ByteStrings;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.json.JSONObject;

public class Splash extends BaseHNAdAdapter {
	MMAdSplash splashAd;
	String placementId;

	@Override
	public boolean isReady() {
		// Readiness is not tracked here; the ad is fetched only when show runs.
		return true;
	}

	@Override
	public void load(Activity activity, ViewGroup container, String adspot, JSONObject config, IHNAdListener listener) {
		super.load(activity, container, adspot, config, listener);

		if (listener != null) {
			// Signals ready at once without requesting anything, so callers move straight on to
			// show.
			listener.onAdReady();
		}
	}

	@Override
	public void show(Activity activity, ViewGroup container, String adspot, JSONObject config, IHNAdListener listener) {
		super.show(activity, container, adspot, config, listener);

		fullActivity(activity);
		if (container != null) {
			container.removeAllViews();
		}

		// Set before Entry.init because both callbacks read splash.placementId for their reports.
		placementId = adspot;
		Entry.init(activity, new SplashLoadCallback(this, activity, adspot, container, listener));
	}

	static public void fullActivity(Activity activity) {
		if (activity == null) {
			return;
		}

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				// On Android 9 and later the window may draw into the display cutout on short
				// edges, instead of using the older title and status bar flags.
				lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
				activity.getWindow().setAttributes(lp);
			} else {
				try {
					// requestFeature throws once content has been set, so it has its own try and
					// the fullscreen flag below still applies.
					activity.getWindow().requestFeature(Window.FEATURE_NO_TITLE);// 去掉Activity上面的标题栏
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 去掉Activity上面的状态栏
			}

			// Applies on every version: content lays out behind the system bars and the navigation
			// bar is hidden.
			activity.getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	final void clearContainer(Activity activity, ViewGroup container) {
		if (activity == null) {
			Ut.logE(ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		// Posted to the UI thread because views may only be changed there, whatever thread the SDK
		// callback runs on.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (container != null) {
					container.removeAllViews();
				}
			}
		});
	}
}
