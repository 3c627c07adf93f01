/*
 * Declares one Retrofit call that submits an order evaluation as a form-encoded POST and emits the
 * wrapped server response through an RxJava Observable.
 */
package com.dortatra.yanglao.http;

import com.dortatra.yanglao.mvp.model.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

public interface EvaluationApi {

    /**
     * Sends the order GID, an integer score and text content as form fields.
     */
    @POST("/api/evaluation")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> submitEvaluation(@Header("Authorization") String token,
                                                 @Field("ordergid") String orderGid,
                                                 @Field("score") int score,
                                                 @Field("content") String content);
}
