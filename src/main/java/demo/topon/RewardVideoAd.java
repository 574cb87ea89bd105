/*
 * Loads and plays a rewarded video through ATRewardVideoAd with the rewardVideoId unit.
 * isPlayFinish records whether the SDK granted the reward. On close, "success" or "noFinish" goes
 * to AdManager.videoAdCallback, then the flag is cleared and a new ad is loaded. Showing an ad
 * that is not ready reports "failed" and reloads. Each report re-arms the splash-on-resume flag.
 */
package demo.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import demo.MainActivity;
import demo.game.DataUpload;

public class RewardVideoAd {
    private static RewardVideoAd m_rewardVideoAd;
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Set only by onReward, and read and cleared in onRewardedVideoAdClosed, so it covers one
     * playback at a time.
     */
    private Boolean isPlayFinish = false;
    public static RewardVideoAd getInstance() {
        if (m_rewardVideoAd == null) {
            m_rewardVideoAd = new RewardVideoAd();
        }
        return m_rewardVideoAd;
    }
    public void showRewardVideoAd() {
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // mRewardVideoAd is null before the first load. In that case the outer catch
                    // reports "failed" without loading.
                    if (mRewardVideoAd.isAdReady()) {
                        mRewardVideoAd.show(MainActivity.m_mainActivity);
                    } else {
                        Log.d("test", "请先加载奖励视频广告");
                        try {
                            videoFunc("failed");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        loadRewardVideoAd();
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
    public void loadRewardVideoAd() {
        /**
         * 此处使用的是激励视频广告位ID
         */
        mRewardVideoAd = new ATRewardVideoAd(MainActivity.m_mainActivity, AdManager.rewardVideoId());

        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d("RewardVideoAd","onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.d("RewardVideoAd","error:" + adError.getCode());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Each playback start is reported to DataUpload, whether or not the reward is
                // later granted.
                DataUpload.UserPlayVideo();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                String res = "success";
                // Example: the user closes the ad before onReward fires, so isPlayFinish is false
                // and the caller gets "noFinish".
                if (!isPlayFinish) res = "noFinish";
                try {
                    videoFunc(res);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    // If the callback itself is null, the retry with "failed" throws again and is
                    // only logged.
                    try {
                        videoFunc("failed");
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }
                // Cleared after reporting, so the next ad, loaded below, starts without a reward.
                isPlayFinish = false;
                loadRewardVideoAd();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                isPlayFinish = true;
            }
        });
        mRewardVideoAd.load();
    }

    private void videoFunc(String res) {
        // The callback runs before resetShowSplashAd, so a null callback skips re-arming the
        // splash flag.
        AdManager.videoAdCallback.func(res);
        AdManager.resetShowSplashAd();
    }
}
