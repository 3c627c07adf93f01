/*
 * Keeps the application and opens the database file yanglao.db for sessions, serving the
 * application-wide component.
 */
package com.dortatra.yanglao.di.module;

import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.dao.DaoMaster;
import com.dortatra.yanglao.dao.DaoSession;

/**
 * Application-wide module: the application and the session of its database.
 */
public class AppModule {
    private static final String DB_NAME = "yanglao.db";

    private final AppApplication application;

    public AppModule(AppApplication application) {
        this.application = application;
    }

    public AppApplication provideApplication() {
        return application;
    }

    public DaoSession provideDaoSession() {
        // Every call builds a new helper and a new DaoMaster. getWritableDb creates the file on
        // first use, and a failure to open it is thrown from here.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, DB_NAME);
        return new DaoMaster(helper.getWritableDb()).newSession();
    }
}
