package com.dortatra.yanglao.ui.activity;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.activity.base.BaseFragmentActivity;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantHomeFragment;

@com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment(
        RestaurantHomeFragment.class
)
public class RestaurantActivity extends BaseFragmentActivity {
    /**
     * Hosts RestaurantHomeFragment, named in the annotation; LoginActivity opens it for a
     * restaurant administrator, and FirstLoginActivity after the first password change.
     */
    @Override
    protected int getContainerId() {
        return R.id.restaurant_main;
    }
}
