/*
 * Starts the real login activity and hands Beta.reportUpgrade an upgrade description, then checks
 * the dialog the app shows for it. The version, size, publish time and new features are checked,
 * along with the stored pop count, and the positive button must start the download. A manual check
 * with no new version must instead show the no-upgrade tip as a toast.
 */
package com.dortatra.yanglao.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.LoginActivity;
import com.dortatra.yanglao.util.SharedPrefs;
import com.dortatra.yanglao.util.StringUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * The upgrade server's new version is offered on the login screen; a manual check without one
 * says the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogHandlerTest {

    @Test
    public void newVersionShowsTheDialogAndStartsTheDownload() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UpgradeInfo info = new UpgradeInfo();
        info.versionName = "0.0.32";
        // 1536 bytes is shown as 1.5KB, since 1536 / 1024 = 1.5.
        info.fileSize = 1536;
        info.publishTime = 1765000000000L;
        info.newFeature = "修复若干问题";
        // Set to 3, yet after this one showing the stored pop count is 1.
        info.popTimes = 3;

        // false here, true in the manual check below.
        Beta.reportUpgrade(login, info, false);
        // Idled so the dialog posted for the report is shown before it is looked up.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.version) + " 0.0.32",
                ((TextView) dialog.findViewById(R.id.version_text)).getText().toString());
        assertEquals(login.getString(R.string.size) + " 1.5KB",
                ((TextView) dialog.findViewById(R.id.size_text)).getText().toString());
        // The expected time is formatted with the app's own StringUtils, so the test holds in any
        // time zone.
        assertEquals(login.getString(R.string.publish_time) + " " + StringUtils.formatDate(new Date(info.publishTime)),
                ((TextView) dialog.findViewById(R.id.time_text)).getText().toString());
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.upgrade_info)).getText().toString());
        assertEquals(1, SharedPrefs.getPopTimes());

        // The positive button starts the download, which the strategy task reports as DOWNLOADING.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Beta.DownloadTask.DOWNLOADING, Beta.getStrategyTask().getStatus());
    }

    @Test
    public void manualCheckWithoutNewVersionShowsTheTip() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Beta.reportUpgrade(login, null, true);
        // With null info and a manual check, only the tip toast is shown.
        assertEquals(login.getString(R.string.no_upgrade_tip), ShadowToast.getTextOfLatestToast());
    }
}
