/*
 * A presenter contract that adds nothing beyond the base, bound to PlainView.
 */
package com.dortatra.yanglao.mvp.contract;

import com.dortatra.yanglao.mvp.base.BaseContract;

public interface PlainPresenter extends BaseContract.Presenter<PlainView> {
}
