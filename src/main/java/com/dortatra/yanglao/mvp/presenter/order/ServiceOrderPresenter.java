/*
 * Sends two waiter actions for an order: starting the housekeeping service and confirming
 * delivery. Each action carries the order id, a face code and a consumption code. The result body
 * or an error message goes to a WaiterActionContract view. Both methods log all inputs, subscribe
 * the request with a callback, and check for an attached view before calling it on success or
 * failure. Exceptions thrown while setting up the request are caught and sent to the same error
 * method as request failures.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract2.WaiterActionContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

/**
 * Presenter for the waiter action screen. It sends the service start and delivery requests and
 * passes each outcome to the attached view, which may already be detached when a response arrives.
 */
public class ServiceOrderPresenter extends BasePresenter<WaiterActionContract.View2> implements WaiterActionContract
        .Presenter {

    /**
     * Log tag shared by both methods; their log lines differ only by the confirm delivery prefix.
     */
    private String tag = ServiceOrderPresenter.class.getSimpleName();

    public ServiceOrderPresenter(DaoSession session) {
        super(session);
    }

    /**
     * faceCode and consumptionCode are passed to the API unchanged and are written to the log in
     * full.
     */
    public void startHousekeeping(String token, String orderGid, String faceCode, String consumptionCode) {
        try {
            Logger.log(tag, "orderGid:" + orderGid + " faceCode:" + faceCode + " consumptionCode:" +
                    consumptionCode);
            subscribe(getWaiterApi().startHousekeeping(token, orderGid, faceCode, consumptionCode),
                    new ResponseSubscriber(new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {
                            // Returns early, so a response that arrives after the view detaches is
                            // dropped.
                            if (null == mView) return;
                            BaseResponse body = response.getBody();
                            mView.showWaiterActionResult(body);

                        }

                        @Override
                        public void onFailure(@NonNull Throwable error) {
                            Logger.log(tag, getErrorMessage(error));
                            if (null == mView) return;
                            mView.showWaiterActionError(getErrorMessage(error));
                        }
                    })
            );
        } catch (Exception e) {
            e.printStackTrace();
            // The catch repeats the null check, so a setup exception with no view attached is only
            // printed and logged.
            if (mView != null) mView.showWaiterActionError(e.getMessage());
            Logger.log(tag, e.getMessage());
        }
    }

    /**
     * Same request shape as startHousekeeping, but results go to the showDelivery* methods so the
     * view can tell the two outcomes apart.
     */
    public void confirmDelivery(String token, String orderGid, String faceCode, String consumptionCode) {
        try {
            Logger.log(tag, "confirm delivery orderGid:" + orderGid + " faceCode:" + faceCode + " " +
                    "consumptionCode:" + consumptionCode);
            // Calls startDelivery on the API, not startHousekeeping. Only the endpoint and the
            // view methods differ from the method above.
            subscribe(getWaiterApi().startDelivery(token, orderGid, faceCode, consumptionCode),
                    new ResponseSubscriber(new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {
                            if (null == mView) return;
                            BaseResponse body = response.getBody();
                            mView.showDeliveryResult(body);

                        }

                        @Override
                        public void onFailure(@NonNull Throwable error) {
                            Logger.log(tag, getErrorMessage(error));
                            if (null == mView) return;
                            // The error text comes from getErrorMessage, the same helper the log
                            // line uses, so the view and the log show the same message.
                            mView.showDeliveryError(getErrorMessage(error));
                        }
                    })
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (mView != null) mView.showDeliveryError(e.getMessage());
            Logger.log(tag, e.getMessage());
        }
    }
}
