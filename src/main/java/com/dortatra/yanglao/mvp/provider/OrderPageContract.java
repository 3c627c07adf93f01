package com.dortatra.yanglao.mvp.provider;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;

public interface OrderPageContract {
    interface View2 extends BaseContract.View2 {
        /**
         * orderStatus, the status filter the page was loaded with, is handed to the view beside
         * the page rather than inside BasePages.
         */
        void showOrderPage(BaseResponse<BasePages<OrderBean>> orderPage, int orderStatus);
        void showOrderPageError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void loadOrders(String token, int index, int size, int orderStatus, String orderType);
    }
}
