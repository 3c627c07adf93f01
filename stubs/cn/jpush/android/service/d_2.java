package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.b.b_2;
import cn.jpush.android.b.c_2;
import cn.jpush.android.b.e;
import cn.jpush.android.b.g;

/**
 * Stand-in for the JPush client's JPushMessageReceiver (a push service that can't be had here).
 * Push broadcasts reach onReceive, which hands them to the callbacks: a notification arrived (c),
 * opened (b) or dismissed (d), with its title and content from the extras
 * cn.jpush.android.NOTIFICATION_CONTENT_TITLE and cn.jpush.android.ALERT.
 */
public class d_2 extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";

    @Override
    public void onReceive(Context context, Intent intent) {
        g message = new g();
        message.e = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.c = intent.getStringExtra("cn.jpush.android.ALERT");
        if (ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            c(context, message);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            b(context, message);
        } else if (ACTION_NOTIFICATION_DISMISSED.equals(intent.getAction())) {
            d(context, message);
        }
    }

    public void a(Context context, String registrationId) {
    }

    public void a(Context context, c_2 customMessage) {
    }

    public void b(Context context, g notificationMessage) {
    }

    public void c(Context context, g notificationMessage) {
    }

    public void d(Context context, g notificationMessage) {
    }

    public void a(Context context, b_2 cmdMessage) {
    }

    public void a(Context context, boolean connected) {
    }

    public void a(Context context, e message) {
    }

    public void b(Context context, e message) {
    }

    public void c(Context context, e message) {
    }

    public void d(Context context, e message) {
    }

    public void a(Context context, Intent intent) {
    }
}
