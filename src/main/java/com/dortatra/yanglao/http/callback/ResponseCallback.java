/*
 * Receives the outcome of a request: a wrapped response, or the error.
 */
package com.dortatra.yanglao.http.callback;

public interface ResponseCallback<T> {

    void onSuccess(ApiResponse<T> response);

    void onFailure(Throwable throwable);
}
