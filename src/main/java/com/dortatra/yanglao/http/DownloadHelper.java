/*
 * Downloads a file from a URL into the public Downloads directory through Android's
 * DownloadManager and reports progress with toasts. A caller builds an instance with create and
 * calls download, which checks the URL and file name, whether the download service is enabled and
 * whether a current activity exists, then asks for storage write permission. Once permission is
 * granted, startDownload enqueues the request and registers a receiver for completion broadcasts.
 * checkDownloadStatus then queries the enqueued id and calls cleanUp on success, failure, a
 * missing row or a query error.
 */
package com.dortatra.yanglao.http;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.util.ActivityUtils;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.StringUtils;
import com.dortatra.yanglao.ui.activity.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import es.dmoral.toasty.Toasty;

/**
 * 下载封装
 */
public class DownloadHelper {
    /**
     * Id returned by enqueue; checkDownloadStatus filters its query by this id alone.
     */
    private long downloadId;
    /**
     * Stored by download before the asynchronous permission request, so startDownload and
     * getDownloadPath can read these values later.
     */
    private String downloadUrl;
    /**
     * Path relative to the Downloads directory; only the segment after its last slash goes into
     * the notification title.
     */
    private String fileName;
    private Context context;
    /**
     * Assigned only in startDownload, so checkDownloadStatus depends on an enqueue having happened
     * first.
     */
    private DownloadManager downloadManager;

    // 下载完成广播到达时检查下载状态
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };

    private DownloadHelper(Context context) {
        this.context = context;
        ActivityUtils.init(context);
    }

    public static DownloadHelper create(Context context) {
        return new DownloadHelper(context);
    }

    /**
     * Builds a request that cannot run over roaming and shows a notification that stays after
     * completion. For fileName "apk/app.apk", the title becomes the downloading string, a space,
     * then "app.apk".
     */
    private void startDownload() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        String baseTitle = context.getString(R.string.downloading);
        String title;

        if (fileName.contains("/")) {
            title = baseTitle.concat(" ").concat(fileName.substring(fileName.lastIndexOf("/") + 1));
        } else {
            title = baseTitle.concat(" ").concat(fileName);
        }

        request.setTitle(title);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);

        // Registered only after enqueue, so each completion broadcast finds downloadId already
        // set.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Toasty.info(context, context.getString(R.string.download_start)).show();
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            startDownload();
        } else {
            Toasty.warning(context, context.getString(R.string.permission_storage_denied), Toast.LENGTH_LONG).show();
        }
    }

    private void checkDownloadStatus() {
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            Cursor cursor = downloadManager.query(query);

            // A paused or other status leaves the receiver registered; an empty result means the
            // download was cancelled.
            if (cursor.moveToFirst()) {
                // Paused and any other in-progress status fall through without cleanUp, so the
                // receiver keeps waiting for later broadcasts.
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        break;

                    case DownloadManager.STATUS_SUCCESSFUL:
                        String msg = context
                                .getString(R.string.download_complete)
                                .concat("\n")
                                .concat(getDownloadPath());
                        Toasty.info(context, msg).show();

                        cleanUp();
                        break;

                    case DownloadManager.STATUS_FAILED:
                        Toasty.error(context, context.getString(R.string.download_failed)).show();

                        cleanUp();
                        break;

                    default:
                        break;
                }
            } else {
                cleanUp();
            }
            cursor.close();
        } catch (SQLiteException exception) {
            Logger.logError("DownloadHelper", exception.toString(), exception);
            cleanUp();
        }
    }

    /**
     * Rebuilds the destination path for the success toast; for fileName "a.apk" this gives the
     * external storage root followed by "/Download/a.apk".
     */
    private String getDownloadPath() {
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                .concat("/Download")
                .concat("/")
                .concat(fileName);
    }

    /**
     * Stops listening for completion broadcasts and drops the context, which ends this helper's
     * work for the download.
     */
    private void cleanUp() {
        context.unregisterReceiver(downloadReceiver);
        context = null;
    }

    /**
     * Checks run in order: empty URL or name gives an error toast; a disabled download service
     * opens its settings; no current activity gives a warning. Only after all three pass does it
     * request WRITE_EXTERNAL_STORAGE, whose result goes to onPermissionResult.
     */
    public void download(String downloadUrl, String fileName) {
        try {
            if (StringUtils.isEmpty(downloadUrl) || StringUtils.isEmpty(fileName)) {
                Toasty.error(context, context.getString(R.string.download_empty_tip)).show();
                return;
            }

            this.downloadUrl = downloadUrl;
            this.fileName = fileName;

            if (!ActivityUtils.isDownloadServiceEnabled(context)) {
                Toasty.normal(context, context.getString(R.string.enable_download_service_tip), Toast.LENGTH_LONG).show();
                ActivityUtils.openDownloadSettings(context);
                return;
            }

            if (BaseActivity.getCurrentActivity() == null) {
                Toasty.warning(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                return;
            }

            new RxPermissions(BaseActivity.getCurrentActivity())
                    .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .subscribe(this::onPermissionResult);
        } catch (Exception exception) {
            // Any exception during these checks is shown to the user as a toast with its message.
            Toasty.error(context, exception.getMessage()).show();
        }
    }
}
