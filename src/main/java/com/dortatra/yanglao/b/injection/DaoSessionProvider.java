/*
 * One method hands out a DaoSession; DaggerAppComponent implements it and DaggerActivityComponent
 * consumes it.
 */
package com.dortatra.yanglao.b.injection;

import com.dortatra.yanglao.dao.DaoSession;

public interface DaoSessionProvider {

    DaoSession getDaoSession();
}
