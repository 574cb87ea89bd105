/*
 * Static entry point for the ATSDK ad integration. It initialises the SDK, starts loading every ad
 * type, and passes show and hide requests to the ad singletons, skipping them when
 * PlatformManager.isGreen is 1. A caller's result callback waits in videoAdCallback until an ad
 * class reports a result. After a reward or full-screen video has reported back, returning to the
 * app after more than 60 seconds opens SplashAdShowActivity once. MainActivity.m_mainActivity must
 * be set before loading or showing ads.
 */
package demo.topon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.anythink.core.api.ATSDK;

import demo.MainActivity;
import demo.Utils.CommonUtils;
import demo.game.PlatformManager;
import demo.game.SDKConfig;

import java.util.Date;

public class AdManager {
    public static Activity m_mainActivity;
    private static String TAG = "AdManager";
    /**
     * Only one pending callback exists, and each show call overwrites it. A second request made
     * before the first ad closes therefore takes over the first caller's result.
     */
    public static CallBack videoAdCallback;
    /**
     * Armed by resetShowSplashAd, and cleared by checkShowSplashAd or by starting a reward or
     * full-screen video.
     */
    private static boolean isShowSplashAd;
    private static int pauseTime;
    public static Context m_context;

    public static String appId() { return SDKConfig.topon_id; }
    public static String appKey() { return SDKConfig.topon_key; }
    public static String rewardVideoId() { return SDKConfig.topon_rewardVideoId; }
    public static String nativeId() { return SDKConfig.topon_NativeId; }
    public static String fullVideoId() { return SDKConfig.topon_fullVideoId; }
    public static String interstitialId() { return SDKConfig.topon_InterstitialId; }
    public static String splashId() { return SDKConfig.topon_splashId; }
    public static String bannerId() { return SDKConfig.topon_bannerId; }

    public interface CallBack {
        void func(String res);
    }

    public static void initSDK(Context context) {
        ATSDK.init(context.getApplicationContext(), appId(), appKey());
        ATSDK.integrationChecking(context);
        ATSDK.setNetworkLogDebug(false);
    }

    /**
     * Every loader builds its SDK object with MainActivity.m_mainActivity, so this must run after
     * that field is set and after initSDK.
     */
    public static void loadAdResoures() {
        NativeExpress.getInstance().loadExpressAd();
        RewardVideoAd.getInstance().loadRewardVideoAd();
        InterstitialAd.getInstance().loadInterstitialAd();
        FullVideoAd.getInstance().loadFullVideolAd();
        BannerAd.getInstance().loadBannerAd();
    }

    public static void showSplashAd(Context context) {
        if (1 == PlatformManager.isGreen) {
            return;
        }
        Intent intent = new Intent(context, SplashAdShowActivity.class);
        context.startActivity(intent);
    }

    public static void showNativeAd() {
        if (1 == PlatformManager.isGreen) {
            return;
        }
        NativeExpress.getInstance().showNativeAd();
    }

    public static void hideNativeAd() {
        if (1 == PlatformManager.isGreen) {
            return;
        }
        NativeExpress.getInstance().hideNativeAd();
    }

    /**
     * With isGreen at 1 the caller gets "success" at once and no ad runs. Otherwise the splash
     * flag is cleared, so a resume during playback does not open the splash screen. The ad class
     * re-arms the flag when it reports a result.
     */
    public static void showRewardVideoAd(CallBack callBack) {
        if (1 == PlatformManager.isGreen) {
            callBack.func("success");
            return;
        }
        videoAdCallback = callBack;
        isShowSplashAd = false;
        RewardVideoAd.getInstance().showRewardVideoAd();
    }

    /**
     * Unlike the video methods, the isGreen path returns without calling the callback, and the
     * splash flag is left as it is.
     */
    public static void showInterstitialAd(CallBack callBack) {
        if (1 == PlatformManager.isGreen) {
            return;
        }
        videoAdCallback = callBack;
        InterstitialAd.getInstance().showInterstitialAd();
    }

    public static void showFullVideoAd(CallBack callBack) {
        if (1 == PlatformManager.isGreen) {
            callBack.func("success");
            return;
        }
        videoAdCallback = callBack;
        isShowSplashAd = false;
        FullVideoAd.getInstance().showFullVideoAd();
    }

    public static void showBannerAd() {
        if (1 == PlatformManager.isGreen) {
            return;
        }
        BannerAd.getInstance().showBannerAd();
    }

    public static void hideBannerAd() {
        if (1 == PlatformManager.isGreen) {
            return;
        }
        // Hiding destroys the banner view, and BannerAd then starts loading a new one for the next
        // show.
        BannerAd.getInstance().destroyBannerAd();
    }

    // 隐藏app计时
    public static void onPause() {
        pauseTime = CommonUtils.getSecondTimestampTwo(new Date());
        Log.d(TAG,"onPause");
    }

    // 恢复显示app
    public static void onResume() {
        // Example: paused at 1000 and resumed at 1075 gives 75, which is over 60, so the splash
        // check runs. Resuming at 1060 gives exactly 60, and the check does not run.
        int useSecond = CommonUtils.getSecondTimestampTwo(new Date()) - pauseTime;
        if (60 < useSecond) {
            checkShowSplashAd();
        }
        Log.d(TAG,"onResume time："+ useSecond +"S");
    }

    public static void resetShowSplashAd() {
        // Restarting the timer here counts the gap from the moment the ad reported back, until the
        // next onPause overwrites it.
        pauseTime = CommonUtils.getSecondTimestampTwo(new Date());
        isShowSplashAd = true;
    }

    public static void checkShowSplashAd() {
        // The check fires once, because the flag is cleared before showing. Later resumes do
        // nothing until resetShowSplashAd arms the flag again.
        if (!isShowSplashAd) {
            return;
        }
        isShowSplashAd = false;
        showSplashAd(MainActivity.m_mainActivity);
    }

    // 获取设备宽度
    public static int getDevicesWidth() {
        WindowManager wm = (WindowManager) MainActivity.m_mainActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

}
