/*
 * Pairs a payment view with a presenter offering three requests; the view has three success
 * callbacks, for WxPayInfo, a PayResult and a String, and three error callbacks.
 */
package com.dortatra.yanglao.mvp.report;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.PayResult;
import com.dortatra.yanglao.mvp.model.WxPayInfo;

public interface PayContract {
    interface View2 extends BaseContract.View2 {
        void showPrepayInfo(BaseResponse<WxPayInfo> info);
        /**
         * showPayResult takes a faceCode flag, the same kind of boolean that pay accepts as a
         * parameter.
         */
        void showPayResult(BaseResponse<PayResult> payResult, boolean faceCode);
        void showPrepay(BaseResponse<String> result);
        void showPayError(String msg);
        void showPrepayError(String msg);
        void showCancelError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void wxPay(String token, double amount, String theOldGid);
        /**
         * pay needs a gid and a code string in addition to the token and amount.
         */
        void pay(String token, String gid, double amount, String code, boolean faceCode);
        void aliPay(String token, double amount, String theOldGid);
    }
}
