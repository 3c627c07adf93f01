/*
 * Shared parent for fragment-hosting activities; adds nothing to QMUIFragmentActivity itself.
 */
package com.dortatra.yanglao.ui.activity.base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

public abstract class BaseFragmentActivity extends QMUIFragmentActivity {
}
