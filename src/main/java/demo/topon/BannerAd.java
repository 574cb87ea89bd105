/*
 * Keeps at most one ATBannerView, which loadBannerAd creates and loads. When shown, the view is
 * attached full-width at the bottom of MainActivity's content. Hiding the banner, or the user
 * closing it, removes and destroys the view, nulls it and starts loading a replacement. Show,
 * destroy and load thus form a cycle around the single mBannerView field. View changes run on the
 * UI thread through runOnUiThread.
 */
package demo.topon;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import demo.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerAd {
    private static BannerAd m_bannerAd;
    private ATBannerView mBannerView;
    /**
     * Built once in getInstance with match-parent width, wrap-content height and bottom gravity.
     */
    private FrameLayout.LayoutParams mParams;

    public static BannerAd getInstance() {
        if (m_bannerAd == null) {
            m_bannerAd = new BannerAd();
            m_bannerAd.mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            m_bannerAd.mParams.gravity = Gravity.BOTTOM;
        }
        return m_bannerAd;
    }

    /**
     * With no view yet, this only starts a load and shows nothing; a later call attaches the view.
     * If the view is already attached, addContentView throws because the view has a parent, and
     * the catch below absorbs that.
     */
    public void showBannerAd() {
        if (mBannerView == null) {
            Log.d("BannerAd", "showBannerAd mBannerView is null");
            loadBannerAd();
            return;
        }
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MainActivity.m_mainActivity.addContentView(mBannerView, mParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }});
    }

    public void destroyBannerAd() {
        if (mBannerView == null) {
            loadBannerAd();
            return;
        }
        MainActivity.m_mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The view is detached from its parent before destroy, so no destroyed view
                    // stays in the layout.
                    ViewGroup viewGroup = (ViewGroup) mBannerView.getParent();
                    if (viewGroup != null)
                    {
                        viewGroup.removeView(mBannerView);
                        mBannerView.destroy();
                        Log.d("BannerAd", "destroyBannerAd");
                    }
                    else {
                        mBannerView.destroy();
                        Log.d("BannerAd", "destroyBannerAd mBannerView.getParent() is null");
                    }
                    mBannerView = null;
                    // Reloading right away keeps a view ready for the next showBannerAd.
                    loadBannerAd();
                } catch (Exception e) {
                    // This path nulls the view without starting a new load. The next show or
                    // destroy call starts one.
                    e.printStackTrace();
                    Log.d("BannerAd", "destroyBannerAd Exception " + e);
                    mBannerView.destroy();
                    mBannerView = null;
                }
            }});
    }

    public void loadBannerAd() {
        // This guard keeps a single banner: repeated calls while a view exists do nothing.
        if (mBannerView != null) return;
        mBannerView = new ATBannerView(MainActivity.m_mainActivity);
        mBannerView.setUnitId(AdManager.bannerId());
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.d("BannerAd", "onBannerLoaded");
            }
            @Override
            public void onBannerFailed(AdError adError) {
                Log.d("BannerAd", "onBannerFailed");
            }
            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.d("BannerAd", "onBannerClicked");
            }
            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.d("BannerAd", "onBannerShow");
            }
            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                Log.d("BannerAd", "onBannerClose");
                // A close from the SDK goes through the same removal and reload as hideBannerAd.
                destroyBannerAd();
            }
            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                Log.d("BannerAd", "onBannerAutoRefreshed");
            }
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.d("BannerAd", "onBannerAutoRefreshFail");
            }
        });
        // The device pixel width becomes the view width. It is also passed in the local extras
        // under the keys below, with height 0.
        int width = AdManager.getDevicesWidth();
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("tt_image_width", width);
        localParams.put("tt_image_height", 0);
        mBannerView.setLocalExtra(localParams);

        mBannerView.loadAd();
    }

}
