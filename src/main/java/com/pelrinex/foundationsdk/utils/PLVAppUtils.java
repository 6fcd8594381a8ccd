package com.pelrinex.foundationsdk.utils;

import android.app.Application;

/**
 * Gives the running application without it having been handed in.
 */
public class PLVAppUtils {

    private PLVAppUtils() {
    }

    /**
     * The process's application (ActivityThread.currentApplication()), or null before it exists.
     */
    public static Application getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
