package com.dortatra.yanglao.http;

import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.serviceprovider.ProviderDay;
import com.dortatra.yanglao.mvp.model.serviceprovider.ProviderStat;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 服务厂商端API
 */
public interface ServiceProviderApi {

    /**
     * 获取今日订单统计数据
     */
    @GET("/api/serviceproviderstatistics/sptodayorder")
    Observable<Response<BaseResponse<ProviderDay>>> getTodayProviderStat(@Header("Authorization") String token);

    /**
     * 获取订单统计数据
     */
    @GET("/api/serviceproviderstatistics/apporder")
    Observable<Response<BaseResponse<ProviderStat>>> getProviderStat(@Header("Authorization") String token);


    /**
     * 查询服务人员
     * @param token 令牌
     * @param index 当前第几页
     * @param size 每页大小
     */
    @GET("/api/servicepersonnel")
    Observable<Response<BaseResponse<BasePages<ServicePersonnel>>>> getServicePersonnel(@Header("Authorization") String token,
                                                          @Query("index") int index,
                                                          @Query("size") int size);


    /**
     * 根据订单类型分页查询订单
     * @param token 令牌
     * @param type 订单类型
     * @param index 当前第几页
     * @param size 每页大小
     */
    @GET("/api/order")
    Observable<Response<BaseResponse<BasePages<OrderBean>>>> getOrdersByType(@Header("Authorization") String token,
                                                                  @Query("index") int index,
                                                                  @Query("size") int size,
                                                                  @Query("orderType") String type);


    /**
     * 根据订单类型和订单状态分页查询订单
     * @param token 令牌
     * @param type 订单类型
     * @param status 订单状态
     * @param index 当前第几页
     * @param size 每页大小
     */
    @GET("/api/order")
    Observable<Response<BaseResponse<BasePages<OrderBean>>>> getOrdersByStatus(@Header("Authorization") String token,
                                                                    @Query("index") int index,
                                                                    @Query("size") int size,
                                                                    @Query("status") int status,
                                                                    @Query("orderType") String type);


    /**
     * 分配任务
     * @param token 令牌
     * @param orderGid 任务订单GID
     * @param servicePersonnelGid 服务人员GID
     */
    @PUT("/api/order/distribute")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> distributeOrder(@Header("Authorization") String token,
                                                         @Field("ordergid") String orderGid,
                                                         @Field("servicepersonalgid") String servicePersonnelGid);
}
