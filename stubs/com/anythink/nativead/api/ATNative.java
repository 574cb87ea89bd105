/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATNative extends StandInAd {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        request(placementId);
    }

    @Override
    protected void onLoaded() {
        listener.onNativeAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onNativeAdLoadFail(error);
    }

    /** Hands over the loaded ad once; null when none is loaded. */
    public NativeAd getNativeAd() {
        return take() ? new NativeAd() : null;
    }
}
