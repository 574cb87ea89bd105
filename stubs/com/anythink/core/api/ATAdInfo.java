/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.core.api;

/** What the SDK tells of the ad in a callback; the stand-in has nothing to tell. */
public class ATAdInfo {
}
