/*
 * Hosts the Cocos game in an Android activity and connects two SDKs and six ad objects to it.
 * Lifecycle callbacks are relayed to SDKWrapper, HNCUnionSDK and, through the AD_ helpers, every
 * created HNAd, though not every callback reaches all three. onCreate stores the instance in the
 * static mGameMainActivity, logs in, builds the ads and preloads the two video ads. The public
 * static ad methods dereference that static field, so they only work after onCreate has run. The
 * ad listeners mostly log, but they also reapply stored banner and feed visibility when an ad
 * becomes ready, reload video ads after they are dismissed, and call into JavaScript when a reward
 * is earned.
 */
package com.cocos.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

public class AppActivity extends CocosActivity {
    /**
     * Set in onCreate and read by every static ad method and by login; each newly created activity
     * overwrites it, so it always refers to the most recently created instance.
     */
    public static AppActivity mGameMainActivity;
    private static final String TAG = "Cocos";
    /**
     * Last banner visibility requested through setBannerShow. It starts false, and the banner's
     * onAdReady reapplies it, so a banner that finishes loading before anyone asks for it is set
     * to not visible.
     */
    private boolean mBannerIsShow;
    /**
     * Plays the same role for the feed ad but starts true, so a feed ad is made visible as soon as
     * it reports ready unless setFeedShow(false) was called first.
     */
    private boolean mFeedIsShow = true;
    /**
     * Wall-clock millisecond time of the last throttled reload made by showRewardVideoAd. A value
     * of 0 means no such reload has happened yet, which lets the first not-ready call reload at
     * once. The field is static, so it is shared across activity instances.
     */
    private static long mRewardVideoTime = 0;
    /**
     * Same throttle timestamp for showFullVideoAd. It is kept separately, so a reward-video reload
     * never delays a full-video reload and the reverse.
     */
    private static long mFullVideoTime = 0;

    /**
     * Placement ID strings that the ad methods below pass to loadAd and showAd.
     */
    public static class AdConstant {
        public static final String SPLASH_ID = "";
        public static final String BANNER_ID = "";
        public static final String INFEED_ID = "";
        public static final String INTERSTITIAL_ID = "10000010768";
        public static final String INTERSTITIAL_ID2 = "10000010776";
        public static final String FEED_ID = "10000010763";
        public static final String REWARDVIDEO_ID = "10000010767";
        public static final String FULLVIDEO_ID = "10000010762";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SDKWrapper.shared().init(this);
        HNCUnionSDK.onMainActivityCreate(this);
        // Must be assigned before login() and the load calls below, because those static methods
        // read mGameMainActivity.
        mGameMainActivity = this;

        login();
        // initAd has to run before the two load calls, because they silently skip while the ad
        // fields are still null.
        initAd();
        loadRewardVideoAd();
        loadFullVideoAd();

        // vibrate() checks this field for null, so it does nothing until this line has run.
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
        HNCUnionSDK.onResume(this);
        AD_onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        SDKWrapper.shared().onPause();
        HNCUnionSDK.onPause(this);
        AD_onPause();
    }

    @Override
    protected void onDestroy(){
        // Ads are destroyed first, before super.onDestroy and regardless of where this activity
        // sits in its task. The SDKWrapper and union SDK teardown below runs only when this
        // activity is the root of its task; for any other instance those two SDKs are left
        // untouched.
        AD_onDestroy();
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
        HNCUnionSDK.onDestroy(this);
    }

    /**
     * Results go to SDKWrapper and the union SDK; the ads are not given them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
        // The same Intent reaches the ads only after SDKWrapper and the union SDK have seen it.
        AD_onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
        HNCUnionSDK.onRestart(this);
        AD_onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
        HNCUnionSDK.onStop(this);
        AD_onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    /**
     * SDKWrapper is notified before super.onConfigurationChanged, while the union SDK and the ads
     * are notified after it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        AD_onConfigurationChanged(newConfig);
    }

    /**
     * The restored bundle goes only to SDKWrapper and the activity itself; the ads and the union
     * SDK are not given it.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
        AD_onSaveInstanceState(outState);
    }

    /**
     * Unlike most callbacks here, SDKWrapper is notified before super.onStart, and the union SDK
     * and the ads after it.
     */
    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
        HNCUnionSDK.onStart(this);
        AD_onStart();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    /**
     * Only the union SDK receives permission results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Ad handles that stay null until initAd creates them. That is why every method touching them,
     * including the listeners, checks for null first.
     */
    private HNAd bannerAd;
    private HNAd interstitialAd;
    private HNAd interstitialAd2;
    private HNAd rewardVideoAd;
    private HNAd fullVideoAd;
    private HNAd feedAd;

    /**
     * Creates each of the six ads only if its field is still null, so a repeated call keeps the
     * existing objects and listeners. The ads are constructed here but not loaded; onCreate
     * preloads the two video ads afterwards. Apart from logging, the listeners act only in banner
     * and feed onAdReady, reward and full-video onAdDismissed, and reward onAdReward.
     */
    public void initAd(){
        if (null == bannerAd){
            bannerAd = new HNAd(this, new IHNAdListener(){
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Reapplies the last requested visibility. setBannerShow may have run before
                    // this ad existed, and in that case it only stored the flag.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }

        if (null == interstitialAd){
            interstitialAd = new HNAd(this, new IHNAdListener(){
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
        }

        if (null == interstitialAd2){

            interstitialAd2 = new HNAd(this, new IHNAdListener(){
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
        }

        if (null == rewardVideoAd){
            rewardVideoAd = new HNAd(this, new IHNAdListener(){
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Starts loading the next reward video as soon as one is closed. This way
                    // showRewardVideoAd normally finds isReady() true next time instead of falling
                    // into its throttled reload.
                    if(null != rewardVideoAd){
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");

                    // The reward reaches the game by evaluating a script that calls
                    // ChannelAndroid.ins.onVideoReward. runOnGameThread queues the call onto the
                    // Cocos game thread, where the JavaScript engine runs, instead of evaluating
                    // it inside this listener.
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString("ChannelAndroid.ins.onVideoReward();");
                        }
                    });
                }
            }, HNAdType.REWARDVIDEO);
        }

        if (null == fullVideoAd){
            fullVideoAd = new HNAd(this, new IHNAdListener(){
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // Reloads the full-screen video after dismissal for the same reason as the
                    // reward video.
                    if(null != fullVideoAd){
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
        }

        if (null == feedAd){
            feedAd = new HNAd(this, new IHNAdListener(){
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Applies the stored feed flag, which is true unless setFeedShow(false) ran
                    // earlier, so a loaded feed ad becomes visible by default.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }
    }

    // ------------ hn广告接入 ---------------//
    //激励/全屏视频请求时间间隔3秒
    public static void showFeedAd(){
        // Shows the feed placement without checking isReady, unlike the two video methods.
        Log.i(TAG, "展示feed广告---->");
        if(null != mGameMainActivity.feedAd){
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    public static void setFeedShow(boolean b){
        // The flag is stored even when feedAd is null, so the feed listener's onAdReady can apply
        // it later. When the ad exists, its visibility changes at once.
        mGameMainActivity.mFeedIsShow = b;
        if(null != mGameMainActivity.feedAd){
            Log.i(TAG, "设置feed广告Visibility："+b);
            mGameMainActivity.feedAd.setVisibility(b);
        }
    }

    /**
     * Starts a full-video load every time it is called, without the throttle that showFullVideoAd
     * applies.
     */
    public static void loadFullVideoAd(){
        if(null != mGameMainActivity.fullVideoAd){
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    /**
     * Shows the ad only when isReady() is true. Otherwise it triggers at most one reload per
     * three-second window and shows nothing, so the caller has to call again later to see an ad.
     */
    public static void showFullVideoAd(){
        if(null != mGameMainActivity.fullVideoAd){
            if (mGameMainActivity.fullVideoAd.isReady()){
                Log.i(TAG, "展示全屏视频广告...");
                mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
            } else {
                Log.i(TAG, "full video ad is not ready");
                long nowTime = System.currentTimeMillis();
                // Suppose mFullVideoTime is 0 and the first not-ready call happens at time 10000.
                // It reloads and stores 10000. A call at 12500 (a gap of 2500) skips the reload,
                // while one at 13001 (a gap of 3001) reloads and stores 13001. A gap of exactly
                // 3000 does not reload, because the comparison is strict.
                boolean reload = (mFullVideoTime == 0) || (nowTime - mFullVideoTime > 3 * 1000);
                if (reload){
                    mFullVideoTime = nowTime;
                    mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }

    public static void loadRewardVideoAd(){
        if(null != mGameMainActivity.rewardVideoAd){
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    /**
     * Uses the same ready-or-throttled-reload logic as showFullVideoAd, with its own timestamp.
     * The reward itself arrives later through the listener's onAdReward, not from this call.
     */
    public static void showRewardVideoAd(){
        if(null != mGameMainActivity.rewardVideoAd){
            if(mGameMainActivity.rewardVideoAd.isReady()){
                Log.i(TAG, "展示激励视频广告...");
                mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
            } else {
                Log.i(TAG, "reward video ad is not ready");
                long nowTime = System.currentTimeMillis();
                boolean reload = (mRewardVideoTime == 0) || (nowTime - mRewardVideoTime > 3 * 1000);
                if (reload){
                    mRewardVideoTime = nowTime;
                    mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }

    /**
     * Shows the first interstitial directly, with no readiness check; nothing in this class calls
     * loadAd on either interstitial.
     */
    public static void showInterstitialAd(){
        if(null != mGameMainActivity.interstitialAd){
            Log.i(TAG, "展示插屏---->");
            mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
        }
    }

    /**
     * Same as showInterstitialAd, but for the second interstitial object and INTERSTITIAL_ID2;
     * each interstitial has its own listener and lifecycle forwarding.
     */
    public static void showInterstitialAd2(){
        if(null != mGameMainActivity.interstitialAd2){
            Log.i(TAG, "展示插屏---->");
            mGameMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
        }
    }

    /**
     * Unlike the other show methods, this one passes a literal instead of an AdConstant ID.
     */
    public static void showBanner(){
        if(null != mGameMainActivity.bannerAd){
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd("");
        }
    }

    public static void setBannerShow(boolean b){
        // Records the flag before touching the ad, so the banner's onAdReady can reapply it. The
        // change takes effect immediately only if bannerAd exists.
        mGameMainActivity.mBannerIsShow = b;
        if(null != mGameMainActivity.bannerAd){
            Log.i(TAG, "设置banner广告Visibility："+b);
            mGameMainActivity.bannerAd.setVisibility(b);
        }
    }

    /**
     * Forwards onResume to each existing ad, in the order initAd creates them. The AD_ helpers
     * that follow repeat this null-checked pattern for the other lifecycle events.
     */
    private void AD_onResume(){
        if(null != bannerAd){
            bannerAd.onResume();
        }
        if(null != interstitialAd){
            interstitialAd.onResume();
        }
        if(null != interstitialAd2){
            interstitialAd2.onResume();
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onResume();
        }
        if(null != fullVideoAd){
            fullVideoAd.onResume();
        }
        if(null != feedAd){
            feedAd.onResume();
        }
    }

    /**
     * Called from onPause after SDKWrapper and the union SDK have paused.
     */
    private void AD_onPause(){
        if(null != bannerAd){
            bannerAd.onPause();
        }
        if(null != interstitialAd){
            interstitialAd.onPause();
        }
        if(null != interstitialAd2){
            interstitialAd2.onPause();
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onPause();
        }
        if(null != fullVideoAd){
            fullVideoAd.onPause();
        }
        if(null != feedAd){
            feedAd.onPause();
        }
    }

    /**
     * Called only from onDestroy; it releases each existing ad.
     */
    private void AD_onDestroy(){
        if(null != bannerAd){
            bannerAd.onDestroy();
        }
        if(null != interstitialAd){
            interstitialAd.onDestroy();
        }
        if(null != interstitialAd2){
            interstitialAd2.onDestroy();
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onDestroy();
        }
        if(null != fullVideoAd){
            fullVideoAd.onDestroy();
        }
        if(null != feedAd){
            feedAd.onDestroy();
        }
    }

    private void AD_onNewIntent(Intent intent){
        if(null != bannerAd){
            bannerAd.onNewIntent(intent);
        }
        if(null != interstitialAd){
            interstitialAd.onNewIntent(intent);
        }
        if(null != interstitialAd2){
            interstitialAd2.onNewIntent(intent);
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onNewIntent(intent);
        }
        if(null != fullVideoAd){
            fullVideoAd.onNewIntent(intent);
        }
        if(null != feedAd){
            feedAd.onNewIntent(intent);
        }
    }

    /**
     * Runs only on a restart after a stop, after the union SDK's onRestart.
     */
    private void AD_onRestart(){
        if(null != bannerAd){
            bannerAd.onRestart();
        }
        if(null != interstitialAd){
            interstitialAd.onRestart();
        }
        if(null != interstitialAd2){
            interstitialAd2.onRestart();
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onRestart();
        }
        if(null != fullVideoAd){
            fullVideoAd.onRestart();
        }
        if(null != feedAd){
            feedAd.onRestart();
        }
    }

    private void AD_onStart(){
        if(null != bannerAd){
            bannerAd.onStart();
        }
        if(null != interstitialAd){
            interstitialAd.onStart();
        }
        if(null != interstitialAd2){
            interstitialAd2.onStart();
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onStart();
        }
        if(null != fullVideoAd){
            fullVideoAd.onStart();
        }
        if(null != feedAd){
            feedAd.onStart();
        }
    }

    /**
     * Called from onStop, after super.onStop, SDKWrapper and the union SDK.
     */
    private void AD_onStop(){
        if(null != bannerAd){
            bannerAd.onStop();
        }
        if(null != interstitialAd){
            interstitialAd.onStop();
        }
        if(null != interstitialAd2){
            interstitialAd2.onStop();
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onStop();
        }
        if(null != fullVideoAd){
            fullVideoAd.onStop();
        }
        if(null != feedAd){
            feedAd.onStop();
        }
    }

    /**
     * Each ad receives the configuration after super.onConfigurationChanged and the union SDK.
     */
    private void AD_onConfigurationChanged(Configuration newConfig){
        if(null != bannerAd){
            bannerAd.onConfigurationChanged(newConfig);
        }
        if(null != interstitialAd){
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if(null != interstitialAd2){
            interstitialAd2.onConfigurationChanged(newConfig);
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if(null != fullVideoAd){
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if(null != feedAd){
            feedAd.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The ads write into the same outState bundle after super.onSaveInstanceState has filled it.
     */
    private void AD_onSaveInstanceState(Bundle b){
        if(null != bannerAd){
            bannerAd.onSaveInstanceState(b);
        }
        if(null != interstitialAd){
            interstitialAd.onSaveInstanceState(b);
        }
        if(null != interstitialAd2){
            interstitialAd2.onSaveInstanceState(b);
        }
        if(null != rewardVideoAd){
            rewardVideoAd.onSaveInstanceState(b);
        }
        if(null != fullVideoAd){
            fullVideoAd.onSaveInstanceState(b);
        }
        if(null != feedAd){
            feedAd.onSaveInstanceState(b);
        }
    }

    /**
     * Consumes the back key's ACTION_DOWN here, so that event never reaches super; all other key
     * events are passed to super unchanged.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "调用退出接口---->");
            // The union SDK decides whether to quit: onQuit ends the app, while onCancel leaves
            // the game running with no change.
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // After finish(), the process is killed outright, so nothing in it, including
                    // the SDKs, keeps running.
                    AppActivity.this.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {

                }
            });
            // Reports the key as handled even while the quit result is still pending.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starts the union SDK login with the current activity. Both success and failure are only
     * logged; nothing is forwarded to the game or the ads.
     */
    public static void login(){
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // A null UserInfo skips the field extraction, and only the success line is logged.
                if(null != userInfo){
                    Log.i(TAG, userInfo.toString());
                    String userId = "";
                    String userName = "";
                    if(!TextUtils.isEmpty(userInfo.getUserId())){
                        userId = userInfo.getUserId();
                    }
                    if(!TextUtils.isEmpty(userInfo.getUserId())){
                        userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * These aliases give the video calls a second set of names; they add a log line and delegate.
     */
    public static void showRewardedVideoAd() {
        Log.i(TAG, "showRewardedVideoAd");
        showRewardVideoAd();
    }

    public static void showFullScreenVideoAd() {
        Log.i(TAG, "showFullScreenVideoAd");
        showFullVideoAd();
    }

    /**
     * Forces the feed visible before showing it, so an earlier setFeedShow(false) cannot keep the
     * newly shown ad hidden.
     */
    public static void showInformationFlowAd() {
        Log.i(TAG, "showInformationFlowAd");
        setFeedShow(true);
        showFeedAd();
    }



    /**
     * Filled in onCreate from the system vibrator service. It is static so that vibrate() can
     * reach it without an instance.
     */
    public static Vibrator vibrator;

    /**
     * Vibrates for 500 ms using the single-duration overload. It does nothing before onCreate or
     * on devices that report no vibrator.
     */
    public static void vibrate() {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(500);
        }
    }

    /**
     * Writes the text to the log under TAG.
     */
    public static void showToast(String text) {
        Log.i(TAG, "showToast" + text);
    }
}
