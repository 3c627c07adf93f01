package com.tencent.bugly.beta;

import android.app.Activity;

import com.tencent.bugly.beta.upgrade.UpgradeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bugly's Beta upgrade module (an upgrade server that can't be had here; Bugly's
 * crash report is the real, served library). It holds the app's settings and the upgrade task;
 * no upgrade is ever offered unless a caller playing the server reports one through reportUpgrade,
 * and downloads only change the task's status.
 */
public class Beta {
    public static long initDelay;
    public static boolean enableHotfix;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static UpgradeListener upgradeListener;

    private static UpgradeInfo upgradeInfo;
    private static final DownloadTask strategyTask = new DownloadTask();

    /**
     * The upgrade server's answer to a check made while activity is in front: latest is the new
     * version, or null when there is none. The listener hears of it only where canShowUpgradeActs
     * allows that activity (an empty list allows every activity).
     */
    public static void reportUpgrade(Activity activity, UpgradeInfo latest, boolean isManual) {
        upgradeInfo = latest;
        if (upgradeListener != null && (canShowUpgradeActs.isEmpty()
                || canShowUpgradeActs.contains(activity.getClass()))) {
            upgradeListener.onUpgrade(0, latest, isManual, false);
        }
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public static DownloadTask getStrategyTask() {
        return strategyTask;
    }

    public static void startDownload() {
        // Only the status changes, so nothing is fetched and the task never reaches COMPLETE here,
        // unlike Bugly, which downloads the new package.
        strategyTask.status = DownloadTask.DOWNLOADING;
    }

    public static void cancelDownload() {
        strategyTask.status = DownloadTask.INIT;
    }

    /**
     * The upgrade task: INIT, COMPLETE (downloaded, ready to install) or DOWNLOADING.
     */
    public static class DownloadTask {
        public static final int INIT = 0;
        public static final int COMPLETE = 1;
        public static final int DOWNLOADING = 2;

        private int status = INIT;

        public int getStatus() {
            return status;
        }
    }
}
