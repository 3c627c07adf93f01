/*
 * Camera scanning screen built on CaptureActivity. newIntent gives the explicit intent that opens
 * it, and onCreate inflates activity_scan before passing its two scan views to the inherited
 * startScan.
 */
package com.dortatra.yanglao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortatra.yanglao.R;

//扫描页面
public class ScanActivity extends com.zxing.activity.CaptureActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ScanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        startScan(ScanActivity.this, findViewById(R.id.svCameraScan), findViewById(R.id.vfvCameraScan));
    }

}
