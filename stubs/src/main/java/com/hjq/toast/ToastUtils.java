// Stand-in for ToastUtils (com.hjq.toast, the older name of Toaster): shows a short Android Toast.
package com.hjq.toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        Toaster.show(text);
    }

    public static void show(int stringId) {
        Toaster.show(stringId);
    }
}
