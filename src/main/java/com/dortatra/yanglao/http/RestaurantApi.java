package com.dortatra.yanglao.http;

import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.BillBean;
import com.dortatra.yanglao.mvp.model.MultipleFaceBean;
import com.dortatra.yanglao.mvp.model.Older;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.PayResult;
import com.dortatra.yanglao.mvp.model.restaurant.FaceBean;
import com.dortatra.yanglao.mvp.model.restaurant.Statistics;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 社区食堂API接口
 */
public interface RestaurantApi {


    /**
     * 使用人脸识别支付
     * @param token 令牌
     * @param gid GID
     * @param amount 消费金额
     * @param faceCode 人脸数据
     */
    @POST("/api/pay/dining")
    @FormUrlEncoded
    Observable<Response<BaseResponse<PayResult>>> payDining(@Header("Authorization") String token,
                                                                @Field("gid") String gid,
                                                                @Field("amount") double amount,
                                                                @Field("facecode") String faceCode);


    /**
     * 使用二维码支付
     * @param token 令牌
     * @param gid GID
     * @param amount 消费金额
     * @param qrcode 二维码
     */
    @POST("/api/pay/dining")
    @FormUrlEncoded
    Observable<Response<BaseResponse<PayResult>>> payDiningByQrcode(@Header("Authorization") String token,
                                                                     @Field("gid") String gid,
                                                                     @Field("amount") double amount,
                                                                     @Field("qrcode") String qrcode);

    /**
     * 搜索老人
     * @param token 令牌
     * @param index 页码
     * @param size 每页大小
     * @param phoneOrNameOrIdCard 条件
     */
    @GET("/api/theold/restaurant")
    Observable<Response<BaseResponse<BasePages<Older>>>> searchOlder(@Header("Authorization") String token,
                                                                      @Query("index") int index,
                                                                      @Query("size") int size,
                                                                      @Query("phoneOrNameOrIdCard") String phoneOrNameOrIdCard);

    /**
     * 获取账单信息
     * @param index 页码
     * @param type 账单类型
     */
    @GET("/api/bill")
    Observable<Response<BaseResponse<BasePages<BillBean>>>> getBills(@Header("Authorization") String token,
                                                                      @Query("index") int index,
                                                                      @Query("size") int size,
                                                                      @Query("type") int type,
                                                                      @Query("isasc") boolean isAsc,
                                                                      @Query("startTime") String startTime,
                                                                      @Query("endTime") String endTime);


    /**
     * 分页查询订单
     */
    @GET("/api/order")
    Observable<Response<BaseResponse<BasePages<OrderBean>>>> getOrders(@Header("Authorization") String token,
                                                                @Query("index") int index,
                                                                @Query("size") int size);



    /**
     * 获取今日营业信息
     */
    @GET("/api/serviceproviderstatistics/sptoday")
    Observable<Response<BaseResponse<Statistics>>> getTodayStatistics(@Header("Authorization") String token);



    /**
     * 以图搜脸
     * @param token 令牌
     * @param body 请求体
     */
    @POST("/api/face/v3/search")
    @Multipart
    Observable<Response<BaseResponse<FaceBean>>> searchFace(@Header("Authorization") String token,
                                                      @Part MultipartBody.Part body);

    /**
     * 多人脸搜索
     * @param token 令牌
     * @param part 图片
     */
    @POST("/api/face/v2/search")
    @Multipart
    Observable<Response<BaseResponse<MultipleFaceBean>>> searchMultipleFaces(@Header("Authorization") String token,
                                                                    @Part MultipartBody.Part part);

}
