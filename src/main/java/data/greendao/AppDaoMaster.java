/*
 * Connects five greenDAO entity tables to one database at schema version 26. The constructor
 * registers each DAO class, which makes the base master fill daoConfigMap, and newSession passes
 * that map to an AppDaoSession that copies the configs it needs. createAllTables and dropAllTables
 * run each DAO's static DDL in the same order. OpenHelper creates the tables for a new database,
 * and DevOpenHelper handles any upgrade by dropping every table and creating it again, which
 * discards stored rows.
 */
package data.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.obdavo.blecutter.data.db.dao.AppendBeanDao;
import cn.obdavo.blecutter.data.db.dao.OfflinePrintBeanDao;
import cn.obdavo.blecutter.data.db.dao.PartListBeanDao;
import cn.obdavo.blecutter.data.db.dao.PrivacyAngleDao;
import cn.obdavo.blecutter.data.db.dao.TypeItemBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 26): knows all DAOs.
 */
public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it makes existing databases go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 26;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each call issues a plain CREATE TABLE, which fails if that table
        // already exists.
        AppendBeanDao.createTable(db, ifNotExists);
        OfflinePrintBeanDao.createTable(db, ifNotExists);
        PartListBeanDao.createTable(db, ifNotExists);
        PrivacyAngleDao.createTable(db, ifNotExists);
        TypeItemBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppendBeanDao.dropTable(db, ifExists);
        OfflinePrintBeanDao.dropTable(db, ifExists);
        PartListBeanDao.dropTable(db, ifExists);
        PrivacyAngleDao.dropTable(db, ifExists);
        TypeItemBeanDao.dropTable(db, ifExists);
    }

    public AppDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration has to happen here, before newSession, because sessions read their configs
        // from daoConfigMap.
        registerDaoClass(AppendBeanDao.class);
        registerDaoClass(OfflinePrintBeanDao.class);
        registerDaoClass(PartListBeanDao.class);
        registerDaoClass(PrivacyAngleDao.class);
        registerDaoClass(TypeItemBeanDao.class);
    }

    @Override
    public AppDaoSession newSession() {
        // The Session scope means one session returns the same entity object for the same key.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs on a new database or just after DevOpenHelper drops everything, so no table
            // exists and ifNotExists can be false.
            AppDaoMaster.createAllTables(db, false);
        }
    }

    /**
     * Upgrades by dropping every table and creating them anew.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, null);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The drop comes first, with ifExists true so absent tables do not throw, and the
            // create step then finds no table in its way.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
