/*
 * Fragment host that opens WaiterFragment first inside the waiter_main container and keeps the
 * latest delivered intent as its own.
 */
package com.dortatra.yanglao.ui.activity;

import android.content.Intent;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.base.BaseFragmentActivity;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterFragment;

@com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment(
        WaiterFragment.class
)
public class WaiterActivity extends BaseFragmentActivity {

    @Override
    protected int getContainerId() {
        return R.id.waiter_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first created this
        // activity.
        setIntent(intent);
    }

}
