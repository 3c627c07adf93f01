package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;

public interface WaiterOrderListContract {
    interface View2 extends BaseContract.View2 {
        /**
         * Same shape as OrderPageContract.View2: an OrderBean page plus the order status it was
         * loaded for.
         */
        void showWaiterOrderPage(BaseResponse<BasePages<OrderBean>> orderList, int orderStatus);
        void showWaiterOrderPageError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void loadWaiterOrderList(String token, int index, int size, int orderStatus);
    }
}
