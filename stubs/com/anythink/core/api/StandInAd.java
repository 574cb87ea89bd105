/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in ads' shared behaviour: a load answers on a later turn of the main thread, as a
 * network request would, and a loaded ad is ready until it is taken for showing.
 */
public abstract class StandInAd {
    private boolean ready;

    public boolean isAdReady() {
        return ready;
    }

    /** An empty or null placement id fails; any other loads. */
    public void request(final String placementId) {
        post(0, () -> {
            if (placementId == null || placementId.isEmpty()) {
                onLoadFailed(new AdError("placement id is empty"));
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    /** Takes the ready ad for showing; false when none is ready. */
    public boolean take() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    /** Runs each step on its own later turn of the main thread, in order. */
    public static void play(Runnable... steps) {
        for (Runnable step : steps) post(0, step);
    }

    public static void post(long delayMillis, Runnable step) {
        new Handler(Looper.getMainLooper()).postDelayed(step, delayMillis);
    }
}
