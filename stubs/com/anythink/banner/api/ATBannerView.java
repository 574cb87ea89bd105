/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/** A banner slot; once loaded it shows a solid blue block 50dp high. */
public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;
    private Map<String, Object> localExtra;
    private final StandInAd ad = new StandInAd() {
        @Override
        protected void onLoaded() {
            setBackgroundColor(Color.rgb(30, 136, 229));
            setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
            if (listener != null) listener.onBannerLoaded();
        }

        @Override
        protected void onLoadFailed(AdError error) {
            if (listener != null) listener.onBannerFailed(error);
        }
    };

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        ad.request(unitId);
    }

    /** Releases the banner: it shows nothing more and reports to no listener. */
    public void destroy() {
        listener = null;
        setBackground(null);
        setMinimumHeight(0);
    }
}
