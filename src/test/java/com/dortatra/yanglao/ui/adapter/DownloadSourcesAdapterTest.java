/*
 * One download row is bound into a real RecyclerView so its download button can be clicked. The
 * click must hand exactly one request to the system DownloadManager. The request's title is built
 * from the adapter's category and subcategory and the source's name.
 */
package com.dortatra.yanglao.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.model.DownloadSource;
import com.dortatra.yanglao.ui.activity.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * Downloads: a source row's button hands the file to the download manager, named after its
 * category, subcategory and source.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSourcesAdapterTest {

    @Test
    public void downloadButtonQueuesTheNamedFile() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The storage permission is granted before the click, so a permission check doesn't stop
        // the download from being queued.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A package named as the platform's downloads provider is installed, so the download
        // provider counts as present on the device.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(activity.getPackageManager()).installPackage(downloads);

        DownloadSourcesAdapter adapter = new DownloadSourcesAdapter(activity, "护理", "视频");
        // The row's data is parsed from JSON with Gson, so only the name and url fields are
        // filled.
        adapter.setData(Collections.singletonList(new Gson().fromJson(
                "{\"name\":\"x.zip\",\"url\":\"https://files.example/x.zip\"}", DownloadSource.class)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list must be attached and the looper idled before layout binds a view holder.
        // Without this, findViewHolderForAdapterPosition(0) returns null.
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_bn).performClick();
        ShadowLooper.idleMainLooper();

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The title is "正在下载 " followed by category-subcategory-name, here 护理, 视频 and x.zip joined
        // with hyphens.
        assertEquals("正在下载 护理-视频-x.zip", shadowOf(shadowOf(manager).getRequest(0)).getTitle().toString());
    }
}
