/*
 * Maps PrivacyAngle entities to the PRIVACY_ANGLE table through greenDAO's AbstractDao, which
 * calls these methods when it inserts, updates and loads rows. createTable builds the table plus a
 * unique index on id. The bindValues overloads write an entity into statement parameters 1 to 3,
 * and the readEntity methods read the same three columns back from a cursor. tid is the SQLite row
 * key and is filled in from the row id after an insert.
 */
package cn.obdavo.blecutter.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.obdavo.blecutter.data.bean.dbBean.PrivacyAngle;

import data.greendao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 角度数据表 DAO
 */

public class PrivacyAngleDao extends AbstractDao<PrivacyAngle, Long> {

    public static final String TABLENAME = "PRIVACY_ANGLE";

    /**
     * Properties of entity PrivacyAngle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Tid is the primary key and is stored in _id; Id is a separate nullable value in its own
         * column, covered by the unique index from createTable.
         */
        public final static Property Tid = new Property(0, Long.class, "tid", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        /**
         * angle is a primitive float, mapped to a REAL NOT NULL column.
         */
        public final static Property Angle = new Property(2, float.class, "angle", false, "angle");
    }


    public PrivacyAngleDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The table and the index use the same prefix, so with ifNotExists true a repeated call is
        // a no-op for both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRIVACY_ANGLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: tid
                "\"id\" INTEGER," + // 1: id
                "\"angle\" REAL NOT NULL );"); // 2: angle
        // A second row with the same non-null id cannot be inserted, but rows with a NULL id are
        // not limited, because SQLite treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRIVACY_ANGLE_id ON \"PRIVACY_ANGLE\"" +
                " (\"id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIVACY_ANGLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, PrivacyAngle entity) {
        // Null tid or id are skipped below, so clearing matters: without it, a reused statement
        // would keep the previous entity's value in those slots.
        stmt.clearBindings();
 
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(1, tid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        // The float is widened to double for binding and narrowed back by getFloat on read, so a
        // value such as 45.5f comes back unchanged.
        stmt.bindDouble(3, entity.getAngle());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, PrivacyAngle entity) {
        // This overload must bind exactly like the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(1, tid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindDouble(3, entity.getAngle());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PrivacyAngle readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order tid, id, angle, starting at offset. angle has no null
        // check because its column is NOT NULL.
        PrivacyAngle entity = new PrivacyAngle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getFloat(offset + 2) // angle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrivacyAngle entity, int offset) {
        entity.setTid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAngle(cursor.getFloat(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PrivacyAngle entity, long rowId) {
        // _id aliases the SQLite row id, so the id reported by the insert becomes tid; for
        // example, row id 3 sets tid to 3.
        entity.setTid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PrivacyAngle entity) {
        if(entity != null) {
            return entity.getTid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PrivacyAngle entity) {
        // This reads from entity directly, so unlike getKey it does not accept null. A new entity
        // whose tid is null reports false.
        return entity.getTid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

}
