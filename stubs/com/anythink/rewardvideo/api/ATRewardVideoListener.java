/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdFailed(AdError adError);
    void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo);
    void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo);
    void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo);
    void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo);
    void onRewardedVideoAdClosed(ATAdInfo atAdInfo);
    void onReward(ATAdInfo atAdInfo);
}
