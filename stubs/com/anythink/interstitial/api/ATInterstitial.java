/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATInterstitial extends StandInAd {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        request(placementId);
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    /** Plays a ready ad through to its close; does nothing when none is ready. */
    public void show(Activity activity) {
        if (!take()) return;
        ATAdInfo info = new ATAdInfo();
        play(() -> listener.onInterstitialAdShow(info),
                () -> listener.onInterstitialAdVideoStart(info),
                () -> listener.onInterstitialAdVideoEnd(info),
                () -> listener.onInterstitialAdClose(info));
    }
}
