/*
 * Hosts ProviderFragment as the first fragment and places fragments in the provider_main
 * container.
 */
package com.dortatra.yanglao.ui.activity;

import android.content.Intent;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.base.BaseFragmentActivity;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderFragment;

@com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment(ProviderFragment.class)
public class ProviderActivity extends BaseFragmentActivity {
    @Override
    protected int getContainerId() {
        return R.id.provider_main;
    }

    /**
     * setIntent makes later getIntent calls return this newest intent, not the one that first
     * started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
