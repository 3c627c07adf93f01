/*
 * Wraps the greenDAO Database as a session; it adds nothing to AbstractDaoSession because no DAO
 * is registered.
 */
package com.dortatra.yanglao.dao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * greenDAO session of the app's database, handed to every presenter.
 */
public class DaoSession extends AbstractDaoSession {
    public DaoSession(Database db) {
        super(db);
    }
}
