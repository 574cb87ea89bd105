/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A loaded native ad; rendered, it is a solid green block 150dp high. */
public class NativeAd {
    private View content;

    /** An express ad renders itself, so selfRenderView may be null. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        content = new View(view.getContext());
        content.setBackgroundColor(Color.rgb(67, 160, 71));
        int height = (int) (150 * view.getResources().getDisplayMetrics().density);
        view.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    /** Releases the ad (the SDK's own spelling). */
    public void destory() {
        if (content != null && content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        content = null;
    }
}
