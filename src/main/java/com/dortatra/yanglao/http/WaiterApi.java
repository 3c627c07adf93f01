package com.dortatra.yanglao.http;

import com.dortatra.yanglao.mvp.model.BaseListResponse;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;
import com.dortatra.yanglao.mvp.model.waiter.WaiterStat;

import java.util.List;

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
 * 服务人员API
 */
public interface WaiterApi {

    /**
     * 获取服务人员详情
     * @param token 令牌
     * @param gid 服务人员GID
     */
    @GET("/api/servicepersonnel/detail")
    Observable<Response<BaseResponse<ServicePersonnel>>> getServicePersonnelDetail(@Header("Authorization") String token,
                                                                             @Query("gid") String gid);

    /**
     * 上传文件(图片)
     * @param token 令牌
     * @param body 请求体
     */
    @POST("/api/picture")
    @Multipart
    Observable<Response<BaseResponse<List<String>>>> uploadPictures(@Header("Authorization") String token,
                                                               @Part MultipartBody.Part body);

    /**
     * 配送
     * @param token 令牌
     * @param orderGid 任务订单GID
     * @param faceCode 人脸码
     * @param consumptionCode 消费码
     */
    @POST("/api/delivery")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> startDelivery(@Header("Authorization") String token,
                                              @Field("ordergid") String orderGid,
                                              @Field("facecode") String faceCode,
                                              @Field("consumptionCode") String consumptionCode);

    /**
     * 护理(开始)
     * @param token 令牌
     * @param orderGid 任务订单GID
     * @param faceCode 人脸码
     * @param consumptionCode 消费码
     */
    @POST("/api/housekeeping/start")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> startHousekeeping(@Header("Authorization") String token,
                                                   @Field("ordergid") String orderGid,
                                                   @Field("facecode") String faceCode,
                                                   @Field("consumptionCode") String consumptionCode);

    /**
     * 护理(结束)
     * @param token 令牌
     * @param orderGid 任务订单GID
     * @param pictures 图片
     * @param remark 备注
     */
    @POST("/api/housekeeping/end")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> endHousekeeping(@Header("Authorization") String token,
                                                         @Field("ordergid") String orderGid,
                                                         @Field("pictures") String pictures,
                                                         @Field("remark") String remark);

    /**
     * 获取服务人员订单列表
     * @param token 令牌
     * @param index 页码
     * @param size 每页大小
     */
    @GET("/api/order")
    Observable<Response<BaseResponse<BasePages<OrderBean>>>> getOrders(@Header("Authorization") String token,
                                                                @Query("index") int index,
                                                                @Query("size") int size);

    /**
     * 获取订单详情
     * @param token 令牌
     * @param gid 订单GID
     */
    @GET("/api/order/detail")
    Observable<Response<BaseResponse<OrderBean>>> getOrderDetail(@Header("Authorization") String token,
                                                          @Query("gid") String gid);

    /**
     * 根据状态获取服务人员订单列表
     * @param token 令牌
     * @param index 页码
     * @param size 每页大小
     * @param status 订单状态
     */
    @GET("/api/order")
    Observable<Response<BaseResponse<BasePages<OrderBean>>>> getOrdersByStatus(@Header("Authorization") String token,
                                                                         @Query("index") int index,
                                                                         @Query("size") int size,
                                                                         @Query("status") int status);

    /**
     * 获取服务人员出勤记录
     * @param token 令牌
     * @param index 页码
     * @param size 每页大小
     */
    @GET("/api/attendance")
    Observable<Response<BaseListResponse<Attendance>>> getAttendances(@Header("Authorization") String token,
                                                                @Query("index") int index,
                                                                @Query("size") int size);


    /**
     * 按时间段获取服务人员出勤记录
     * @param token 令牌
     * @param index 页码
     * @param size 每页大小
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @GET("/api/attendance")
    Observable<Response<BaseListResponse<Attendance>>> getAttendancesByTime(@Header("Authorization") String token,
                                                                @Query("index") int index,
                                                                @Query("size") int size,
                                                                @Query("startTime") String startTime,
                                                                @Query("endTime") String endTime);

    /**
     * 服务人员出勤
     * @param token 令牌
     */
    @POST("/api/attendance")
    Observable<Response<BaseResponse>> startAttendance(@Header("Authorization") String token);

    /**
     * 获取服务人员订单统计
     * @param type 类型
     */
    @GET("/api/AttendantStatistics/order")
    Observable<Response<BaseResponse<WaiterStat>>> getWaiterStat(@Header("Authorization") String token,
                                                            @Query("type") int type);
}
