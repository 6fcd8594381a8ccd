/*
 * Turns dp and sp sizes into whole pixels, and reads the screen's pixel width and height, all from
 * the context's display metrics.
 */
package com.fenvonix.student.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversion and screen size.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive size to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Same rounding as dp2px, but scaledDensity also follows the user's font size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
