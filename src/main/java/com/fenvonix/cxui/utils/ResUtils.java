/*
 * Loads a drawable by resource id through ContextCompat, which uses the call that suits the
 * device's API level.
 */
package com.fenvonix.cxui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResUtils {

    private ResUtils() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
