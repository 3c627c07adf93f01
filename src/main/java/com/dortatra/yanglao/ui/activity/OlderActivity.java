/*
 * Hosts OlderFragment as the first fragment of a BaseFragmentActivity and places fragments in the
 * older_main container.
 */
package com.dortatra.yanglao.ui.activity;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.base.BaseFragmentActivity;
import com.dortatra.yanglao.ui.fragment.OlderFragment;

@com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment(OlderFragment.class)
public class OlderActivity extends BaseFragmentActivity {
    @Override
    protected int getContainerId() {
        return R.id.older_main;
    }
}
