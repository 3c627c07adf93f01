/*
 * Creates payment orders for WeChat Pay or Alipay and passes the server's reply to the view. Each
 * method logs its input, subscribes to the order request through the base presenter, and sends the
 * body on success or getErrorMessage on failure to the matching view method. Callbacks log before
 * checking mView, so a detached view still leaves a log line. Exceptions thrown while setting up
 * the request are caught and shown through the same error method.
 */
package com.dortatra.yanglao.mvp.presenter;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract.WxPayContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.WxPayInfo;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class PayPresenter extends BasePresenter<WxPayContract.View2> implements WxPayContract.Presenter {

    private String tag = PayPresenter.class.getSimpleName();

    public PayPresenter(DaoSession session) {
        super(session);
    }

    @Override
    public void wxPay(String token, double amount) {
        Logger.log(tag, "amount = " + amount);
        try {
            // Besides token and amount, the request carries the literal "APP" and an empty string.
            // The amount goes through as the double received, without rounding.
            subscribe(getWxPayApi().createWxPay(token, amount, "APP", ""), new ResponseSubscriber<>(new ResponseCallback<BaseResponse<WxPayInfo>>() {
                @Override
                public void onSuccess(ApiResponse<BaseResponse<WxPayInfo>> response) {
                    // Success here means a reply arrived. The body is passed to the view without a
                    // success check, so the order state must be read from it.
                    Logger.log(tag, "wx pay success");
                    if (mView == null) return;
                    BaseResponse<WxPayInfo> body = response.getBody();
                    mView.showWxPayInfo(body);
                }

                @Override
                public void onFailure(Throwable e) {
                    Logger.log(tag, getErrorMessage(e));
                    if (mView == null) return;
                    mView.showWxPayError(getErrorMessage(e));
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            mView.showWxPayError(e.getMessage());
            Logger.log(tag, e.getMessage());
        }
    }

    @Override
    public void aliPay(String token, double amount, String oldGid) {
        Logger.log(tag, "amount = " + amount + " theOldGid = " + oldGid);
        try {
            // The order reply carries a String payload, which reaches showPayResult inside the
            // whole body; oldGid is forwarded unchanged.
            subscribe(getAliPayApi().createAlipayOrder(token, amount, oldGid), new ResponseSubscriber<>(new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(ApiResponse<BaseResponse<String>> response) {
                    Logger.log(tag, "ali pay success");
                    if (mView == null) return;
                    BaseResponse<String> body = response.getBody();
                    mView.showPayResult(body);
                }

                @Override
                public void onFailure(Throwable e) {
                    Logger.log(tag, getErrorMessage(e));
                    if (mView == null) return;
                    mView.showPayResultError(getErrorMessage(e));
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            mView.showPayResultError(e.getMessage());
            Logger.log(tag, e.getMessage());
        }
    }
}
