package com.fenvonix.student.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for the shared video player that moves between pages.
 */
public class PlayUtil {

    /** Takes the view out of its parent, if it has one, so that it can be added elsewhere. */
    public static void removeViewFormParent(View view) {
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
