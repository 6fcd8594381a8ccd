// Stand-in for OpenInstall's AppWakeUpAdapter (com.fm.openinstall.listener): told when a link opened the app.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
