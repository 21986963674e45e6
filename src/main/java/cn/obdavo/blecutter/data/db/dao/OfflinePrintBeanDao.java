/*
 * greenDAO mapping between OfflinePrintBean objects and the OFFLINE_PRINT_BEAN table, keyed by a
 * Long id. The table has ten columns: an INTEGER PRIMARY KEY _id and nine nullable TEXT fields
 * describing a printer and a print job. Writes bind each non-null field to its parameter. Reads
 * rebuild an entity, either new or existing, from cursor columns in the same order. Property
 * ordinals, CREATE TABLE order, bind indexes and cursor offsets all follow one column sequence, so
 * any column change must touch every one of these places together.
 */
package cn.obdavo.blecutter.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.obdavo.blecutter.data.bean.dbBean.OfflinePrintBean;

import data.greendao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OfflinePrintBeanDao extends AbstractDao<OfflinePrintBean, Long> {

    public static final String TABLENAME = "OFFLINE_PRINT_BEAN";

    /**
     * Properties of entity OfflinePrintBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Rule for every property: ordinal n is cursor column offset + n and statement parameter n
         * + 1. For example, MoreInfo has ordinal 9, is read at offset + 9 and is bound at index
         * 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PrinterSerialNum = new Property(1, String.class, "printerSerialNum", false, "printerSerialNum");
        public final static Property PrinterBrand = new Property(2, String.class, "printerBrand", false, "printerBrand");
        public final static Property PrinterModel = new Property(3, String.class, "printerModel", false, "printerModel");
        public final static Property PrinterState = new Property(4, String.class, "printerState", false, "printerState");
        public final static Property ImageMd5Hex = new Property(5, String.class, "imageMd5Hex", false, "imageMd5Hex");
        public final static Property Uuid = new Property(6, String.class, "uuid", false, "uuid");
        public final static Property ProductId = new Property(7, String.class, "productId", false, "productId");
        public final static Property Remark = new Property(8, String.class, "remark", false, "remark");
        public final static Property MoreInfo = new Property(9, String.class, "moreInfo", false, "moreInfo");
    }


    public OfflinePrintBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the generated SQL valid when the clause precedes the table
        // name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides _id has a constraint, so any of the nine text fields may be stored as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_PRINT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"printerSerialNum\" TEXT," + // 1: printerSerialNum
                "\"printerBrand\" TEXT," + // 2: printerBrand
                "\"printerModel\" TEXT," + // 3: printerModel
                "\"printerState\" TEXT," + // 4: printerState
                "\"imageMd5Hex\" TEXT," + // 5: imageMd5Hex
                "\"uuid\" TEXT," + // 6: uuid
                "\"productId\" TEXT," + // 7: productId
                "\"remark\" TEXT," + // 8: remark
                "\"moreInfo\" TEXT);"); // 9: moreInfo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_PRINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OfflinePrintBean entity) {
        // Clearing the statement first is what lets each null field below be skipped. A skipped
        // parameter is written as NULL rather than reusing the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, _id is bound as NULL, so SQLite assigns a new rowid on insert. That
        // rowid is then returned through updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String printerSerialNum = entity.getPrinterSerialNum();
        if (printerSerialNum != null) {
            stmt.bindString(2, printerSerialNum);
        }

        String printerBrand = entity.getPrinterBrand();
        if (printerBrand != null) {
            stmt.bindString(3, printerBrand);
        }

        String printerModel = entity.getPrinterModel();
        if (printerModel != null) {
            stmt.bindString(4, printerModel);
        }

        String printerState = entity.getPrinterState();
        if (printerState != null) {
            stmt.bindString(5, printerState);
        }

        String imageMd5Hex = entity.getImageMd5Hex();
        if (imageMd5Hex != null) {
            stmt.bindString(6, imageMd5Hex);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(7, uuid);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(8, productId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        // Last column: its parameter index is 10, one more than its ordinal of 9.
        String moreInfo = entity.getMoreInfo();
        if (moreInfo != null) {
            stmt.bindString(10, moreInfo);
        }
    }

    /**
     * Identical to the DatabaseStatement overload except for the statement type. Any column edit
     * has to be copied into both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OfflinePrintBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String printerSerialNum = entity.getPrinterSerialNum();
        if (printerSerialNum != null) {
            stmt.bindString(2, printerSerialNum);
        }

        String printerBrand = entity.getPrinterBrand();
        if (printerBrand != null) {
            stmt.bindString(3, printerBrand);
        }

        String printerModel = entity.getPrinterModel();
        if (printerModel != null) {
            stmt.bindString(4, printerModel);
        }

        String printerState = entity.getPrinterState();
        if (printerState != null) {
            stmt.bindString(5, printerState);
        }

        String imageMd5Hex = entity.getImageMd5Hex();
        if (imageMd5Hex != null) {
            stmt.bindString(6, imageMd5Hex);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(7, uuid);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(8, productId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        String moreInfo = entity.getMoreInfo();
        if (moreInfo != null) {
            stmt.bindString(10, moreInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OfflinePrintBean readEntity(Cursor cursor, int offset) {
        // The offset lets this read an entity whose columns start partway through a wider cursor
        // row. Constructor arguments are positional and must follow the column order. A null check
        // on each column keeps SQL NULL as Java null instead of converting it through getLong or
        // getString.
        OfflinePrintBean entity = new OfflinePrintBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // printerSerialNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // printerBrand
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // printerModel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // printerState
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageMd5Hex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // uuid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // moreInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OfflinePrintBean entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, including setting fields
        // to null where columns are NULL, so no earlier value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrinterSerialNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrinterBrand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrinterModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrinterState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageMd5Hex(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMoreInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(OfflinePrintBean entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity and returns it as the key. For example,
        // an insert that produced rowid 3 leaves the entity with id 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OfflinePrintBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflinePrintBean entity) {
        // Requires a non-null entity. It returns false only when the id was never set or read as
        // NULL.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows update calls on these entities, matched to rows by their id.
        return true;
    }
    
}
