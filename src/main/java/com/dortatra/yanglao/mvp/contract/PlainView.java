/*
 * A view with only the base refresh hooks and no callbacks of its own.
 */
package com.dortatra.yanglao.mvp.contract;

import com.dortatra.yanglao.mvp.base.BaseContract;

public interface PlainView extends BaseContract.View2 {
}
