// Stand-in for OpenInstall (com.fm.openinstall), an install-attribution service that can't be reached here: no link
// data is known, so a wake-up is never reported.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void clipBoardEnabled(boolean enabled) {
    }

    public static void init(Context context) {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }
}
