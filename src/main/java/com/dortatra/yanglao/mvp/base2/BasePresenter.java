/*
 * Ties a presenter to one view at a time. attachView stores the view, registers with the event bus
 * when eventBusRegistered is set, and runs onViewAttached. detachView clears the view,
 * unsubscribes every recorded subscriber and undoes that registration. Subclasses get service
 * objects from the get...Api helpers, which all go through createApiForUrl, and pass the resulting
 * observables to subscribe. getString and getErrorMessage resolve resources through getContext, so
 * they work only while the attached view is a Context or a support Fragment.
 */
package com.dortatra.yanglao.mvp.base2;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.dortatra.yanglao.logger.DebugLogger;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.AppData;
import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.AccountApi;
import com.dortatra.yanglao.http.AlipayApi;
import com.dortatra.yanglao.http.EvaluationApi;
import com.dortatra.yanglao.http.RestaurantApi;
import com.dortatra.yanglao.http.ServiceProviderApi;
import com.dortatra.yanglao.http.WaiterApi;
import com.dortatra.yanglao.http.WxPayApi;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.http.callback.RetrofitClient;
import com.dortatra.yanglao.http.error.HttpError;
import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.util.StringUtils;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base for presenters whose view is a BaseContract.View2. It holds the view between attachView and
 * detachView and keeps every given subscriber so that detachView can cancel them.
 */
public abstract class BasePresenter<V extends BaseContract.View2> implements BaseContract.Presenter<V> {
    private final String TAG = "BasePresenter";

    /**
     * Non-null only between attachView and detachView; subclass callbacks test it for null because
     * a response can be delivered after the view has gone.
     */
    protected V mView;
    protected DaoSession daoSession;

    @CallSuper
    protected void onViewAttached() {}

    /**
     * 有网络请求的presenter需要retrofit,这里封装常用方法
     * @param api
     * @param <T>
     * @return
     */
    private <T> T createApi(Class<T> api) {
        // Uses the same endpoint and auth flag as the other get...Api helpers, so getUserApi
        // builds its service the same way they do.
        return createApiForUrl(api, "https://api.service.example/", true);
    }

    /**
     * Each call runs create for the interface on the Retrofit that RetrofitClient.INSTANCE returns
     * for this endpoint and auth flag; nothing is cached here.
     */
    protected <T> T createApiForUrl(Class<T> api, String endPoint, boolean auth) {
        return RetrofitClient.INSTANCE.getRetrofit(endPoint, auth).create(api);
    }

    /**
     * Subscribers passed to subscribe; detachView unsubscribes the ones still active, and entries
     * stay in the list afterwards.
     */
    private ArrayList<Subscriber<?>> subscriptions;
    /**
     * Starts false; when true, attachView registers this presenter on the AppData event bus and
     * detachView unregisters it.
     */
    private boolean eventBusRegistered = false;

    private boolean paused = false;
    private boolean viewAttached = false;
    private Map<String, Integer> valueMap = new HashMap<>();

    /**
     * The subscriber list is made here, so subscribe and detachView can use it without a null
     * check.
     */
    public BasePresenter(DaoSession daoSession) {
        this.daoSession = daoSession;
        subscriptions = new ArrayList<>();
    }

    /**
     * Resolves a string resource through getContext, so it throws unless a view that is a Context
     * or a Fragment is attached.
     */
    @NonNull
    protected String getString(@StringRes int strId) {
        return getContext().getResources().getString(strId);
    }

    /**
     * Picks text for a failure: UnknownHostException gives the no-network string, either timeout
     * exception gives the timeout string, an HttpError or any throwable with a non-empty message
     * gives that message, and anything else gives toString. For example, an IOException with no
     * message yields "java.io.IOException".
     */
    @NonNull
    protected String getErrorMessage(@NonNull Throwable e) {
        if(e == null){
            return null;
        }
        if (e instanceof UnknownHostException) {
            return getString(R.string.no_network_tip);
        }
        else if(e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException){
            return getString(R.string.load_timeout_tip);
        }
        else if (e instanceof HttpError || !StringUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        else {
            return e.toString();
        }
    }

    @Override
    public void onViewInitialized() {
    }

    @Override
    public void detachView() {
        // Cleared before cancelling so every subclass callback, which checks mView, ignores
        // anything delivered from now on.
        this.mView = null;
        for (Subscriber<?> subscription : subscriptions) {
            // Null entries and subscribers that are already unsubscribed are skipped, so each one
            // is cancelled and logged at most once per detach.
            if (subscription != null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
                DebugLogger.log(TAG,"unsubscribe:"+subscription.toString());
            }
        }
        if(eventBusRegistered) {
            AppData.INSTANCE.getEventBus().unregister(this);
        }
    }

    @Override
    public void stop() {
        paused = true;
    }

    @Override
    public void attachView(@NonNull V view) {
        this.mView = view;
        // The view is stored before onViewAttached runs so the hook can use mView and getContext.
        if(eventBusRegistered) {
            AppData.INSTANCE.getEventBus().register(this);
        }
        onViewAttached();
        viewAttached = true;
    }

    @Override
    public void saveState(Bundle outState) {
        // A null bundle is ignored here, while restoreState passes savedState to
        // DataAutoAccess.getData without a check.
        if(outState == null) {
            return;
        }
        DataAutoAccess.saveData(this, outState);
    }

    @Override
    public void restoreState(Bundle savedState) {
        DataAutoAccess.getData(this, savedState);
    }
    
    /**
     * 方便 presenter 中获取retrofit实例
     * @return
     */
    protected AccountApi getUserApi(){
        return createApi(AccountApi.class);
    }

    /**
     * getMainApi and the helpers below differ only in the interface they create; all share one
     * endpoint with auth on, and each call creates a new service object.
     */
    protected RestaurantApi getMainApi(){
        return createApiForUrl(RestaurantApi.class,"https://api.service.example/",true);
    }
    protected WaiterApi getWaiterApi(){
        return createApiForUrl(WaiterApi.class,"https://api.service.example/",true);
    }
    protected ServiceProviderApi getProviderApi(){
        return createApiForUrl(ServiceProviderApi.class,"https://api.service.example/",true);
    }

    protected EvaluationApi getCommentApi(){
        return createApiForUrl(EvaluationApi.class,"https://api.service.example/",true);
    }

    protected WxPayApi getWxPayApi(){
        return createApiForUrl(WxPayApi.class,"https://api.service.example/",true);
    }

    protected AlipayApi getAliPayApi() {
        return createApiForUrl(AlipayApi.class, "https://api.service.example/", true);
    }
    /**
     * 绑定 presenter 与对应的 subscription
     * @param result
     * @param subscriber
     * @param <T>
     */
    protected <T> void subscribe(@NonNull Observable<Response<T>> result, @Nullable ResponseSubscriber<T> subscriber){
        Observable<Response<T>> _result = null;
        // Only a given subscriber is added to subscriptions. With null, a new ResponseSubscriber
        // is used that detachView never cancels. Both paths apply the same chain before subscribing.
        if(subscriber != null) {
            subscriptions.add(subscriber);
            // Work runs on the io scheduler and results reach the subscriber on the Android main
            // thread, where subclass callbacks touch the view.
            _result = result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }else{
            _result = result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            subscriber = new ResponseSubscriber<>();
        }
        _result.subscribe(subscriber);
    }
    
    @NonNull
    public Context getContext(){
        // A view that is itself a Context is returned as is; a support Fragment yields its own
        // getContext, which is null while the fragment is detached; any other view, or none after
        // detachView, throws NullPointerException.
        if(mView instanceof Context){
            return (Context) mView;
        }
        else if(mView instanceof Fragment){
            return ((Fragment)mView).getContext();
        }
        else{
            throw new NullPointerException("BasePresenter:mView is't instance of Context,can't use getContext() method.");
         }
    }

}
