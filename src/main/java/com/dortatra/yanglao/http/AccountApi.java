package com.dortatra.yanglao.http;

import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.login.LoginBean;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 帐户相关接口
 */
public interface AccountApi {

    /**
     * 发送短信验证码
     * @param phone 手机号
     */
    @GET("/api/sms")
    Observable<Response<BaseResponse>> sendSmsCode(@Query("phone") String phone);

    /**
     * 使用验证码登陆
     * @param credential 凭证
     */
    @POST("/api/login/bycode")
    Observable<Response<BaseResponse<LoginBean>>> loginByCode(@Header("Authorization") String credential);

    /**
     * 使用密码登陆
     * @param credential 凭证
     */
    @POST("/api/login/bypwd")
    Observable<Response<BaseResponse<LoginBean>>> loginByPassword(@Header("Authorization") String credential);

    /**
     * 注册极光ID
     * @param token 令牌
     * @param regid 极光ID
     */
    @POST("/api/JPush")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> registerJPush(@Header("Authorization") String token,
                                              @Field("regid") String regid);

    /**
     * 修改密码
     * @param credential 凭证
     */
    @POST("/api/password")
    Observable<Response<BaseResponse>> changePassword(@Header("Authorization") String token,
                                               @Header("Credential") String credential);
}
