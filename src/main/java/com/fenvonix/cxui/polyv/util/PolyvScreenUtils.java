package com.fenvonix.cxui.polyv.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes for the player area.
 */
public class PolyvScreenUtils {

    /** Width and height of a 16:9 area as wide as the screen held upright. */
    public static int[] generateHeight16_9(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        return new int[]{width, width * 9 / 16};
    }
}
