/*
 * Loads one order's details from the waiter API and hands the response body, or an error message,
 * to the attached WaiterOrderContract view.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract2.WaiterOrderContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class OrderDetailPresenter extends BasePresenter<WaiterOrderContract.View2> implements WaiterOrderContract
        .Presenter {

    /**
     * Log tag used by every log call in this class.
     */
    private String tag = OrderDetailPresenter.class.getSimpleName();

    public OrderDetailPresenter(DaoSession session) {
        super(session);
    }

    /**
     * Errors reach the view by one of two routes. A request failure comes through onFailure, and
     * an exception thrown while building or subscribing the request comes through the catch block
     * below.
     */
    public void loadOrderDetail(String token, String orderGid) {
        Logger.log(tag, "orderGid:" + orderGid);
        try {
            subscribe(getWaiterApi().getOrderDetail(token, orderGid),
                    new ResponseSubscriber(new ResponseCallback<BaseResponse<OrderBean>>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<BaseResponse<OrderBean>> response) {
                            // The view may have been detached before the response arrives, so in
                            // that case the body is dropped rather than delivered to a null view.
                            if (null == mView) return;
                            BaseResponse<OrderBean> body = response.getBody();
                            mView.showWaiterOrder(body);
                        }

                        @Override
                        public void onFailure(@NonNull Throwable error) {
                            // Logged before the view check, so the failure is recorded even when
                            // no view is attached.
                            Logger.log(tag, getErrorMessage(error));
                            if (null == mView) return;
                            mView.showWaiterOrderError(getErrorMessage(error));
                        }
                    })
            );
        } catch (Exception e) {
            e.printStackTrace();
            mView.showWaiterOrderError(e.getMessage());
            Logger.log(tag, e.getMessage());
        }
    }
}
