package database;

import com.blankj.utilcode.util.Utils;

import data.greendao.AppDaoMaster;
import data.greendao.AppDaoSession;

/**
 * Opens the app's SQLite database (greenDAO schema AppDaoMaster.SCHEMA_VERSION) once and holds the
 * DAO session that the db.*Cache helpers use.
 */
public class AppDatabase {
    private static final String DB_NAME = "blecutter.db";
    private static volatile AppDatabase instance;

    private final AppDaoSession daoSession;

    private AppDatabase() {
        AppDaoMaster.DevOpenHelper helper = new AppDaoMaster.DevOpenHelper(Utils.getApp(), DB_NAME);
        daoSession = new AppDaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Opens the database at start-up, so the first cache call does not pay for it.
     */
    public static void init() {
        getInstance();
    }

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase();
                }
            }
        }
        return instance;
    }

    public AppDaoSession getDaoSession() {
        return daoSession;
    }
}
