/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only what this project
 * calls, written from its callers. Nothing goes over a network.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static String appId;
    private static String appKey;
    private static boolean checking;
    private static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        Log.d("ATSDK", "init appId=" + appId + " appKey=" + appKey);
    }

    public static void integrationChecking(Context context) {
        checking = true;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
