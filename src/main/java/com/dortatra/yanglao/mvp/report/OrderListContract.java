/*
 * Pairs an order list view with a presenter that loads pages of OrderBean using only a token, page
 * and pageSize.
 */
package com.dortatra.yanglao.mvp.report;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;

public interface OrderListContract {
    interface View2 extends BaseContract.View2 {
        /**
         * Unlike OrderPageContract, no order status comes with the page.
         */
        void showOrderList(BaseResponse<BasePages<OrderBean>> orderList);
        void showOrderListError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * Unlike OrderPageContract.loadOrders, this request takes no status or type filter.
         */
        void loadOrders(String token, int page, int pageSize);
    }
}
