// Stand-in for LogX (com.king.logx), the logger that zxing-lite's camera-scan calls: writes to android.util.Log.
package com.king.logx;

import android.util.Log;

public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void w(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
