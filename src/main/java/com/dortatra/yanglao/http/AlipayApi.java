/*
 * Declares a Retrofit endpoint that creates an Alipay order: a form-encoded POST carrying the
 * amount and the older person's GID, with the token in the Authorization header, emitted through
 * an RxJava Observable.
 */
package com.dortatra.yanglao.http;

import com.dortatra.yanglao.mvp.model.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

public interface AlipayApi {

    /**
     * 创建支付宝订单
     * @param amount 金额
     * @param gid 老人GID
     */
    @POST("/api/alipay")
    @FormUrlEncoded
    Observable<Response<BaseResponse<String>>> createAlipayOrder(@Header("Authorization") String token,
                                                            @Field("amount") double amount,
                                                            @Field("theOldGid") String gid);
}
