/*
 * Runs once Entry finishes initialising the SDK. On success it reports the show attempt, creates
 * the MMAdSplash on the Splash and builds its config from the screen size. It then starts the
 * request with a SplashInteractionListener. On failure it only passes the message on to the host
 * listener. The activity, container and listener captured here are final and are read again by the
 * interaction listener after the request.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.veldevio.ytr.xs.cl.ByteStrings;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

class SplashLoadCallback implements Entry.SdkCallback {
	final Activity activity;
	final ViewGroup container;
	final IHNAdListener listener;
	final String placementId;
	final Splash splash;

	SplashLoadCallback(Splash splash, Activity activity, String placementId, ViewGroup container, IHNAdListener listener) {
		this.splash = splash;
		this.activity = activity;
		this.placementId = placementId;
		this.container = container;
		this.listener = listener;
	}

	@Override
	public void onSuccess() {
		Ut.logD(splash.logMessage + ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
		//va上报
		Ut.vShow(activity, ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), AdSource.Platform.platform.name(), placementId);
		//wa上报
		Ut.wShow(activity, ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), placementId, splash.config);

		// Stored on the Splash rather than in a local so the ad object stays reachable; onCreate
		// runs before load.
		splash.splashAd = new MMAdSplash(activity, placementId);
		splash.splashAd.onCreate();

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		MMAdConfig adConfig = new MMAdConfig();
		adConfig.setSplashActivity(activity);//开屏广告所在的Activity
		adConfig.supportDeeplink = true;// 是否支持deeplink
		adConfig.splashAdTimeOut = 6000;//开屏超时时间
		adConfig.setSplashContainer(container);//开屏广告的容器
		// Sizes follow the current orientation: a 1080 by 2340 portrait screen requests a 1080 by
		// 2340 image.
		adConfig.imageWidth = dm.widthPixels;// 单位为像素,开屏广告宽度等于屏幕宽度
		adConfig.imageHeight = dm.heightPixels;// 单位为像素,开屏广告高度等于屏幕高度


		//wa上报
		Ut.wLoad(activity, ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), placementId, splash.config);

		// Uses splash.placementId, which show set to the same adspot passed in here as
		// placementId.
		StateManager.getInstance().load(activity, ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), splash.placementId, splash.config);

		Ut.logD(splash.logMessage + ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
		// Called only after the config is filled; results arrive through the interaction listener,
		// not this callback.
		splash.splashAd.load(adConfig, new SplashInteractionListener(this));
	}

	@Override
	public void onFail(String error) {
		Ut.logD(splash.logMessage + ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
		//IHNAdListener回调
		if (listener != null) {
			// Only the message string is passed, so no SDK error code reaches the host here,
			// unlike the interaction listener's onError.
			listener.onAdFailed(new HNAdError(error));
		}
	}
}
