/*
 * Declares a Retrofit endpoint that creates a WeChat Pay order, returned as WxPayInfo inside the
 * wrapped response. It POSTs the amount, a trade type string and the older person's GID as form
 * fields, with the token in the Authorization header, and emits the result through an RxJava
 * Observable.
 */
package com.dortatra.yanglao.http;

import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.WxPayInfo;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

public interface WxPayApi {

    /**
     * 创建微信订单
     * @param amount 金额
     * @param tradeType 支付类型
     * @param gid 老人GID
     */
    @POST("/api/wxpay")
    @FormUrlEncoded
    Observable<Response<BaseResponse<WxPayInfo>>> createWxPay(@Header("Authorization") String token,
                                                                   @Field("amount") double amount,
                                                                   @Field("tradeType") String tradeType,
                                                                   @Field("theOldGid") String gid);


}
