/*
 * Declares waiter action callbacks, each a raw BaseResponse with a string error twin; the
 * Presenter adds no requests of its own, so nothing here says which call produces them.
 */
package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;

public interface WaiterActionContract {
    interface View2 extends BaseContract.View2 {
        void showWaiterActionResult(BaseResponse result);
        void showWaiterActionError(String msg);
        /**
         * The delivery confirmation's outcome, reported separately with its own error callback.
         */
        void showDeliveryResult(BaseResponse result);
        void showDeliveryError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
    }
}
