// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport), a crash-report service: the served SDK spawns
// logcat and uploads to its own hosts, which a desktop JVM run must not do. Each report is written to the log instead.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "crash reports of " + appId + " go to the log");
    }

    public static void postCatchedException(Throwable throwable) {
        Log.e(TAG, "caught exception", throwable);
    }
}
