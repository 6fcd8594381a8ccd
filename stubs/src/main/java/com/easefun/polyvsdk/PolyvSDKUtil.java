// Stand-in for the Polyv SDK's PolyvSDKUtil (com.easefun.polyvsdk): the full text of an exception, for the log.
package com.easefun.polyvsdk;

import android.util.Log;

public final class PolyvSDKUtil {
    private PolyvSDKUtil() {
    }

    public static String getExceptionFullMessage(Throwable throwable, int maxLines) {
        return Log.getStackTraceString(throwable);
    }
}
