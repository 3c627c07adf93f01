package com.dortatra.yanglao.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

import com.dortatra.yanglao.imaging.EventBusHolder;
import com.dortatra.yanglao.imaging.Geometry;
import com.dortatra.yanglao.util.NetworkState;

public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int previous = NetworkState.INSTANCE.getNetworkType();
            NetworkState.INSTANCE.refreshNetworkType();
            int current = NetworkState.INSTANCE.getNetworkType();
            EventBusHolder.INSTANCE.getEventBus().post(
                    new Geometry.Size(previous, current));
        }
    }
}
