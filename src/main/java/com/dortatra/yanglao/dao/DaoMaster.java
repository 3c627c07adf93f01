/*
 * Ties the greenDAO Database to one schema version and hands out sessions; the nested helper opens
 * the database file by name at that same version.
 */
package com.dortatra.yanglao.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the app's database. The app keeps no entity in it yet, so it registers no
 * DAO.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and DevOpenHelper so the two agree. Raising it makes
     * SQLiteOpenHelper take its upgrade path on the next open of an existing file.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
    }

    @Override
    public DaoSession newSession() {
        // Each call makes a new DaoSession over the same db, so sessions share no identity cache
        // with one another.
        return new DaoSession(db);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db);
    }

    /**
     * Opens the database; with no tables, creating and upgrading have nothing to do.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    }
}
