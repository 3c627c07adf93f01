/*
 * Hosts RegisterViewFragment as the first fragment in the webview_main container; LoginActivity
 * opens this screen from its register link.
 */
package com.dortatra.yanglao.ui.activity;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.base.BaseFragmentActivity;
import com.dortatra.yanglao.ui.fragment.RegisterViewFragment;

@com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment(RegisterViewFragment.class)
public class RegisterActivity extends BaseFragmentActivity {
    @Override
    protected int getContainerId() {
        return R.id.webview_main;
    }
}
