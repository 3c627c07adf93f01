/*
 * Caches one Retrofit per base URL and auth flag in a map, under the enum's lock, so repeated
 * calls share clients. The address comes from the system property when set, otherwise from the
 * caller. The interceptor asks AppData for the token on every request, so a login or logout after
 * a client was built still takes effect.
 */
package com.dortatra.yanglao.http.callback;

import com.dortatra.yanglao.AppData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances with Gson and the RxJava call adapter, one for each endpoint and auth flag.
 * With auth, a request that carries no Authorization header gets the logged-in user's token.
 * The system property {@value #SERVER_PROPERTY}, when set, replaces every endpoint's address
 * (e.g. http://127.0.0.1:8080/ for the stand-in server on this machine).
 */
public enum RetrofitClient {
    INSTANCE;

    public static final String SERVER_PROPERTY = "yanglao.server";

    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public synchronized Retrofit getRetrofit(String endPoint, boolean auth) {
        String baseUrl = System.getProperty(SERVER_PROPERTY, endPoint);
        // The same address gives two keys, one ending in |true and one in |false, so it gets two
        // separate clients and only one carries the interceptor.
        String key = baseUrl + "|" + auth;
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (auth) {
                client.addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = AppData.INSTANCE.getAccessToken();
                    // A header the caller already set is kept, and with no stored token the
                    // request goes out without one. The token is sent as it is, with no scheme
                    // prefix.
                    if (request.header("Authorization") == null && token != null) {
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                });
            }
            // Retrofit rejects a base URL whose path does not end in "/", throwing
            // IllegalArgumentException; nothing is cached then.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(key, retrofit);
        }
        return retrofit;
    }
}
