package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;

public interface WaiterActionContract {
    interface View2 extends BaseContract.View2 {
        void showWaiterActionResult(BaseResponse result);
        void showWaiterActionError(String msg);
        /**
         * A second request's outcome, reported separately with its own error callback.
         */
        void showSecondResult(BaseResponse info);
        void showSecondError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
    }
}
