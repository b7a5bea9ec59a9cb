/*
 * Loads ads of several kinds through the mediation SDK and shows each one as soon as it arrives:
 * splash, reward video, banner, full-screen interstitial and template. It also lays out the views
 * those ads render into. Each non-empty handler method builds an MMAdConfig, creates a loader,
 * calls its onCreate and then load with a listener. That listener stores the returned ad in a
 * field, attaches interaction callbacks and shows it; most handlers first destroy the previous ad
 * of their kind. Show callbacks report impressions to EventFacade with an HNAdType, the ad unit id
 * and the AdInfo as JSON, and click callbacks report events the same way. Show callbacks also
 * stamp AdShowTracker.lastShownAt when the AdInfo has tracking enabled. All ad containers are
 * children of one RelativeLayout overlay, rootLayout, which ensureRootLayout must prepare before
 * any ensure...Container call attaches a container to it.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.api.HNAdType;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Single shared implementation of ActivityAdHandler whose fields are all public, so each new
 * request of one kind replaces the loader and ad stored by the previous request of that kind.
 */
public class MediationAdManager implements ActivityAdHandler {
    /**
     * Public constants, each produced by StringDecoder.decode once while the class is initialised.
     */
    public static final String FIRST_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOURTH_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FIFTH_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SIXTH_DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created eagerly at class initialisation; getInstance only builds a new manager if this
     * public field has been set to null.
     */
    public static ActivityAdHandler instance = new MediationAdManager();
    /**
     * Loader created by the latest refreshAd call. loadedBanner holds the first ad its listener
     * received, which refreshAd and the click runnable destroy and null.
     */
    public MMAdBanner bannerAdLoader;
    public MMBannerAd loadedBanner;
    /**
     * Banner container built by ensureTopLeftContainer as a child of rootLayout and emptied when a
     * banner is clicked.
     */
    public FrameLayout topLeftContainer;
    /**
     * Overlay parent for every ad container, rebuilt whenever it belongs to an activity other than
     * the one passed in; see ensureRootLayout.
     */
    public ViewGroup rootLayout;
    /**
     * Loader and loaded ad used by hideAd; this ad is released with onDestroy rather than destroy.
     */
    public MMAdFullScreenInterstitial interstitialAd;
    public MMFullScreenInterstitialAd loadedInterstitial;
    /**
     * Loader and loaded ad used by preloadAd; the loaded ad is destroyed at the start of the next
     * preloadAd.
     */
    public MMAdRewardVideo rewardVideoAd;
    public MMRewardVideoAd loadedRewardVideo;
    /**
     * Splash loader from the latest loadAd call; an earlier splash is not released before it is
     * replaced.
     */
    public MMAdSplash splashAd;
    /**
     * Bound to the main looper, so runnables posted from SDK click callbacks run on the UI thread,
     * where Android allows the view hierarchy to be changed.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Loads a splash ad sized to the whole display and shows it in fullScreenContainer. The
     * overlay is prepared for paramActivity, while the splash activity, container and loader all
     * use AdManager.getCurrentActivity(). Nothing is destroyed beforehand, and paramListener is
     * never called.
     */
    @Override
    public void loadAd(Activity paramActivity, AdInfo paramAdInfo, Listener paramListener) {
        // Must run before ensureFullScreenContainer, which adds its container under rootLayout.
        // With rootLayout still null that addView throws, the exception is logged and the
        // container comes back detached.
        ensureRootLayout(paramActivity);
        DisplayMetrics localDisplayMetrics = paramActivity.getResources().getDisplayMetrics();
        MMAdConfig localMMAdConfig = new MMAdConfig();
        localMMAdConfig.supportDeeplink = true;
        // Image size equals the display in pixels; a 1080 by 2400 screen requests a 1080 by 2400
        // splash.
        localMMAdConfig.imageWidth = localDisplayMetrics.widthPixels;
        localMMAdConfig.imageHeight = localDisplayMetrics.heightPixels;
        // The splash timeout value is handed to the SDK unchanged.
        localMMAdConfig.splashAdTimeOut = 6000;
        localMMAdConfig.setSplashActivity(AdManager.getCurrentActivity());
        localMMAdConfig.setSplashContainer(ensureFullScreenContainer(AdManager.getCurrentActivity()));
        splashAd = new MMAdSplash(AdManager.getCurrentActivity(), paramAdInfo.getAdUnitId());
        // As in every handler here, onCreate is called on the new loader before load.
        splashAd.onCreate();
        // The splash listener receives show, skip, dismiss, error and click events; only show and
        // click report to EventFacade.
        splashAd.load(localMMAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Impression is reported under the SPLASH type with the ad unit id and the AdInfo
                // serialised by JsonMapper.
                EventFacade.getInstance().forwardImpression(HNAdType.SPLASH.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                // The shared show timestamp is updated only for ad infos with tracking enabled;
                // the reward, interstitial, full-video and template paths do the same in their
                // show callbacks.
                if (paramAdInfo.isTrackingEnabled()) {
                    AdShowTracker.lastShownAt = System.currentTimeMillis();
                }
            }

            @Override
            public void onAdSkip() {
                // Skip and dismiss only log. The container is not cleared here; the next
                // ensureFullScreenContainer call empties it when it reuses it.
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

            }

            @Override
            public void onAdDismissed() {
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            @Override
            public void onError(MMAdError mmAdError) {
                // The SDK error is appended after the formatted message, so it is logged even if
                // the pattern has no slot for it.
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);

            }

            @Override
            public void onAdClicked() {
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Clicks go through forwardEvent, while impressions go through forwardImpression.
                EventFacade.getInstance().forwardEvent(HNAdType.SPLASH.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
            }
        });
    }

    /**
     * Empty override: calling it leaves every loaded ad, loader and container untouched.
     */
    @Override
    public void releaseAd(Activity paramActivity, AdInfo paramAdInfo, Listener paramListener) {
    }

    /**
     * Loads a reward video and shows it as soon as it arrives; paramListener is used only to pass
     * on the reward. The previous reward ad is destroyed and nulled first, so loadedRewardVideo
     * refers to at most the latest one.
     */
    @Override
    public void preloadAd(Activity paramActivity, AdInfo paramAdInfo, Listener paramListener) {
        if (loadedRewardVideo != null) {
            loadedRewardVideo.destroy();
            loadedRewardVideo = null;
        }

        // 创建广告请求参数 MMAdConfig
        MMAdConfig localMMAdConfig = new MMAdConfig();
        // Image and view sizes are a fixed portrait 1080 by 1920 whatever the display, and a
        // reward count of 5 is handed to the SDK.
        localMMAdConfig.supportDeeplink = true;
        // 传入广告高度
        localMMAdConfig.imageHeight = 1920;
        // 传入广告宽度
        localMMAdConfig.imageWidth = 1080;
        localMMAdConfig.viewWidth = 1080;
        localMMAdConfig.viewHeight = 1920;
        localMMAdConfig.rewardCount = 5;
        // The reward video is bound to paramActivity, whereas the splash, banner and full-screen
        // paths use AdManager.getCurrentActivity().
        localMMAdConfig.setRewardVideoActivity(paramActivity);
        // 传入广告id，创建广告类型对象
        rewardVideoAd = new MMAdRewardVideo(paramActivity, paramAdInfo.getAdUnitId());
        rewardVideoAd.onCreate();
        // 创建广告对象回调
        MMAdRewardVideo.RewardVideoAdListener mLoadListener = new MMAdRewardVideo.RewardVideoAdListener() {
            // The callback parameter rewardVideoAd shadows the loader field of the same name, so
            // the null check and the assignment below use the loaded ad, not the loader.
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                //拿到广告bean
                if (rewardVideoAd != null) {
                    loadedRewardVideo = rewardVideoAd;
                } else {
                    // A null result only logs and leaves loadedRewardVideo as it was, normally
                    // null after the destroy above, so the block below then shows nothing.
                    Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                // The interaction listener is attached before showAd, so its show, reward and
                // close callbacks are in place when playback starts.
                if (loadedRewardVideo != null) {
                    loadedRewardVideo.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Impression reported under the REWARDVIDEO type.
                            EventFacade.getInstance().forwardImpression(HNAdType.REWARDVIDEO.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                            if (paramAdInfo.isTrackingEnabled()) {
                                AdShowTracker.lastShownAt = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward mmAdReward) {
                            // The only place paramListener is used: when the SDK grants the reward
                            // and a listener was supplied, its onAdReward is invoked; a null
                            // listener just skips it.
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            if (paramListener != null) {
                                paramListener.onAdReward();
                            }
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError mmAdError) {
                            // Playback errors only log; the ad stays in loadedRewardVideo until
                            // the next preloadAd destroys it.
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                            // Closing only logs; the ad is released at the start of the next
                            // preloadAd call.
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            EventFacade.getInstance().forwardEvent(HNAdType.REWARDVIDEO.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                        }
                    });
                    // Shown at once into paramActivity.
                    loadedRewardVideo.showAd(paramActivity);
                }

            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                // Load failure is logged with the SDK error; paramListener is not notified.
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }
        };
        // 开始拉广告请求
        rewardVideoAd.load(localMMAdConfig, mLoadListener);
    }

    /**
     * Loads a banner into the top-left container and shows it at once. The previous banner is
     * destroyed first. When the new banner is clicked, it is destroyed and its container emptied
     * on the main thread.
     */
    @Override
    public void refreshAd(Activity paramActivity, AdInfo paramAdInfo, Listener paramListener) {
        // rootLayout has to exist before ensureTopLeftContainer attaches the banner container
        // below.
        ensureRootLayout(paramActivity);
        if (loadedBanner != null) {
            loadedBanner.destroy();
            loadedBanner = null;
        }
        MMAdConfig localMMAdConfig = new MMAdConfig();
        localMMAdConfig.supportDeeplink = true;
        // Image 640 by 320 and view 600 by 90 are fixed request sizes; the on-screen area comes
        // from the layout params set in ensureTopLeftContainer.
        localMMAdConfig.imageWidth = 640;
        localMMAdConfig.imageHeight = 320;
        localMMAdConfig.viewWidth = 600;
        localMMAdConfig.viewHeight = 90;
        localMMAdConfig.setBannerContainer(ensureTopLeftContainer(AdManager.getCurrentActivity()));
        localMMAdConfig.setBannerActivity(AdManager.getCurrentActivity());
        bannerAdLoader = new MMAdBanner(AdManager.getCurrentActivity(), paramAdInfo.getAdUnitId());
        bannerAdLoader.onCreate();
        MMAdBanner.BannerAdListener mLoadListener = new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> bannerAds) {
                // Only the first banner in the list is used. A null or empty list leaves
                // loadedBanner as refreshAd left it, null unless another load filled it meanwhile,
                // so nothing is shown.
                if (bannerAds != null && bannerAds.size() > 0) {
                    loadedBanner = bannerAds.get(0);
                } else {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramAdInfo.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loadedBanner != null) {
                    // Unlike the other kinds, the banner stamps its show time before show is
                    // requested, not inside onAdShow.
                    if (paramAdInfo.isTrackingEnabled()) {
                        AdShowTracker.lastShownAt = System.currentTimeMillis();
                    }
                    loadedBanner.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdShow() {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Impression reported under the BANNER type.
                            EventFacade.getInstance().forwardImpression(HNAdType.BANNER.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));

                        }

                        @Override
                        public void onAdRenderFail(int errorCode, String errorMsg) {
                            // Render failure logs the ad unit id with the error code and message,
                            // separated by decoded text.
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdClicked() {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            EventFacade.getInstance().forwardEvent(HNAdType.BANNER.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                            // Teardown removes views, so it is posted to the main handler. The
                            // null checks are repeated inside because the fields can change before
                            // the runnable runs.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadedBanner != null) {
                                        loadedBanner.destroy();
                                        loadedBanner = null;
                                    }
                                    if (topLeftContainer != null) {
                                        // Emptying the container removes the banner's views even
                                        // if destroy left them attached.
                                        topLeftContainer.removeAllViews();
                                    }
                                }
                            });

                        }
                    });

                }

            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // Load failure only logs; loadedBanner stays null from the destroy above.
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }
        };
        // Every outcome of the request is handled in the listener built above.
        bannerAdLoader.load(localMMAdConfig, mLoadListener);

    }

    /**
     * Loads a full-screen interstitial and shows it when it arrives, reporting under the
     * INTERSTITIAL type. Apart from its fields and that type, this is the same flow as showAd2.
     */
    @Override
    public void hideAd(Activity paramActivity, AdInfo paramAdInfo, Listener paramListener) {
        if (loadedInterstitial != null) {
            loadedInterstitial.onDestroy();
            loadedInterstitial = null;
        }
        // Fixed 1080 by 1920 image and view sizes, independent of the display.
        MMAdConfig localMMAdConfig = new MMAdConfig();
        localMMAdConfig.supportDeeplink = true;
        localMMAdConfig.imageWidth = 1080;
        localMMAdConfig.imageHeight = 1920;
        localMMAdConfig.viewWidth = 1080;
        localMMAdConfig.viewHeight = 1920;
        // 传入插屏是横屏还是竖屏。
        localMMAdConfig.interstitialOrientation = PackageUtils.isLandscape(paramActivity) ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;

        // The SDK activity comes from AdManager.getCurrentActivity(), while the orientation above
        // was read from paramActivity.
        localMMAdConfig.setInsertActivity(AdManager.getCurrentActivity());
        // 传入插屏广告id
        interstitialAd = new MMAdFullScreenInterstitial(AdManager.getCurrentActivity(), paramAdInfo.getAdUnitId());
        interstitialAd.onCreate();
        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mLoadListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            // The parameter interstitialAd shadows the loader field, so this checks and stores the
            // loaded ad rather than the loader.
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                if (interstitialAd != null) {
                    loadedInterstitial = interstitialAd;
                } else {
                    // A null result only logs, and nothing is shown because loadedInterstitial was
                    // nulled above.
                    Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                if (loadedInterstitial != null) {
                    loadedInterstitial.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Impression reported under the INTERSTITIAL type, with the show time
                            // stamped when tracking is enabled.
                            EventFacade.getInstance().forwardImpression(HNAdType.INTERSTITIAL.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                            if (paramAdInfo.isTrackingEnabled()) {
                                AdShowTracker.lastShownAt = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd interstitialAd, int errorCode, String errorMsg) {
                            // Render failure appends the error code and message, each preceded by
                            // decoded text.
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);

                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd interstitialAd) {
                            // Closing only logs; the ad is kept until the next hideAd releases it
                            // with onDestroy.
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            EventFacade.getInstance().forwardEvent(HNAdType.INTERSTITIAL.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                        }


                    });
                    // Shown on whichever activity AdManager reports as current at load time, not
                    // necessarily paramActivity.
                    loadedInterstitial.showAd(AdManager.getCurrentActivity());
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }
        };
        // The request starts here; success and failure are both handled in the listener.
        interstitialAd.load(localMMAdConfig, mLoadListener);
    }

    /**
     * Same flow as hideAd but stored in fullVideoAd and loadedFullVideo, so it keeps a full-screen
     * ad separate from the interstitial one, and reported under the FULLVIDEO type.
     */
    @Override
    public void showAd2(Activity paramActivity, AdInfo paramAdInfo, Listener paramListener) {
        // The previous full-video ad is released with onDestroy and nulled, so a failed load
        // afterwards shows nothing.
        if (loadedFullVideo != null) {
            loadedFullVideo.onDestroy();
            loadedFullVideo = null;
        }
        MMAdConfig localMMAdConfig = new MMAdConfig();
        localMMAdConfig.supportDeeplink = true;
        localMMAdConfig.imageWidth = 1080;
        localMMAdConfig.imageHeight = 1920;
        localMMAdConfig.viewWidth = 1080;
        localMMAdConfig.viewHeight = 1920;
        // 传入插屏是横屏还是竖屏。
        localMMAdConfig.interstitialOrientation = PackageUtils.isLandscape(paramActivity) ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;

        localMMAdConfig.setInsertActivity(AdManager.getCurrentActivity());
        // 传入插屏广告id
        fullVideoAd = new MMAdFullScreenInterstitial(AdManager.getCurrentActivity(), paramAdInfo.getAdUnitId());
        fullVideoAd.onCreate();
        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mLoadListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            // The parameter name shadows the interstitialAd field here as well; the result is
            // stored in loadedFullVideo.
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                if (interstitialAd != null) {
                    loadedFullVideo = interstitialAd;
                } else {
                    Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                if (loadedFullVideo != null) {
                    loadedFullVideo.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Impression reported under the FULLVIDEO type.
                            EventFacade.getInstance().forwardImpression(HNAdType.FULLVIDEO.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                            if (paramAdInfo.isTrackingEnabled()) {
                                AdShowTracker.lastShownAt = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd interstitialAd, int errorCode, String errorMsg) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);

                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd interstitialAd) {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            EventFacade.getInstance().forwardEvent(HNAdType.FULLVIDEO.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                        }


                    });
                    // Shown on the current activity from AdManager.
                    loadedFullVideo.showAd(AdManager.getCurrentActivity());
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

        };
        fullVideoAd.load(localMMAdConfig, mLoadListener);
    }

    /**
     * Loads a template ad into the top-right template container and shows it on load. On click it
     * is destroyed and the container emptied, as the banner is.
     */
    @Override
    public void dismissAd(Activity paramActivity, AdInfo paramAdInfo, Listener paramListener) {
        ensureRootLayout(paramActivity);
        if (loadedTemplate != null) {
            loadedTemplate.destroy();
            loadedTemplate = null;
        }
        MMAdConfig localMMAdConfig = new MMAdConfig();
        // Only image size and container are set; unlike the other kinds, deeplink support is not
        // requested.
        localMMAdConfig.imageHeight = 1920;
        localMMAdConfig.imageWidth = 1080;
        // The container and the loader below both use paramActivity, so rootLayout, prepared for
        // the same activity, is its parent.
        localMMAdConfig.setTemplateContainer(ensureTemplateContainer(paramActivity));
        // 广告请求的参数，传入模板广告id
        templateAdLoader = new MMAdTemplate(paramActivity, paramAdInfo.getAdUnitId());
        templateAdLoader.onCreate();
        MMAdTemplate.TemplateAdListener mLoadListener = new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> feedAds) {
                // Only the first template ad of the list is used.
                if (feedAds != null && feedAds.size() > 0) {
                    loadedTemplate = feedAds.get(0);
                } else {
                    // This log carries no ad unit id, unlike the others.
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (loadedTemplate != null) {
                    // The interaction listener's onAdLoaded only logs; the impression is reported
                    // from onAdShow.
                    loadedTemplate.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdLoaded() {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdShow() {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Impression reported under the FEED type.
                            EventFacade.getInstance().forwardImpression(HNAdType.FEED.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                            if (paramAdInfo.isTrackingEnabled()) {
                                AdShowTracker.lastShownAt = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdRenderFailed() {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));

                        }

                        @Override
                        public void onAdClicked() {
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            EventFacade.getInstance().forwardEvent(HNAdType.FEED.getAdType(), paramAdInfo.getAdUnitId(), JsonMapper.toJson(paramAdInfo));
                            // The same main-thread teardown as the banner click, applied to
                            // loadedTemplate and templateContainer.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadedTemplate != null) {
                                        loadedTemplate.destroy();
                                        loadedTemplate = null;
                                    }
                                    if (templateContainer != null) {
                                        templateContainer.removeAllViews();
                                    }
                                }
                            });

                        }

                        @Override
                        public void onError(MMAdError mmAdError) {
                            // Render-stage errors only log, and the ad stays in loadedTemplate
                            // until the next dismissAd or a click.
                            Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{})) + mmAdError);
                        }
                    });
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                // mmAdError is joined to the second format argument rather than after the
                // formatted text, so it appears wherever that argument sits in the pattern.
                Logger.log(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), paramAdInfo.getAdUnitId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + mmAdError));
            }
        };
        templateAdLoader.load(localMMAdConfig, mLoadListener);
    }

    /**
     * Makes rootLayout a full-size RelativeLayout that belongs to paramActivity and is attached to
     * its window. A layout made for another activity, detected by comparing contexts by reference,
     * is replaced. A layout not found in the window's view tree is detached from any old parent
     * and added with addContentView, which layers it over the activity's existing content. Any
     * exception is printed and logged, leaving rootLayout in whatever state it reached.
     */
    public final void ensureRootLayout(Activity paramActivity) {
        try {
            if (rootLayout == null || rootLayout.getContext() != paramActivity) {
                rootLayout = new RelativeLayout(paramActivity);
                rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (DebugConfig.DEBUG) {
                    // Debug builds tint the overlay. Color.parseColor throws
                    // IllegalArgumentException on text it cannot parse, and the catch below logs
                    // that.
                    rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Checked on every call, so a layout that has dropped out of the window, for example
            // after the content view was replaced, is added again.
            if (!isViewInWindow(paramActivity, rootLayout)) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A view can have only one parent, and addContentView throws IllegalStateException
                // if the layout is still attached elsewhere.
                if (rootLayout.getParent() != null) {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
                }
                RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                paramActivity.addContentView(this.rootLayout, localLayoutParams1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.getMessage());
        }
    }
    /**
     * Splash container, kept as a child of rootLayout by ensureFullScreenContainer.
     */
    public FrameLayout fullScreenContainer;
    /**
     * Returns an empty FrameLayout for paramActivity that fills rootLayout. A container made for
     * another activity is replaced; one for the same activity is emptied and reused. If it already
     * sits directly in rootLayout it is returned as is, otherwise it is moved there.
     */
    public final ViewGroup ensureFullScreenContainer(Activity paramActivity) {
        try {
            if (fullScreenContainer == null || fullScreenContainer.getContext() != paramActivity) {
                fullScreenContainer = new FrameLayout(paramActivity);
            } else {
                fullScreenContainer.removeAllViews();
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The debug tint is reapplied on every call, including reuse.
            if (DebugConfig.DEBUG) {
                fullScreenContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Parent identity check: an old rootLayout from another activity fails it, so the
            // container is detached below and added to the current one.
            if (fullScreenContainer.getParent() != null && rootLayout == fullScreenContainer.getParent()) {
                return fullScreenContainer;
            }
            if (fullScreenContainer.getParent() != null) {
                ((ViewGroup) fullScreenContainer.getParent()).removeView(fullScreenContainer);
            }

            RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Throws NullPointerException when rootLayout is null; the catch logs it and the
            // container is returned unattached.
            rootLayout.addView(fullScreenContainer, localLayoutParams);
            return fullScreenContainer;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.toString());
        }
        // Reached only after an exception, when the container may be detached from rootLayout.
        return fullScreenContainer;
    }

    /**
     * Same create, empty, reuse and reattach steps as ensureFullScreenContainer, but the banner
     * container is pinned to the top-left corner of rootLayout and sized by orientation.
     */
    public final ViewGroup ensureTopLeftContainer(Activity paramActivity) {
        try {
            if (topLeftContainer == null || topLeftContainer.getContext() != paramActivity) {
                topLeftContainer = new FrameLayout(paramActivity);
            } else {
                topLeftContainer.removeAllViews();
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (DebugConfig.DEBUG) {
                topLeftContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            if (topLeftContainer.getParent() != null && rootLayout == topLeftContainer.getParent()) {
                return topLeftContainer;
            }
            if (topLeftContainer.getParent() != null) {
                ((ViewGroup) topLeftContainer.getParent()).removeView(topLeftContainer);
            }

            // Portrait keeps full width, with the height wrapping the banner.
            RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            DisplayMetrics localDisplayMetrics = paramActivity.getResources().getDisplayMetrics();
            // Landscape uses half the width and a sixth of the height with integer division; a
            // 2400 by 1080 display gives 1200 by 180 pixels.
            if (PackageUtils.isLandscape(paramActivity)) {
                localLayoutParams.width = (localDisplayMetrics.widthPixels / 2);
                localLayoutParams.height = (localDisplayMetrics.heightPixels / 6);
            }
            rootLayout.addView(topLeftContainer, localLayoutParams);
            return topLeftContainer;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.toString());
        }
        // Reached only after an exception; the returned container may be detached.
        return topLeftContainer;
    }

    /**
     * Template loader used by dismissAd, followed by the full-screen loader and ad used by
     * showAd2.
     */
    public MMAdTemplate templateAdLoader;
    public MMAdFullScreenInterstitial fullVideoAd;
    public MMFullScreenInterstitialAd loadedFullVideo;
    /**
     * Template container, a child of rootLayout aligned top-right; loadedTemplate is the ad
     * currently shown in it.
     */
    public FrameLayout templateContainer;
    public MMTemplateAd loadedTemplate;

    /**
     * Same create, empty, reuse and reattach steps as the other containers, with the template
     * container aligned to the top-right of rootLayout.
     */
    public final ViewGroup ensureTemplateContainer(Activity paramActivity) {
        try {
            if (templateContainer == null || templateContainer.getContext() != paramActivity) {
                templateContainer = new FrameLayout(paramActivity);
            } else {
                templateContainer.removeAllViews();
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (DebugConfig.DEBUG) {
                templateContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            if (templateContainer.getParent() != null && rootLayout == templateContainer.getParent()) {
                return templateContainer;
            }

            if (templateContainer.getParent() != null) {
                ((ViewGroup) templateContainer.getParent()).removeView(templateContainer);
            }
            RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            DisplayMetrics localDisplayMetrics = paramActivity.getResources().getDisplayMetrics();
            // Landscape matches the banner size: half the width and a sixth of the height.
            if (PackageUtils.isLandscape(paramActivity)) {
                localLayoutParams.width = (localDisplayMetrics.widthPixels / 2);
                localLayoutParams.height = (localDisplayMetrics.heightPixels / 6);
            } else {
                // Portrait keeps full width and is pushed down by a twelfth of the height and made
                // a twelfth tall. On a 1080 by 2400 display both values are 200 pixels, so the
                // container covers rows 200 to 400.
                localLayoutParams.topMargin = (localDisplayMetrics.heightPixels / 12);
                localLayoutParams.height = (localDisplayMetrics.heightPixels / 12);
            }
            rootLayout.addView(templateContainer, localLayoutParams);
            return templateContainer;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.toString());
        }
        // Reached only after an exception; the container may be detached or sized from an earlier
        // call.
        return templateContainer;
    }

    /**
     * Synchronized lazy access; since instance is set at class initialisation, a new manager is
     * made only after the field has been nulled.
     */
    public static synchronized ActivityAdHandler getInstance() {
        if (instance == null) {
            instance = new MediationAdManager();
        }
        return instance;
    }

    /**
     * Looks for paramView anywhere under the window's decor root, comparing by reference; the cast
     * requires that root to be a ViewGroup.
     */
    public boolean isViewInWindow(Activity paramActivity, View paramView) {
        ViewGroup localViewGroup = (ViewGroup) paramActivity.getWindow().getDecorView().getRootView();
        return containsView(localViewGroup, paramView);
    }

    /**
     * Depth-first search over the children of paramViewGroup. It returns true on the first
     * reference match at any depth and false once every child has been checked, so an empty group
     * yields false and paramViewGroup itself never matches. Recursion depth equals the depth of
     * the view tree.
     */
    public final boolean containsView(ViewGroup paramViewGroup, View paramView) {
        for (int i = 0; ; i++) {
            if (i >= paramViewGroup.getChildCount()) {
                return false;
            }
            View localView = paramViewGroup.getChildAt(i);
            if (localView == paramView) {
                return true;
            }
            if (((localView instanceof ViewGroup)) && (containsView((ViewGroup) localView, paramView))) {

                return true;
            }
        }
    }

    /**
     * Static accessors that each read one field of the given manager.
     */
    public static MMBannerAd getLoadedBanner(MediationAdManager mediationAdManager) {
        return mediationAdManager.loadedBanner;
    }

    public static FrameLayout getTopLeftContainer(MediationAdManager mediationAdManager) {
        return mediationAdManager.topLeftContainer;
    }

    public static Handler getMainHandler(MediationAdManager mediationAdManager) {
        return mediationAdManager.mainHandler;
    }

    public static MMTemplateAd getLoadedTemplate(MediationAdManager mediationAdManager) {
        return mediationAdManager.loadedTemplate;
    }

    public static FrameLayout getTemplateContainer(MediationAdManager mediationAdManager) {
        return mediationAdManager.templateContainer;
    }

    /**
     * Static setters store the value in the given manager and return it, so a call can also serve
     * as an expression.
     */
    public static MMBannerAd setLoadedBanner(MediationAdManager mediationAdManager, MMBannerAd mmBannerAd) {
        mediationAdManager.loadedBanner = mmBannerAd;
        return mmBannerAd;
    }

    public static MMFullScreenInterstitialAd setLoadedInterstitial(MediationAdManager mediationAdManager, MMFullScreenInterstitialAd interstitialAd) {
        mediationAdManager.loadedInterstitial = interstitialAd;
        return interstitialAd;
    }

    public static MMFullScreenInterstitialAd setLoadedFullVideo(MediationAdManager mediationAdManager, MMFullScreenInterstitialAd fullVideoAd) {
        mediationAdManager.loadedFullVideo = fullVideoAd;
        return fullVideoAd;
    }

    public static MMRewardVideoAd getLoadedRewardVideo(MediationAdManager mediationAdManager) {
        return mediationAdManager.loadedRewardVideo;
    }

    public static MMTemplateAd setLoadedTemplate(MediationAdManager mediationAdManager, MMTemplateAd mmTemplateAd) {
        mediationAdManager.loadedTemplate = mmTemplateAd;
        return mmTemplateAd;
    }

    public static MMFullScreenInterstitialAd getLoadedInterstitial(MediationAdManager mediationAdManager) {
        return mediationAdManager.loadedInterstitial;
    }

    public static MMFullScreenInterstitialAd getLoadedFullVideo(MediationAdManager mediationAdManager) {
        return mediationAdManager.loadedFullVideo;
    }

    public static MMRewardVideoAd setLoadedRewardVideo(MediationAdManager mediationAdManager, MMRewardVideoAd rewardVideoAd) {
        mediationAdManager.loadedRewardVideo = rewardVideoAd;
        return rewardVideoAd;
    }

    /**
     * Builds layout params for a child placed at the top of adRoot, on the right when alignRight
     * is true and on the left otherwise. Returns null for a null root or one that is not a
     * FrameLayout, LinearLayout or RelativeLayout.
     */
    public ViewGroup.LayoutParams buildLayoutParams(ViewGroup adRoot, boolean alignRight) {
        if (adRoot == null) {
            return null;
        }
        // FrameLayout and LinearLayout children get full width, content height, and top gravity
        // combined with left or right.
        if (adRoot instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            frameParams.gravity = Gravity.TOP | (alignRight ? Gravity.RIGHT : Gravity.LEFT);
            return frameParams;
        }
        if (adRoot instanceof LinearLayout) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.TOP | (alignRight ? Gravity.RIGHT : Gravity.LEFT);
            return linearParams;
        }
        // When adRoot has no RelativeLayout params, the rules below go onto a new 0 by 0 object
        // that is never set on adRoot, so adRoot's own placement stays as it was.
        if (adRoot instanceof RelativeLayout) {
            // 同时调整容器自身在父布局中的位置 (only when that parent is a RelativeLayout too)
            RelativeLayout.LayoutParams rootParams = adRoot.getLayoutParams() instanceof RelativeLayout.LayoutParams
                    ? (RelativeLayout.LayoutParams) adRoot.getLayoutParams() : new RelativeLayout.LayoutParams(0, 0);

            rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // adRoot's params end up with CENTER_HORIZONTAL, ALIGN_PARENT_TOP and one of
            // ALIGN_PARENT_LEFT or ALIGN_PARENT_RIGHT.
            rootParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (alignRight) {
                rootParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                rootParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }


            // The returned child params are full width, content height, and pinned to the top and
            // the chosen side.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (alignRight) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }

            return layoutParams;
        }
        // Any other ViewGroup type gets null, as a null root does.
        return null;

    }
}
