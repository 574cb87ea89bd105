/*
 * Keeps one express native ad for MainActivity. loadExpressAd requests an ad for the placement id
 * AdManager gives. showNativeAd takes the loaded ad and renders it into a new ATNativeAdView added
 * at the bottom of the activity's content. hideNativeAd removes and destroys that ad and requests
 * the next one. mNativeAd doubles as the shown flag: non-null means an ad is on screen, so show
 * returns early and hide has work to do. View work is posted to the UI thread, while showNativeAd
 * sets the flag on the calling thread.
 */
package demo.topon;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import demo.MainActivity;

/**
 * Lazily created singleton for the express native ad, which the SDK renders itself; it sits at the
 * bottom of MainActivity's content while shown.
 */
public class NativeExpress {
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static NativeExpress m_nativeExpress;
    /**
     * Each loadExpressAd replaces it, and showNativeAd asks only the latest one for an ad.
     */
    private ATNative mATNative;
    /**
     * Non-null from the moment showNativeAd takes an ad until hideNativeAd's UI-thread step clears
     * it.
     */
    private NativeAd mNativeAd;
    private ATNativeAdView mNativeAdView;
    /**
     * Built once in getInstance with full width, the ad's own height and bottom gravity, and
     * reused for every view added.
     */
    private FrameLayout.LayoutParams mParams;

    public static NativeExpress getInstance() {
        if (m_nativeExpress == null) {
            m_nativeExpress = new NativeExpress();
            m_nativeExpress.mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            m_nativeExpress.mParams.gravity = Gravity.BOTTOM;
        }
        return m_nativeExpress;
    }

    public void loadExpressAd() {
        // The listener only logs, so nothing is kept on load; a later showNativeAd must pull the
        // ad from mATNative.
        mATNative = new ATNative(MainActivity.m_mainActivity, AdManager.nativeId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.d("NativeExpress", "onNativeAdLoaded");
            }
            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.d("NativeExpress", "error:" + adError.getCode());
            }
        });
        mATNative.makeAdRequest();
    }

    /**
     * With nothing loaded, this call only starts a load; while an ad is shown it does nothing.
     */
    public void showNativeAd() {
        // An ad is already on screen, and a second call must not add a second view.
        if (mNativeAd != null) return;
        // mATNative is null until the first load, and getNativeAd hands an ad over only once.
        mNativeAd = mATNative == null ? null : mATNative.getNativeAd();
        // Nothing is ready, so this starts a fresh request and shows nothing now; the caller must
        // call again after the load.
        if (mNativeAd == null) {
            Log.d("NativeExpress", "showNativeAd no ad loaded");
            loadExpressAd();
            return;
        }
        // Views may only be touched on the UI thread.
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeAdView = new ATNativeAdView(MainActivity.m_mainActivity);
                mNativeAd.renderAdContainer(mNativeAdView, null);
                MainActivity.m_mainActivity.addContentView(mNativeAdView, mParams);
            }});
    }

    /**
     * Takes the shown ad off the screen, destroys it and loads the next one.
     */
    public void hideNativeAd() {
        if (mNativeAd == null) return;
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view may already have lost its parent, so removal checks for one first.
                ViewGroup viewGroup = (ViewGroup) mNativeAdView.getParent();
                if (viewGroup != null) viewGroup.removeView(mNativeAdView);
                mNativeAd.destory();
                mNativeAd = null;
                mNativeAdView = null;
                Log.d("NativeExpress", "hideNativeAd");
                // Reloading right away means the next showNativeAd normally finds an ad ready.
                loadExpressAd();
            }});
    }
}
