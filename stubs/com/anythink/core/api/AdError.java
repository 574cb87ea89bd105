/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.core.api;

public class AdError {
    private final String code;

    public AdError(String code) {
        this.code = code;
    }

    /** Says why the ad failed. */
    public String getCode() {
        return code;
    }
}
