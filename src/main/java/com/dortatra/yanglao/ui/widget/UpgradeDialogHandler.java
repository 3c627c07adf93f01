/*
 * Singleton Bugly Beta upgrade listener: onUpgrade receives each check result, and when a version
 * is offered, showUpgradeDialog asks shouldShowUpgrade whether to pop a dialog and then fills the
 * update layout with version, size, publish time and feature text. Automatic checks are
 * rate-limited by counters in SharedPrefs tied to the release's publish time, while manual checks
 * skip those limits. The dialog's buttons start or cancel the Beta download.
 */
package com.dortatra.yanglao.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import es.dmoral.toasty.Toasty;

import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.base.BaseActivity;
import com.dortatra.yanglao.util.SharedPrefs;
import com.dortatra.yanglao.util.StringUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import java.util.Date;

/**
 * 升级更新窗口处理器
 */
public enum UpgradeDialogHandler implements UpgradeListener{
    @SuppressLint("StaticFieldLeak")
    INSTANCE;

    private Activity activity;

    private Activity getActivity() {
        return this.activity == null ? BaseActivity.getCurrentActivity() : this.activity;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(View parent, @IdRes int viewId) {
        return (T) parent.findViewById(viewId);
    }

    private void showUpgradeDialog(UpgradeInfo info, boolean isManual) {
        // Checked before shouldShowUpgrade, so an automatic check with no screen to show on does
        // not use up one of the release's allowed pops.
        if (BaseActivity.getCurrentActivity() == null) {
            return;
        }
        if (!shouldShowUpgrade(info, isManual))
            return;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        @StringRes
        int positiveTextId = R.string.upgrade;
        String title = activity.getString(R.string.upgrade).concat("(").concat(info.versionName).concat(")");
        View dialogContent = activity.getLayoutInflater().inflate(R.layout.layout_update_dialog, null);
        TextView versionText = findView(dialogContent, R.id.version_text);
        TextView updateSize = findView(dialogContent, R.id.size_text);
        TextView publishTime = findView(dialogContent, R.id.time_text);
        TextView upgradeInfo = findView(dialogContent, R.id.upgrade_info);

        // The dialog fields read Beta.getUpgradeInfo() rather than the info argument; publishTime
        // is wrapped in a Date, so it is treated as epoch milliseconds.
        String updateTimeData = StringUtils.formatDate(new Date(Beta.getUpgradeInfo().publishTime));
        String updateSizeData = StringUtils.formatSize(Beta.getUpgradeInfo().fileSize);
        String upgradeInfoData = Beta.getUpgradeInfo().newFeature;

        versionText.setText(versionText.getText().toString().concat(" ").concat(Beta.getUpgradeInfo().versionName));
        updateSize.setText(updateSize.getText().toString().concat(" ").concat(updateSizeData));
        publishTime.setText(publishTime.getText().toString().concat(" ").concat(updateTimeData));
        upgradeInfo.setText(upgradeInfoData);
        // already downloaded: offer to install instead
        if (Beta.getStrategyTask().getStatus() == Beta.DownloadTask.COMPLETE) {
            positiveTextId = R.string.install;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(title)
                .setView(dialogContent)
                .setNegativeButton(R.string.next_time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Beta.cancelDownload();
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(positiveTextId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both labels lead here: startDownload is called whether the button reads
                        // upgrade or install.
                        Beta.startDownload();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * 判断是否需要弹出更新窗口
     *
     * @param info 新版本
     * @param manual 是否是手动检测
     */
    private  boolean shouldShowUpgrade(UpgradeInfo info, boolean manual) {
        // A manual check bypasses the limits and leaves the stored counters untouched.
        if (manual) {
            return true;
        }
        int popTimes = SharedPrefs.getPopTimes();
        long popVersionTime = SharedPrefs.getPopVersionTime();
        long popLastTime = SharedPrefs.getLastPopTime();
        int releasePopTimes = info.popTimes;
        long releasePublishTime = info.publishTime;
        long releasePopInterval = info.popInterval;
        // A different publish time marks a new release, so the count and last-pop time are reset
        // in memory; they reach SharedPrefs only if this call goes on to allow the dialog.
        if (releasePublishTime != popVersionTime) {
            popTimes = 0;
            popVersionTime = releasePublishTime;
            popLastTime = 0;
        }

        // With popTimes 3, the fourth automatic check for the same release returns false here.
        if (popTimes >= releasePopTimes) {
            return false;
        }

        // popInterval is compared with a millisecond difference; after a reset popLastTime is 0,
        // so the first pop of a new release passes.
        if (System.currentTimeMillis() - popLastTime < releasePopInterval) {
            return false;
        }

        // The counters are saved before the dialog is built, so this pop counts even if no dialog
        // appears afterwards; the pre-increment stores the new count.
        popLastTime = System.currentTimeMillis();
        SharedPrefs.put("popTimes", ++popTimes);
        SharedPrefs.put("popVersionTime", popVersionTime);
        SharedPrefs.put("lastPopTime", popLastTime);
        return true;
    }

    @Override
    public void onUpgrade(int ret, UpgradeInfo upgradeInfo, boolean isManual, boolean isSilence) {
        // With no upgradeInfo, automatic checks stay silent and manual ones show the
        // no_upgrade_tip toast; ret and isSilence are not consulted.
        if (upgradeInfo != null) {
            showUpgradeDialog(upgradeInfo, isManual);
        } else if (isManual) {
            Toasty.info(AppApplication.getInstance().getApplicationContext(),
                    getActivity().getString(R.string.no_upgrade_tip)).show();
        }
    }
}
