/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATRewardVideoAd extends StandInAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        request(placementId);
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    /** Plays a ready video to its end, grants the reward, then closes; does nothing when none is ready. */
    public void show(Activity activity) {
        if (!take()) return;
        ATAdInfo info = new ATAdInfo();
        play(() -> listener.onRewardedVideoAdPlayStart(info),
                () -> listener.onRewardedVideoAdPlayEnd(info),
                () -> listener.onReward(info),
                () -> listener.onRewardedVideoAdClosed(info));
    }
}
