package com.dortatra.yanglao.ui.activity.base;

import com.qmuiteam.qmui.arch.d_2;

/**
 * Base for fragment-hosting activities such as RestaurantActivity and WaiterActivity.
 */
public abstract class BaseFragmentActivity extends d_2 {
}
