/*
 * Loads and shows an interstitial through an ATInterstitial built with the interstitialId unit.
 * Showing plays the ad when it is ready. Otherwise it reports "failed" to
 * AdManager.videoAdCallback and reloads. Closing reports "success" and loads a new instance.
 * Unlike FullVideoAd, it calls the shared callback directly, so it never re-arms the
 * splash-on-resume flag.
 */
package demo.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import demo.MainActivity;

public class InterstitialAd {
    private static InterstitialAd m_interstitialAd;
    private ATInterstitial mInterstitialAd;

    public static InterstitialAd getInstance() {
        if (m_interstitialAd == null) {
            m_interstitialAd = new InterstitialAd();
        }
        return m_interstitialAd;
    }
    public void showInterstitialAd() {
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null mInterstitialAd, before any load, throws here. The outer catch then
                    // reports "failed" without loading.
                    if (mInterstitialAd.isAdReady()) {
                        mInterstitialAd.show(MainActivity.m_mainActivity);
                    } else {
                        Log.d("InterstitialAd", "请先加载插屏广告");
                        // A null shared callback is caught here, so the reload below still runs.
                        try {
                            AdManager.videoAdCallback.func("failed");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        loadInterstitialAd();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    try {
                        AdManager.videoAdCallback.func("failed");
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
    public void loadInterstitialAd() {
        /**
         * 此处使用的是插屏广告位ID
         */
        mInterstitialAd = new ATInterstitial(MainActivity.m_mainActivity, AdManager.interstitialId());

        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.d("InterstitialAd","onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Failures are only logged. The caller finds out when a later show sees the ad not
                // ready.
                Log.d("InterstitialAd","error:" + adError.getCode());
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
                    // Every close is reported as "success". A fresh load follows so the next show
                    // has an ad.
                    AdManager.videoAdCallback.func("success");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                loadInterstitialAd();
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
}
