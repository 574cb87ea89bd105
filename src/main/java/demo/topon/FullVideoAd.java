/*
 * Runs a full-screen ad through an ATInterstitial built with the fullVideoId unit. showFullVideoAd
 * plays the ad when it is ready. Otherwise it reports "failed" through AdManager.videoAdCallback
 * and reloads. Closing the ad reports "success" and loads a fresh instance. Each report also
 * re-arms the splash-on-resume flag via videoFunc.
 */
package demo.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import demo.MainActivity;

public class FullVideoAd {
    private static FullVideoAd m_fullVideoAd;
    private ATInterstitial mInterstitialAd;
    public static FullVideoAd getInstance() {
        if (m_fullVideoAd == null) {
            m_fullVideoAd = new FullVideoAd();
        }
        return m_fullVideoAd;
    }
    public void showFullVideoAd() {
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // mInterstitialAd is null until loadFullVideolAd has run. In that case the
                    // outer catch reports "failed" but does not start a load.
                    if (mInterstitialAd.isAdReady()) {
                        mInterstitialAd.show(MainActivity.m_mainActivity);
                    } else {
                        Log.d("FullVideoAd", "请先加载全屏广告");
                        try {
                            videoFunc("failed");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        loadFullVideolAd();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    try {
                        videoFunc("failed");
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Each call replaces mInterstitialAd with a new instance, so show always checks the newest
     * one.
     */
    public void loadFullVideolAd() {
        /**
         * 此处使用的是插屏广告位ID
         */
        mInterstitialAd = new ATInterstitial(MainActivity.m_mainActivity, AdManager.fullVideoId());

        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.d("FullVideoAd","onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load is only logged. The caller learns of it when a later show finds
                // the ad not ready.
                Log.d("FullVideoAd","error:" + adError.getCode());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                try {
                    // Every close is reported as "success", since this ad type has no reward
                    // signal.
                    videoFunc("success");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                loadFullVideolAd();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });
        mInterstitialAd.load();
    }

    /**
     * The callback runs first. If it is null, the NullPointerException escapes before
     * resetShowSplashAd, so the splash flag stays unarmed and the caller's catch handles the
     * exception.
     */
    private void videoFunc(String res) {
        AdManager.videoAdCallback.func(res);
        AdManager.resetShowSplashAd();
    }

}
