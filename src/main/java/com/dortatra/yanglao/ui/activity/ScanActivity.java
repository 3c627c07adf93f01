package com.dortatra.yanglao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;

import com.dortatra.yanglao.R;
import com.zxing.view.ViewfinderView;

//扫描页面
public class ScanActivity extends com.zxing.activity.CaptureActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ScanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // The layout must be set first, because findViewById finds nothing before setContentView
        // and both camera views come from activity_scan.
        startScan(ScanActivity.this, (SurfaceView) findViewById(R.id.svCameraScan),  (ViewfinderView) findViewById(R.id.vfvCameraScan));
    }

}
