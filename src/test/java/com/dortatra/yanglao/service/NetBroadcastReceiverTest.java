/*
 * Checks that a CONNECTIVITY_ACTION broadcast reaches the app's receiver while the shadow
 * connectivity manager reports a connected Wi-Fi network. The app's stored network type must
 * become Wi-Fi, and exactly one event must reach subscribers of the app's EventBus. The test
 * object itself subscribes and collects events in a list.
 */
package com.dortatra.yanglao.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dortatra.yanglao.imaging.EventBusHolder;
import com.dortatra.yanglao.imaging.Geometry;
import com.dortatra.yanglao.util.AppInitializer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A connectivity change refreshes the network type and is posted on the app's bus.
 */
@RunWith(RobolectricTestRunner.class)
public class NetBroadcastReceiverTest {
    /**
     * The subscriber method fills this list, and the test counts it after the broadcast.
     */
    public final List<Geometry.Size> changes = new ArrayList<>();

    /**
     * EventBus finds this method by its annotation and parameter type, so only Geometry.Size
     * events are collected.
     */
    @Subscribe
    public void onNetworkChange(Geometry.Size change) {
        changes.add(change);
    }

    @Test
    public void connectivityChangeRefreshesTheNetworkType() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments describe a connected Wi-Fi network with subtype 0 that is available.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Registering only around the broadcast keeps other events out of the list, and
        // unregistering in finally removes this subscriber from the shared bus even when sending
        // fails.
        EventBusHolder.INSTANCE.getEventBus().register(this);
        try {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Idling delivers the broadcast to the receiver and lets it post its event before the
            // subscriber is removed.
            ShadowLooper.idleMainLooper();
        } finally {
            EventBusHolder.INSTANCE.getEventBus().unregister(this);
        }
        assertEquals(ConnectivityManager.TYPE_WIFI, AppInitializer.INSTANCE.getNetworkType());
        assertEquals(1, changes.size());
        // The event's height field carries the network type.
        assertEquals(ConnectivityManager.TYPE_WIFI, changes.get(0).height);
    }
}
