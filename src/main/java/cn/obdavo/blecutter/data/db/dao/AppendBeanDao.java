/*
 * greenDAO mapping between AppendBean objects and the APPEND_BEAN table, keyed by a Long id. It
 * has three columns: _id, json and a NOT NULL isUpdate stored as 0 or 1. Rows are written by
 * binding entity fields to statement parameters in column order, and read back by cursor offset in
 * that same order. After an insert, the generated rowid is copied into the entity.
 */
package cn.obdavo.blecutter.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;

import data.greendao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppendBeanDao extends AbstractDao<AppendBean, Long> {

    public static final String TABLENAME = "APPEND_BEAN";

    /**
     * Properties of entity AppendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal is the column position. It matches the CREATE TABLE order, cursor
         * offset + ordinal in readEntity, and bind index ordinal + 1. Reordering one without the
         * others misreads or miswrites columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Json = new Property(1, String.class, "json", false, "json");
        public final static Property IsUpdate = new Property(2, boolean.class, "isUpdate", false, "isUpdate");
    }


    public AppendBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL valid when the clause is inserted before the table
        // name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APPEND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"json\" TEXT," + // 1: json
                "\"isUpdate\" INTEGER NOT NULL );"); // 2: isUpdate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppendBean entity) {
        // Clearing first means a field skipped below as null is written as NULL, not as a value
        // left over from the previous entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
        // Always bound, unlike id and json, because the column is NOT NULL. true becomes 1 and
        // false becomes 0.
        stmt.bindLong(3, entity.getIsUpdate() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Keep the
     * two in step when columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AppendBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
        stmt.bindLong(3, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppendBean readEntity(Cursor cursor, int offset) {
        // Example: a row (7, "{}", 1) read at offset 0 becomes id 7, json "{}", isUpdate true. Any
        // nonzero isUpdate counts as true.
        AppendBean entity = new AppendBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // json
            cursor.getShort(offset + 2) != 0 // isUpdate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppendBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsUpdate(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(AppendBean entity, long rowId) {
        // When id was null at insert, _id was left NULL and SQLite chose the rowid, for example
        // 12. That number is written back here so the entity can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppendBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppendBean entity) {
        // Unlike getKey, this dereferences the entity directly, so it must not be given null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
