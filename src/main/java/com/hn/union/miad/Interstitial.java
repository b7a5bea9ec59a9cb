package com.hn.union.miad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.veldevio.ytr.xs.cl.ByteStrings;
import com.veldevio.ytr.xs.cl.ReportHolder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Interstitial extends BaseHNAdAdapter {
    private static List<String> keyList = new ArrayList<>();
    private static final long retryIntervalMs = 300L;
    private static long lastLoadTime;
    private static int successionCount;
    boolean ready = false;
    int count = 0;
    MMFullScreenInterstitialAd  fullScreenAd;
    MMAdFullScreenInterstitial interstitial;
    private static final int autoShowMessage = 1023;
    private static final int defaultDelay = 15;
    private int reloadDelay = defaultDelay;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == autoShowMessage) {
                loadAd();
            }
        }
    };
    String logTag = ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {   });

    private int showDelay;
    private long lastCloseTime;
    private boolean autoShow;
    boolean loading;


    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void load(final Activity activity, ViewGroup container, String adPos, JSONObject config, IHNAdListener adListener) {
        super.load(activity, container, adPos, config, adListener);

        if (!Entry.sdkInitialized) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
            return;
        }
        StateManager.getInstance().load(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), HNAdType.INTERSTITIAL.getAdType(), scenario, this.config);
        if (ready) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
            if (adListener != null) {
                adListener.onAdReady();
            }
            return;
        }
        parseConfig(config);

        if (BaseHNAdAdapter.lastShowTimes.get(posId + ByteStrings.Decoder.decode(new byte[] { },new byte[] { })) != null
                && BaseHNAdAdapter.lastShowTimes.get(posId + ByteStrings.Decoder.decode(new byte[] { },new byte[] { })) != null) {
            long diff = Math.abs(System.currentTimeMillis() - BaseHNAdAdapter.lastShowTimes.get(posId + ByteStrings.Decoder.decode(new byte[] {},new byte[] { })));
            long diffL = Math.abs(System.currentTimeMillis() - BaseHNAdAdapter.lastShowTimes.get(posId + ByteStrings.Decoder.decode(new byte[] { },new byte[] { })));
            Ut.logD(logMessage+ ByteStrings.Decoder.decode(new byte[] { },new byte[] { }) + diff +ByteStrings.Decoder.decode(new byte[] { },new byte[] { }) + diffL);
            if (diff < 1000 && diffL < 1000) {
                Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
                return;
            }
        }
        loadInter(activity, adPos, false, adListener);
    }

    private void parseConfig(JSONObject config) {
        if (config == null) {
            Ut.logE(ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }));
            return;
        }
        showDelay = config.optInt(ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }));
        autoShow = config.optBoolean(ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }), false);
        reloadDelay = config.optInt(ByteStrings.Decoder.decode(new byte[] { },new byte[] {  }), defaultDelay);
        if (reloadDelay <= defaultDelay) {
            reloadDelay = defaultDelay;
        }
        successionCount = config.optInt(ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }), 0);
        if (autoShow && !handler.hasMessages(autoShowMessage)) {
            handler.sendEmptyMessageDelayed(autoShowMessage, reloadDelay * 1000);
        }
    }

    private void loadAd() {
        if (!Entry.sdkInitialized) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { },new byte[] {  }));
            return;
        }
        handler.sendEmptyMessageDelayed(autoShowMessage, reloadDelay * 1000);
        MMAdFullScreenInterstitial interstitial = new MMAdFullScreenInterstitial(activity, scenario);
        interstitial.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        MMAdConfig.Orientation orientation;
        if (Ut.isScreenOriatationLandscape(activity)) {
            adConfig.imageWidth = 1920;
            adConfig.imageHeight = 1080;
            adConfig.viewWidth = 450;
            adConfig.viewHeight = 300;
            orientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 300;
            adConfig.viewHeight = 450;
            orientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        adConfig.interstitialOrientation = orientation;
        adConfig.videoOrientation = orientation;
        adConfig.setInsertActivity(activity);

        Ut.wLoad(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                HNAdType.INTERSTITIAL.getAdType(), scenario, config);

        StateManager.getInstance().load(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                HNAdType.INTERSTITIAL.getAdType(), scenario, config);

        interstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                        + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  }) + mmAdError);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(final MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  })
                        + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  }));
                if (mmFullScreenInterstitialAd != null) {
                    mmFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { }));
                            ReportHolder.EventReporter.reportEvent(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), scenario);
                            try {
                                config.put(ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), true);
                                Ut.wOnShow(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                                StateManager.getInstance().onShow(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  }));
                            ReportHolder.EventReporter.reportEvent(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), scenario);
                            Ut.wOnClick(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                            StateManager.getInstance().onClick(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  }));
                            Ut.wOnClose(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {   }));
                            Ut.wOnComplete(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {   }));
                            Ut.wOnClose(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMsg) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { }));
                            Ut.wOnFail(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                        }
                    });
                    Ut.wShow(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                            HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                    mmFullScreenInterstitialAd.showAd(activity);
                }
            }
        });
    }

    public void loadInter(final Activity activity, final String adPos, final boolean autoShow, final IHNAdListener adListener) {
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { }));
        if (!Entry.sdkInitialized) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  }));
            return;
        }

        long secondsSinceLoad = Math.abs(System.currentTimeMillis() - lastLoadTime) / 1000;
        if (secondsSinceLoad < 3) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  }));
            if (autoShow) {
                // A show asked for inside the 3 s window is asked again once the window has passed.
                handler.postDelayed(() -> showInter(activity, adPos, adListener), (3 - secondsSinceLoad) * 1000);
            }
            return;
        }
        lastLoadTime = System.currentTimeMillis();

        Entry.init(activity, new ShowLoadCallback(this, activity, autoShow, adListener, adPos));
    }

    @Override
    public void show(Activity activity, ViewGroup container, final String adPos, JSONObject config, final IHNAdListener adListener) {
        super.show(activity, container, adPos, config, adListener);


        if (!Entry.sdkInitialized) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }));
            return;
        }
        StateManager.getInstance().show(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), HNAdType.INTERSTITIAL.getAdType(), scenario, this.config);

        parseConfig(config);
        showInter(activity, adPos, adListener);
    }



    public void showInter(final Activity activity, final String adPos, final IHNAdListener adListener) {
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {}));

        if (!Entry.sdkInitialized) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {}));
            return;
        }

        if (fullScreenAd == null || !ready) {
            loadInter(activity, adPos, true, adListener);
            return;
        }
        if (isDestroyed()) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }));
            return;
        }
        fullScreenAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                destroyed = false;
                Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
                ReportHolder.EventReporter.reportEvent(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), scenario);
                Ut.vOnShow(adPos);
                Ut.wOnShow(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                StateManager.getInstance().onShow(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                if (adListener != null) {
                    adListener.onAdShow();
                }
                lastCloseTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                destroyed = false;
                Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }));
                ReportHolder.EventReporter.reportEvent(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), scenario);
                Ut.vOnClick(adPos);
                Ut.wOnClick(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                StateManager.getInstance().onClick(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                destroyed = false;
                Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
                lastCloseTime = System.currentTimeMillis();
                Ut.vOnClose(adPos);
                Ut.wOnClose(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                if (adListener != null) {
                    adListener.onAdDismissed();
                }
                successionShow();
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                destroyed = false;
                Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { }));
                Ut.wOnComplete(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                destroyed = false;
                Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] {}, new byte[] {  }));
                Ut.wOnClose(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                successionShow();
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMsg) {
                destroyed = false;
                Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }) + errorCode + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }) + errorMsg);
                lastCloseTime = System.currentTimeMillis();
                Ut.vOnFail(adPos);
                Ut.wOnFail(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                if (adListener != null) {
                    adListener.onAdFailed(new HNAdError(errorCode, errorMsg));
                }
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = false;
                destroyed = true;
                Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }));
                Ut.wShow(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                        HNAdType.INTERSTITIAL.getAdType(), scenario, config);

                fullScreenAd.showAd(activity);
            }
        }, showDelay * 1000);
    }

    public void successionShow() {
        Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }) + successionCount);
        if (!Entry.sdkInitialized) {
            Ut.logD(logMessage + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
            return;
        }
        if (!Entry.successionEnabled) {
            return;
        }
        if (successionCount <= 0) {
            return;
        }
        MMAdFullScreenInterstitial interstitial = new MMAdFullScreenInterstitial(activity, scenario);
        interstitial.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        MMAdConfig.Orientation orientation;
        if (Ut.isScreenOriatationLandscape(activity)) {
            adConfig.imageWidth = 1920;
            adConfig.imageHeight = 1080;
            adConfig.viewWidth = 450;
            adConfig.viewHeight = 300;
            orientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 300;
            adConfig.viewHeight = 450;
            orientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        adConfig.interstitialOrientation = orientation;
        adConfig.videoOrientation = orientation;
        adConfig.setInsertActivity(activity);

        Ut.wLoad(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                HNAdType.INTERSTITIAL.getAdType(), scenario, config);

        StateManager.getInstance().load(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                HNAdType.INTERSTITIAL.getAdType(), scenario, config);

        interstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                        + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { }) + mmAdError);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(final MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                        + scenario + ByteStrings.Decoder.decode(new byte[] {}, new byte[] {  }));
                if (mmFullScreenInterstitialAd != null) {
                    mmFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  }));
                            ReportHolder.EventReporter.reportEvent(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), scenario);
                            try {
                                Ut.wOnShow(HNAdType.INTERSTITIAL.getAdType(),scenario,config);
                                StateManager.getInstance().onShow(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                                if (successionCount > 0) {
                                    successionCount--;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {}, new byte[] {  })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  }));
                            ReportHolder.EventReporter.reportEvent(activity, ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  }), scenario);
                            Ut.wOnClick(HNAdType.INTERSTITIAL.getAdType(),scenario,config);
                            StateManager.getInstance().onClick(HNAdType.INTERSTITIAL.getAdType(), scenario, config);
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {   }));
                            Ut.wOnClose(HNAdType.INTERSTITIAL.getAdType(),scenario,config);
                            successionShow();
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
                            Ut.wOnComplete(HNAdType.INTERSTITIAL.getAdType(),scenario,config);
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
                            Ut.wOnClose(HNAdType.INTERSTITIAL.getAdType(),scenario,config);
                            successionShow();
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMsg) {
                            Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { })
                                    + scenario + ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }));
                            Ut.wOnFail(HNAdType.INTERSTITIAL.getAdType(),scenario,config);
                        }
                    });
                    Ut.wShow(activity, ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }), ByteStrings.Decoder.decode(new byte[] { }, new byte[] { }),
                            HNAdType.INTERSTITIAL.getAdType(),scenario,config);
                    mmFullScreenInterstitialAd.showAd(activity);
                    Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] {  })
                            + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { }));
                }
                Ut.logD(logTag + HNAdType.INTERSTITIAL.getAdType() + ByteStrings.Decoder.decode(new byte[] { }, new byte[] {  })
                        + scenario + ByteStrings.Decoder.decode(new byte[] {  }, new byte[] { }));
            }
        });
    }
}
