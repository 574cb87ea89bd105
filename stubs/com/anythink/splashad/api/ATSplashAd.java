/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/** A splash ad; shown, it fills its container with solid orange and dismisses itself after its countdown. */
public class ATSplashAd extends StandInAd {
    static final long COUNTDOWN_MILLIS = 5000;
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        request(placementId);
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded(false);
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onNoAdError(error);
    }

    /** Shows a ready splash in the container; does nothing when none is ready. */
    public void show(Activity activity, final ViewGroup container) {
        if (!take()) return;
        final View splash = new View(activity);
        splash.setBackgroundColor(Color.rgb(251, 140, 0));
        container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ATAdInfo info = new ATAdInfo();
        play(() -> listener.onAdShow(info));
        post(COUNTDOWN_MILLIS, () -> {
            container.removeView(splash);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
