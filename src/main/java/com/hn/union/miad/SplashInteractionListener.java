/*
 * Turns MMAdSplash interaction events into reporting calls and IHNAdListener callbacks. It reads
 * placement, config, activity and log prefix through the SplashLoadCallback that created it. Each
 * event logs first, then reports through Ut, and for show and click also through ReportHolder and
 * StateManager. The host listener is called last. Error, dismiss and skip also empty the container
 * before the listener hears of it, so the host gets the view back cleared.
 */
package com.hn.union.miad;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.veldevio.ytr.xs.cl.ByteStrings;
import com.veldevio.ytr.xs.cl.ReportHolder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

class SplashInteractionListener implements MMAdSplash.SplashAdInteractionListener {
	/**
	 * Holds all state this listener needs; the Splash it references carries the placementId that
	 * show set.
	 */
	final SplashLoadCallback loadCallback;

	SplashInteractionListener(SplashLoadCallback loadCallback) {
		this.loadCallback = loadCallback;
	}

	@Override
	public void onError(MMAdError error) {
		Ut.logD(loadCallback.splash.logMessage + ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}) + error);
		//wa上报
		Ut.wOnFail(HNAdType.SPLASH.getAdType(), loadCallback.splash.placementId, loadCallback.splash.config);

		//清理开屏的容器
		loadCallback.splash.clearContainer(loadCallback.activity, loadCallback.container);

		//IHNAdListener回调
		if (loadCallback.listener != null) {
			// Keeps the SDK error code and its string form, so the host sees the same code the SDK
			// reported.
			loadCallback.listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
		}
	}

	@Override
	public void onAdDismissed() {
		Ut.logD(loadCallback.splash.logMessage + ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
		//IVA回调
		Ut.vOnClose(loadCallback.splash.placementId);
		//wa上报
		Ut.wOnClose(HNAdType.SPLASH.getAdType(), loadCallback.splash.placementId, loadCallback.splash.config);

		//清理开屏的容器
		loadCallback.splash.clearContainer(loadCallback.activity, loadCallback.container);

		//IHNAdListener回调
		if (loadCallback.listener != null) {
			loadCallback.listener.onAdDismissed();
		}
	}

	@Override
	public void onAdShow() {
		Ut.logD(loadCallback.splash.logMessage + ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
		//va上报
		ReportHolder.EventReporter.reportEvent(loadCallback.splash.activity, ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), loadCallback.splash.placementId);
		//IVA回调
		Ut.vOnShow(loadCallback.splash.placementId);
		//wa上报
		Ut.wOnShow(HNAdType.SPLASH.getAdType(), loadCallback.splash.placementId, loadCallback.splash.config);

		// Show and click are the only events forwarded to StateManager; close and error are not.
		StateManager.getInstance().onShow(HNAdType.SPLASH.getAdType(), loadCallback.splash.placementId, loadCallback.splash.config);

		//IHNAdListener回调
		if (loadCallback.listener != null) {
			loadCallback.listener.onAdShow();
		}
	}

	@Override
	public void onAdClicked() {
		Ut.logD(loadCallback.splash.logMessage + ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
		//va上报
		ReportHolder.EventReporter.reportEvent(loadCallback.splash.activity, ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}), loadCallback.splash.placementId);
		//IVA回调
		Ut.vOnClick(loadCallback.splash.placementId);
		//wa上报
		Ut.wOnClick(HNAdType.SPLASH.getAdType(), loadCallback.splash.placementId, loadCallback.splash.config);

		StateManager.getInstance().onClick(HNAdType.SPLASH.getAdType(), loadCallback.splash.placementId, loadCallback.splash.config);

		//IHNAdListener回调
		if (loadCallback.listener != null) {
			loadCallback.listener.onAdClick();
		}
	}

	@Override
	public void onAdSkip() {
		Ut.logD(loadCallback.splash.logMessage + ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}));
		//IVA回调
		Ut.vOnClose(loadCallback.splash.placementId);
		//wa上报
		Ut.wOnClose(HNAdType.SPLASH.getAdType(), loadCallback.splash.placementId, loadCallback.splash.config);

		//清理开屏的容器
		loadCallback.splash.clearContainer(loadCallback.activity, loadCallback.container);

		//IHNAdListener回调
		if (loadCallback.listener != null) {
			// A skip reaches the host as onAdDismissed, the same as a normal dismissal, so callers
			// handle one end-of-ad path.
			loadCallback.listener.onAdDismissed();
		}
	}
}
