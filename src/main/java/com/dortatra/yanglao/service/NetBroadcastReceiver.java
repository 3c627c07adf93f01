/*
 * Reacts to connectivity-change broadcasts by refreshing the app-wide network type held in
 * AppInitializer.INSTANCE and announcing the change on the shared event bus. Any other intent
 * action is ignored.
 */
package com.dortatra.yanglao.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

import com.dortatra.yanglao.imaging.EventBusHolder;
import com.dortatra.yanglao.imaging.Geometry;
import com.dortatra.yanglao.util.AppInitializer;

public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The old value must be read before refreshNetworkType runs, or both ends of the event
            // would carry the new type.
            int previous = AppInitializer.INSTANCE.getNetworkType();
            AppInitializer.INSTANCE.refreshNetworkType();
            int current = AppInitializer.INSTANCE.getNetworkType();
            // Posts a Geometry.Size built from the previous and the current type, in that order,
            // even when they are equal, so subscribers must compare the two themselves.
            EventBusHolder.INSTANCE.getEventBus().post(
                    new Geometry.Size(previous, current));
        }
    }
}
