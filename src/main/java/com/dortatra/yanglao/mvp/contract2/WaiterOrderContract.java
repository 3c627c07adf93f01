/*
 * Declares a view that receives one OrderBean in a BaseResponse or an error message; its Presenter
 * adds no request beyond the base lifecycle methods.
 */
package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;

public interface WaiterOrderContract {
    interface View2 extends BaseContract.View2 {
        void showWaiterOrder(BaseResponse<OrderBean> waiterOrder);
        void showWaiterOrderError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
    }
}
