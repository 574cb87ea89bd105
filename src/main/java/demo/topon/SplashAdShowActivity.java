/*
 * Makes its own FrameLayout the whole content view and requests a splash for AdManager's splash
 * id. A load shows the ad in that container, while a timeout, a no-ad error and a dismissal each
 * call finish. Shows and clicks are only logged.
 */
package demo.topon;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * Shows one splash ad over the game and finishes once it is dismissed or fails to load, so that
 * the game is back.
 */
public class SplashAdShowActivity extends Activity {
    /**
     * The splash is drawn into this container, so it must be the content view before show is
     * called.
     */
    private FrameLayout mContainer;
    private ATSplashAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new FrameLayout(this);
        setContentView(mContainer);
        // The listener reads mSplashAd, which is already assigned when any callback runs because
        // loadAd is only called after construction.
        mSplashAd = new ATSplashAd(this, AdManager.splashId(), new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.d("SplashAdShowActivity", "onAdLoaded");
                // The isTimeout flag is ignored, so every load is shown.
                mSplashAd.show(SplashAdShowActivity.this, mContainer);
            }
            @Override
            public void onAdLoadTimeout() {
                Log.d("SplashAdShowActivity", "onAdLoadTimeout");
                // Without finish, a failed load would leave the player on an empty container.
                finish();
            }
            @Override
            public void onNoAdError(AdError adError) {
                Log.d("SplashAdShowActivity", "error:" + adError.getCode());
                finish();
            }
            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.d("SplashAdShowActivity", "onAdShow");
            }
            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.d("SplashAdShowActivity", "onAdClick");
            }
            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Log.d("SplashAdShowActivity", "onAdDismiss");
                finish();
            }
        });
        // The request comes last, once the listener and container exist.
        mSplashAd.loadAd();
    }
}
