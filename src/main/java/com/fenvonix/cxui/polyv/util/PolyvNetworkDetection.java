/*
 * Tracks whether the device is on Wi-Fi, mobile data or neither, and calls one listener only when
 * that state changes. The constructor reads the current type first and then registers for
 * connectivity broadcasts on the application context, so the type queries answer correctly before
 * any broadcast arrives. Each broadcast re-reads the active network and drops reports that match
 * the stored type. The mobile-data permission is a separate flag that only moves to true.
 * destroy() must be called once, after which no more callbacks fire.
 */
package com.fenvonix.cxui.polyv.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connection type (none, Wi-Fi, mobile) and tells the listener each time it changes; also keeps
 * whether the user has allowed playing over mobile data.
 */
public class PolyvNetworkDetection {

    private static final int TYPE_NONE = 0;
    private static final int TYPE_WIFI = 1;
    private static final int TYPE_MOBILE = 2;

    public interface OnNetworkChangedListener {
        void onChanged(int networkType);
    }

    private final Context context;
    private final BroadcastReceiver receiver;
    /**
     * Last type seen: the constructor sets it and the receiver updates it. The is-type queries
     * read it.
     */
    private int networkType;
    /**
     * Starts false. The only setter makes it true, so once allowed it stays allowed for this
     * object's life.
     */
    private boolean allowMobile;
    private OnNetworkChangedListener listener;

    public PolyvNetworkDetection(Context context) {
        // Using the application context lets the receiver outlive the screen that created it,
        // until destroy().
        this.context = context.getApplicationContext();
        networkType = readType();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = readType();
                // Drops broadcasts that bring no change. For example, moving from Wi-Fi (1) to
                // mobile (2) stores 2 and calls onChanged(2), while a second report of 2 does
                // nothing.
                if (type == networkType) return;
                networkType = type;
                if (listener != null) listener.onChanged(type);
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private int readType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return TYPE_NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return TYPE_WIFI;
        // Connected networks other than Wi-Fi and mobile count as none.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : TYPE_NONE;
    }

    public void setOnNetworkChangedListener(OnNetworkChangedListener listener) {
        this.listener = listener;
    }

    public boolean isWifiType() {
        return networkType == TYPE_WIFI;
    }

    public boolean isMobileType() {
        return networkType == TYPE_MOBILE;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public void allowMobile() {
        allowMobile = true;
    }

    public void destroy() {
        listener = null;
        // Unregistering the same receiver twice throws IllegalArgumentException, so destroy() must
        // not be called again.
        context.unregisterReceiver(receiver);
    }
}
