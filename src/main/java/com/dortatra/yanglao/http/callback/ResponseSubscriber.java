/*
 * Adapts an RxJava subscriber to a ResponseCallback. Each emitted item is cast to a Retrofit
 * Response and passed to onSuccess inside an ApiResponse, and stream errors go to onFailure.
 * Completion does nothing.
 */
package com.dortatra.yanglao.http.callback;

import retrofit2.Response;
import rx.Subscriber;

public class ResponseSubscriber<T> extends Subscriber<Object> {
    private ResponseCallback<T> callback;

    /**
     * With this constructor the callback stays null, so responses and errors are silently dropped.
     */
    public ResponseSubscriber() {
        super();
    }

    public ResponseSubscriber(ResponseCallback<T> callback) {
        super();
        this.callback = callback;
    }

    public void onResponse(Response<T> response) {
        if (callback != null) {
            callback.onSuccess(new ApiResponse<>(response));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onNext(Object response) {
        onResponse((Response<T>) response);
    }
}
