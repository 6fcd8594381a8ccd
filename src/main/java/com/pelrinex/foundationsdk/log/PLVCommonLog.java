package com.pelrinex.foundationsdk.log;

import android.util.Log;

/**
 * The SDK's log: writes to the Android log.
 */
public class PLVCommonLog {

    private PLVCommonLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
