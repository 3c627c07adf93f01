/*
 * Starts three payment requests and reports each outcome to the pay view. wxPay asks the wx pay
 * API for prepay data, aliPay asks the alipay API for an order string, and pay settles a dining
 * payment through the main API with a code. Each method hands its request to the inherited
 * subscribe with a callback so detachView can cancel it, and drops results once mView is null.
 * Failures are logged and turned into text with getErrorMessage before reaching the view's error
 * method for that flow.
 */
package com.dortatra.yanglao.mvp.presenter2;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.report.PayContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.PayResult;
import com.dortatra.yanglao.mvp.model.WxPayInfo;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class PayPresenter extends BasePresenter<PayContract.View2> implements PayContract.Presenter {
  private String TAG = PayPresenter.class.getSimpleName();

  public PayPresenter(DaoSession daoSession) {
    super(daoSession);
  }

  @Override
  public void wxPay(String token, double amount, String theOldGid) {
    // Amount and gid are logged before the request is built; the token is not.
    Logger.log(TAG, "amount = " + amount + " theOldGid = " + theOldGid);
    try {
      // The trade type argument is fixed to "APP"; amount and gid go to createWxPay unchanged.
      subscribe(getWxPayApi().createWxPay(token, amount, "APP", theOldGid), new ResponseSubscriber(new ResponseCallback<BaseResponse<WxPayInfo>>() {
                @Override
                public void onSuccess(ApiResponse<BaseResponse<WxPayInfo>> response) {
                  // Logged for every result that reaches onSuccess, before the null-view check and
                  // without reading the body.
                  Logger.log(TAG, "wx pay success");
                  if (mView == null) {
                    return;
                  }
                  BaseResponse<WxPayInfo> result = response.getBody();
                  mView.showPrepayInfo(result);
                }

                @Override
                public void onFailure(Throwable ex) {
                  Logger.log(TAG, getErrorMessage(ex));
                  if (mView == null) {
                    return;
                  }
                  mView.showPrepayError(getErrorMessage(ex));
                }
              }
          )
      );
    } catch (Exception e) {
      // Exceptions from getting the API or subscribing go to showPrepayError, the same method a
      // failed wxPay request uses.
      e.printStackTrace();
      mView.showPrepayError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

  @Override
  public void pay(String token, String gid, double amount, String code, boolean faceCode) {
    try {
      Logger.log(TAG, "gid:" + gid + " amount:" + amount + " code:" + code + " faceCode:" + faceCode);
      // faceCode picks the endpoint: true calls payDining and false calls payDiningByQrcode, both
      // with the same token, gid, amount and code; the flag is also handed to showPayResult so the
      // view knows which path ran.
      subscribe(faceCode ? getMainApi().payDining(token, gid, amount, code) : getMainApi().payDiningByQrcode(token, gid, amount, code), new ResponseSubscriber(new ResponseCallback<BaseResponse<PayResult>>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse<PayResult>> response) {
                  if (mView == null) {
                    return;
                  }
                  BaseResponse<PayResult> result = response.getBody();
                  mView.showPayResult(result, faceCode);
                }

                @Override
                public void onFailure(@NonNull Throwable ex) {
                  Logger.log(TAG, getErrorMessage(ex));
                  if (mView == null) {
                    return;
                  }
                  mView.showPayError(getErrorMessage(ex));
                }
              }
          )
      );
    } catch (Exception e) {
      e.printStackTrace();
      mView.showPayError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

  @Override
  public void aliPay(String token, double amount, String theOldGid) {
    Logger.log(TAG, "amount = " + amount + " theOldGid = " + theOldGid);
    try {
      // Unlike wxPay no trade type is sent, and the body is a plain String wrapped in
      // BaseResponse.
      subscribe(getAliPayApi().createAlipayOrder(token, amount, theOldGid), new ResponseSubscriber(new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(ApiResponse<BaseResponse<String>> response) {
                  Logger.log(TAG, "ali pay success");
                  if (mView == null) {
                    return;
                  }
                  BaseResponse<String> result = response.getBody();
                  mView.showPrepay(result);
                }

                @Override
                public void onFailure(Throwable ex) {
                  Logger.log(TAG, getErrorMessage(ex));
                  if (mView == null) {
                    return;
                  }
                  // Failures of aliPay are reported through showCancelError, here and in the catch
                  // below.
                  mView.showCancelError(getErrorMessage(ex));
                }
              }
          )
      );
    } catch (Exception e) {
      e.printStackTrace();
      mView.showCancelError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }


}
