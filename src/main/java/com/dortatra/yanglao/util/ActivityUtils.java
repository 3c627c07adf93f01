/*
 * Static helpers: init stores the application context in a static field, setupActivity locks a
 * screen to portrait, and a pair of methods checks whether the system downloads provider package
 * is disabled and opens its settings page.
 */
package com.dortatra.yanglao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * activity 工具库: holds the application context, sets up each screen (portrait) and checks the
 * system download service.
 */
public class ActivityUtils {
    private static final String DOWNLOAD_PACKAGE = "com.android.providers.downloads";
    /**
     * Holds the application context rather than an activity, so this static field keeps no screen
     * alive.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setupActivity(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static boolean isDownloadServiceEnabled(Context context) {
        int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_PACKAGE);
        // Any state other than the three disabled ones counts as enabled, including the default
        // state.
        return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    }

    public static void openDownloadSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_PACKAGE));
        // NEW_TASK lets a context that is not an activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
