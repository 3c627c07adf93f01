/*
 * Pairs a payment view with a presenter offering two requests, each taking a token and an amount.
 */
package com.dortatra.yanglao.mvp.contract;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.WxPayInfo;

public interface WxPayContract {
    interface View2 extends BaseContract.View2 {
        void showWxPayInfo(BaseResponse<WxPayInfo> payInfo);
        void showWxPayError(String msg);
        void showPayResult(BaseResponse<String> result);
        void showPayResultError(String msg);
    }
    /**
     * The view has two success and error pairs, one carrying WxPayInfo and the other a
     * BaseResponse of String; only aliPay also takes oldGid.
     */
    interface Presenter extends BaseContract.Presenter<View2> {
        void wxPay(String token, double amount);
        void aliPay(String token, double amount, String oldGid);
    }
}
