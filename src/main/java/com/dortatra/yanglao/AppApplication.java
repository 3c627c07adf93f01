/*
 * Sets up process-wide services once when the app process starts, and exposes them through a
 * static singleton. onCreate stores the instance first. It then initializes, in order: app data,
 * activity utilities, logging, the Dagger component, the connectivity receiver, crash reporting
 * and upgrades, swipe-back support, and push messaging. The component and the current service
 * personnel are fields that other code reads through getInstance(). Both stay null until onCreate
 * builds the component or setServicePersonnel is called.
 */
package com.dortatra.yanglao;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import com.dortatra.yanglao.b.injection.DaggerAppComponent;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.di.module.AppModule;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.service.NetBroadcastReceiver;
import com.dortatra.yanglao.ui.activity.LoginActivity;
import com.dortatra.yanglao.ui.widget.UpgradeDialogHandler;
import com.dortatra.yanglao.util.ActivityUtils;
import com.dortatra.yanglao.util.AppInitializer;
import com.dortatra.yanglao.logger.BaseLogAdapter;
import com.dortatra.yanglao.logger.Logger;
import com.dortatra.yanglao.logger.LoggerConfig;
import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class AppApplication extends Application {
    /**
     * Assigned at the start of onCreate, so getInstance() returns null until the framework has
     * created the application.
     */
    private static AppApplication instance;

    private final String TAG = AppApplication.class.getSimpleName();

    private DaoSessionProvider component;

    /**
     * Starts null and changes only through setServicePersonnel; the application never loads it
     * itself.
     */
    private ServicePersonnel servicePersonnel;

    public static AppApplication getInstance() {
        return instance;
    }

    private void initLogger() {
        LoggerConfig loggerConfig = LoggerConfig.builder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(0)
                .tag("Dortatra_Logger")
                .build();
        // Publishing hands each message only to adapters registered at that moment, so this must
        // run before the first Logger call in onCreate. Because isLoggable returns false, publish
        // skips this adapter for every priority and tag.
        Logger.addAdapter(new BaseLogAdapter(loggerConfig) {
            @Override
            public void log(int priority, String tag, String message) {
                super.log(priority, tag, message);
            }

            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    private void initBugly() {
        // 配置bugly
        Beta.initDelay = 6 * 1000;  // 初始化延迟（毫秒）
        Beta.enableHotfix = false;
        // Upgrade prompts are limited to the activities in this list, so only LoginActivity may
        // show one.
        Beta.canShowUpgradeActs.add(LoginActivity.class);
        Beta.upgradeListener = UpgradeDialogHandler.INSTANCE;

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());

        String appVersion = "0.0.31";

        // 设置app的版本号
        strategy.setAppVersion(appVersion);
        strategy.setAppChannel(getChannel());

        // 延迟上报（毫秒）
        strategy.setAppReportDelay(10000);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
    }


    private void initNetworkReceiver() {
        NetBroadcastReceiver netBroadcastReceiver = new NetBroadcastReceiver();
        IntentFilter intentFilter;
        // Both branches build a filter for CONNECTIVITY_ACTION alone. From API 24 this broadcast
        // reaches only receivers registered at runtime, so it is registered here rather than in
        // the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        } else {
            intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        registerReceiver(netBroadcastReceiver, intentFilter);

        AppInitializer.INSTANCE.init(this);
    }


    /**
     * 获取渠道名
     *
     * @return channel
     */
    private String getChannel() {
        // Returned unchanged when the package lookup throws NameNotFoundException or the meta-data
        // has no BUGLY_APP_CHANNEL entry.
        String channel = "normal";
        try {
            channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.
                    getString("BUGLY_APP_CHANNEL", "normal");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }

    public void setServicePersonnel(ServicePersonnel servicePersonnel) {
        this.servicePersonnel = servicePersonnel;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public DaoSessionProvider getComponent() {
        return component;
    }

    public ServicePersonnel getServicePersonnel() {
        return servicePersonnel;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // Taken before any initialization, so the later "application ok" line reports the total
        // setup time in milliseconds.
        long startTime = System.currentTimeMillis();
        AppData.INSTANCE.init();

        // 初始化 activity 工具库
        ActivityUtils.init(getApplicationContext());

        // 这里的tag可以跟随类走动
        initLogger();
        Logger.tag(TAG).info("startTime:" + startTime);

        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

        initNetworkReceiver();

        initBugly();
        Logger.tag(TAG).info("application ok:" + (System.currentTimeMillis() - startTime));

        com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager.init(this);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
}
