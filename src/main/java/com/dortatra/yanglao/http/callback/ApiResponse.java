/*
 * Wraps a Retrofit Response so callbacks can read either the full response or only its body.
 */
package com.dortatra.yanglao.http.callback;

import retrofit2.Response;

public class ApiResponse<T> {

    private Response<T> response;

    public ApiResponse(Response<T> response) {
        this.response = response;
    }

    public Response<T> getResponse() {
        return response;
    }

    public T getBody() {
        return response.body();
    }
}
