package com.dortatra.yanglao;

import com.dortatra.yanglao.http.callback.RetrofitClient;

import org.junit.rules.ExternalResource;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * Starts the stand-in server on a free port, points the app at it through RetrofitClient's
 * setting, and runs the presenters' requests and their answers on the test's thread, so that a
 * click's result is on screen when the click returns.
 */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.baseUrl());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
    }
}
