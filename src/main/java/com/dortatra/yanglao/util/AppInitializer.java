/*
 * Single-instance holder, through a one-constant enum, of the application context and the last
 * network type read from ConnectivityManager. init must run first, because refreshNetworkType
 * reads the stored context.
 */
package com.dortatra.yanglao.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态: the type of the active network (a ConnectivityManager.TYPE_* value, -1 when offline),
 * read at init and refreshed by NetBroadcastReceiver on each connectivity change.
 */
public enum AppInitializer {
    INSTANCE;

    private Context context;
    private int networkType = -1;

    public void init(Context context) {
        this.context = context.getApplicationContext();
        refreshNetworkType();
    }

    public void refreshNetworkType() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A connected network reports its type; a missing manager, no active network or a network
        // still connecting all give -1.
        networkType = info != null && info.isConnected() ? info.getType() : -1;
    }

    public int getNetworkType() {
        return networkType;
    }

    /**
     * Ready to load more data: initialised and online.
     */
    public boolean isReady() {
        return context != null && networkType != -1;
    }
}
