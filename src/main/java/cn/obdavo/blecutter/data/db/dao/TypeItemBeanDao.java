/*
 * Maps TypeItemBean entities to the TYPE_ITEM_BEAN table through greenDAO's AbstractDao, which
 * calls these methods when it inserts, updates and loads rows. Properties, createTable, the two
 * bindValues overloads and the two readEntity methods all share one fixed order of 30 columns:
 * property ordinal n is statement parameter n+1 and cursor column offset+n. Many field names
 * differ from their column names; for example, nameCn is stored in mtypena and sort in seqno, and
 * the Properties entries record that mapping. tid is the SQLite row key, and updateKeyAfterInsert
 * sets it from the new row id after an insert.
 */
package cn.obdavo.blecutter.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

import data.greendao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TypeItemBeanDao extends AbstractDao<TypeItemBean, Long> {

    /**
     * The quoted table name literals in createTable and dropTable repeat this value, so they must
     * change together with it.
     */
    public static final String TABLENAME = "TYPE_ITEM_BEAN";

    /**
     * Properties of entity TypeItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Tid has the primary-key flag set. Its column _id is declared INTEGER PRIMARY KEY,
         * which in SQLite makes it an alias of the row id.
         */
        public final static Property Tid = new Property(0, Long.class, "tid", true, "_id");
        /**
         * The first argument is the ordinal, and it must equal the column's position in
         * createTable and the cursor index used in readEntity; here parentId lives in column
         * parentno at index 1.
         */
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "parentno");
        /**
         * Field id is separate from the key tid. It is stored as text in mtypeno, which has a
         * unique index, so two rows cannot share the same non-null value, though SQLite still
         * allows many rows with a NULL mtypeno.
         */
        public final static Property Id = new Property(2, String.class, "id", false, "mtypeno");
        public final static Property NameCn = new Property(3, String.class, "nameCn", false, "mtypena");
        public final static Property NameEn = new Property(4, String.class, "nameEn", false, "mtypenaEn");
        /**
         * The int-typed properties (sort, isIconH, isIconCn, enable, isLock) map to NOT NULL
         * INTEGER columns and are bound without a null check, since a primitive can never be null.
         */
        public final static Property Sort = new Property(5, int.class, "sort", false, "seqno");
        public final static Property IconCn = new Property(6, String.class,  "iconCn", false, "attpath");
        public final static Property IconCnPath = new Property(7, String.class,  "iconCnPath", false, "attfile");
        public final static Property IconH = new Property(8, String.class,  "iconH", false, "iconH");
        public final static Property IconHPath = new Property(9, String.class,  "iconHPath", false, "iconHFile");
        public final static Property IsIconH = new Property(10, int.class, "isIconH", false, "isIconH");
        public final static Property IsIconCn = new Property(11, int.class, "isIconCn", false, "isIconCn");

        /**
         * Ordinals continue without gaps from 12 to 29 after the blank line. A gap or a repeated
         * ordinal would misalign the bind and cursor positions.
         */
        public final static Property GmtModified = new Property(12, String.class, "gmtModified", false, "gmtModified");
        public final static Property MinWidth = new Property(13, String.class, "minWidth", false, "minWidth");
        public final static Property AgentId = new Property(14, String.class, "agentId", false, "agentId");
        public final static Property AgentName = new Property(15, String.class, "agentName", false, "agentName");
        public final static Property SecondAgentId = new Property(16, String.class, "secondAgentId", false, "secondAgentId");
        public final static Property SecondAgentName = new Property(17, String.class, "secondAgentName", false, "secondAgentName");
        public final static Property ThreeAgentId = new Property(18, String.class, "threeAgentId", false, "threeAgentId");
        public final static Property ThreeAgentName = new Property(19, String.class, "threeAgentName", false, "threeAgentName");
        public final static Property CategoryOneId = new Property(20, String.class, "categoryOneId", false, "categoryOneId");
        public final static Property CategoryOneName = new Property(21, String.class, "categoryOneName", false, "categoryOneName");
        public final static Property CategoryTwoId = new Property(22, String.class, "categoryTwoId", false, "categoryTwoId");
        public final static Property CategoryTwoName = new Property(23, String.class, "categoryTwoName", false, "categoryTwoName");
        public final static Property Enable = new Property(24, int.class, "enable", false, "enable");
        public final static Property IsLock = new Property(25, int.class, "isLock", false, "isLock");
        public final static Property Password = new Property(26, String.class, "password", false, "password");
        public final static Property FirstCn = new Property(27, String.class, "firstCn", false, "firstCn");
        public final static Property FirstEn = new Property(28, String.class, "firstEn", false, "firstEn");
        /**
         * Langs has the last ordinal, 29, so the table has 30 columns and bindValues ends at
         * parameter 30.
         */
        public final static Property Langs = new Property(29, String.class, "langs", false, "langs");
    }


    public TypeItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and its index. With ifNotExists true a
        // repeated call is a no-op, while with false a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the Java types: String becomes nullable TEXT, int becomes INTEGER
        // NOT NULL, and the Long key becomes INTEGER PRIMARY KEY. After the table, a unique
        // ascending index on mtypeno is created, so inserting a second row with an id string
        // already present fails.
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: tid
                "\"parentno\" TEXT," + // 1: parentId
                "\"mtypeno\" TEXT," + // 2: id
                "\"mtypena\" TEXT," + // 3: nameCn
                "\"mtypenaEn\" TEXT," + // 4: nameEn
                "\"seqno\" INTEGER NOT NULL ," + // 5: sort
                "\"attpath\" TEXT," + // 6: iconCn
                "\"attfile\" TEXT," + // 7: iconCnPath
                "\"iconH\" TEXT," + // 8: iconH
                "\"iconHFile\" TEXT," + // 9: iconHPath
                "\"isIconH\" INTEGER NOT NULL ," + // 10: isIconH
                "\"isIconCn\" INTEGER NOT NULL ," + // 11: isIconCn
                "\"gmtModified\" TEXT," + // 12: gmtModified
                "\"minWidth\" TEXT," + // 13: minWidth
                "\"agentId\" TEXT," + // 14: agentId
                "\"agentName\" TEXT," + // 15: agentName
                "\"secondAgentId\" TEXT," + // 16: secondAgentId
                "\"secondAgentName\" TEXT," + // 17: secondAgentName
                "\"threeAgentId\" TEXT," + // 18: threeAgentId
                "\"threeAgentName\" TEXT," + // 19: threeAgentName
                "\"categoryOneId\" TEXT," + // 20: categoryOneId
                "\"categoryOneName\" TEXT," + // 21: categoryOneName
                "\"categoryTwoId\" TEXT," + // 22: categoryTwoId
                "\"categoryTwoName\" TEXT," + // 23: categoryTwoName
                "\"enable\" INTEGER NOT NULL ," + // 24: enable
                "\"isLock\" INTEGER NOT NULL ," + // 25: isLock
                "\"password\" TEXT," + // 26: password
                "\"firstCn\" TEXT," + // 27: firstCn
                "\"firstEn\" TEXT," + // 28: firstEn
                "\"langs\" TEXT);"); // 29: langs
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TYPE_ITEM_BEAN_mtypeno" +
                " ON \"TYPE_ITEM_BEAN\" (\"mtypeno\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, TypeItemBean entity) {
        // Bindings persist on a reused prepared statement, and the null fields below are skipped
        // rather than bound. Clearing first makes every skipped parameter NULL instead of leaving
        // the previous entity's value in place.
        stmt.clearBindings();

        // A null tid leaves parameter 1 NULL, so on insert SQLite picks a fresh row id for _id,
        // normally one above the current largest (7 when rows 1 to 6 exist). updateKeyAfterInsert
        // then copies it into the entity.
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(1, tid);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        // The id string goes to parameter 3 (mtypeno). Binding a value that another row already
        // holds makes the insert fail on the unique index.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }

        String nameCn = entity.getNameCn();
        if (nameCn != null) {
            stmt.bindString(4, nameCn);
        }

        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(5, nameEn);
        }
        // sort is a primitive int, so it is always bound, to parameter 6 (seqno).
        stmt.bindLong(6, entity.getSort());

        String iconCn = entity.getIconCn();
        if (iconCn != null) {
            stmt.bindString(7, iconCn);
        }

        String iconCnPath = entity.getIconCnPath();
        if (iconCnPath != null) {
            stmt.bindString(8, iconCnPath);
        }

        String iconH = entity.getIconH();
        if (iconH != null) {
            stmt.bindString(9, iconH);
        }

        String iconHPath = entity.getIconHPath();
        if (iconHPath != null) {
            stmt.bindString(10, iconHPath);
        }
        // Parameters 11 and 12 are the two int flags; both columns are NOT NULL, and binding them
        // unconditionally keeps them filled.
        stmt.bindLong(11, entity.getIsIconH());
        stmt.bindLong(12, entity.getIsIconCn());

        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(13, gmtModified);
        }

        String minWidth = entity.getMinWidth();
        if (minWidth != null) {
            stmt.bindString(14, minWidth);
        }

        String agentId = entity.getAgentId();
        if (agentId != null) {
            stmt.bindString(15, agentId);
        }

        String agentName = entity.getAgentName();
        if (agentName != null) {
            stmt.bindString(16, agentName);
        }

        String secondAgentId = entity.getSecondAgentId();
        if (secondAgentId != null) {
            stmt.bindString(17, secondAgentId);
        }

        String secondAgentName = entity.getSecondAgentName();
        if (secondAgentName != null) {
            stmt.bindString(18, secondAgentName);
        }

        String threeAgentId = entity.getThreeAgentId();
        if (threeAgentId != null) {
            stmt.bindString(19, threeAgentId);
        }

        String threeAgentName = entity.getThreeAgentName();
        if (threeAgentName != null) {
            stmt.bindString(20, threeAgentName);
        }

        String categoryOneId = entity.getCategoryOneId();
        if (categoryOneId != null) {
            stmt.bindString(21, categoryOneId);
        }

        String categoryOneName = entity.getCategoryOneName();
        if (categoryOneName != null) {
            stmt.bindString(22, categoryOneName);
        }

        String categoryTwoId = entity.getCategoryTwoId();
        if (categoryTwoId != null) {
            stmt.bindString(23, categoryTwoId);
        }

        String categoryTwoName = entity.getCategoryTwoName();
        if (categoryTwoName != null) {
            stmt.bindString(24, categoryTwoName);
        }
        // enable and isLock, ordinals 24 and 25, are bound at parameters 25 and 26 by the same
        // ordinal-plus-one rule.
        stmt.bindLong(25, entity.getEnable());
        stmt.bindLong(26, entity.getIsLock());

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(27, password);
        }

        String firstCn = entity.getFirstCn();
        if (firstCn != null) {
            stmt.bindString(28, firstCn);
        }

        String firstEn = entity.getFirstEn();
        if (firstEn != null) {
            stmt.bindString(29, firstEn);
        }

        // This is the last parameter, 30. Any column added to the table also needs a bind here and
        // in the SQLiteStatement overload, at the matching position.
        String langs = entity.getLangs();
        if (langs != null) {
            stmt.bindString(30, langs);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, TypeItemBean entity) {
        // These are the same bindings as the DatabaseStatement overload, applied to a raw Android
        // SQLiteStatement. The two must stay identical in order and null handling, or rows written
        // through one path would differ from rows written through the other.
        stmt.clearBindings();

        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(1, tid);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }

        String nameCn = entity.getNameCn();
        if (nameCn != null) {
            stmt.bindString(4, nameCn);
        }

        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(5, nameEn);
        }
        stmt.bindLong(6, entity.getSort());

        String iconCn = entity.getIconCn();
        if (iconCn != null) {
            stmt.bindString(7, iconCn);
        }

        String iconCnPath = entity.getIconCnPath();
        if (iconCnPath != null) {
            stmt.bindString(8, iconCnPath);
        }

        String iconH = entity.getIconH();
        if (iconH != null) {
            stmt.bindString(9, iconH);
        }

        String iconHPath = entity.getIconHPath();
        if (iconHPath != null) {
            stmt.bindString(10, iconHPath);
        }
        stmt.bindLong(11, entity.getIsIconH());
        stmt.bindLong(12, entity.getIsIconCn());

        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(13, gmtModified);
        }

        String minWidth = entity.getMinWidth();
        if (minWidth != null) {
            stmt.bindString(14, minWidth);
        }

        String agentId = entity.getAgentId();
        if (agentId != null) {
            stmt.bindString(15, agentId);
        }

        String agentName = entity.getAgentName();
        if (agentName != null) {
            stmt.bindString(16, agentName);
        }

        String secondAgentId = entity.getSecondAgentId();
        if (secondAgentId != null) {
            stmt.bindString(17, secondAgentId);
        }

        String secondAgentName = entity.getSecondAgentName();
        if (secondAgentName != null) {
            stmt.bindString(18, secondAgentName);
        }

        String threeAgentId = entity.getThreeAgentId();
        if (threeAgentId != null) {
            stmt.bindString(19, threeAgentId);
        }

        String threeAgentName = entity.getThreeAgentName();
        if (threeAgentName != null) {
            stmt.bindString(20, threeAgentName);
        }

        String categoryOneId = entity.getCategoryOneId();
        if (categoryOneId != null) {
            stmt.bindString(21, categoryOneId);
        }

        String categoryOneName = entity.getCategoryOneName();
        if (categoryOneName != null) {
            stmt.bindString(22, categoryOneName);
        }

        String categoryTwoId = entity.getCategoryTwoId();
        if (categoryTwoId != null) {
            stmt.bindString(23, categoryTwoId);
        }

        String categoryTwoName = entity.getCategoryTwoName();
        if (categoryTwoName != null) {
            stmt.bindString(24, categoryTwoName);
        }
        stmt.bindLong(25, entity.getEnable());
        stmt.bindLong(26, entity.getIsLock());

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(27, password);
        }

        String firstCn = entity.getFirstCn();
        if (firstCn != null) {
            stmt.bindString(28, firstCn);
        }

        String firstEn = entity.getFirstEn();
        if (firstEn != null) {
            stmt.bindString(29, firstEn);
        }

        String langs = entity.getLangs();
        if (langs != null) {
            stmt.bindString(30, langs);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset+0 is read; a NULL there yields null rather than whatever
        // getLong returns for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TypeItemBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is not zero when
        // other columns come first. Each nullable column is checked with isNull before it is read,
        // and the constructor arguments must follow the ordinal order exactly.
        TypeItemBean entity = new TypeItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nameCn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nameEn
            cursor.getInt(offset + 5), // sort
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // iconCn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // iconCnPath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // iconH
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // iconHPath
            cursor.getInt(offset + 10), // isIconH
            cursor.getInt(offset + 11), // isIconCn
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gmtModified
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // minWidth
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // agentId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // agentName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // secondAgentId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // secondAgentName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // threeAgentId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // threeAgentName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // categoryOneId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // categoryOneName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // categoryTwoId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // categoryTwoName
            cursor.getInt(offset + 24), // enable
            cursor.getInt(offset + 25), // isLock
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // password
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // firstCn
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // firstEn
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // langs
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TypeItemBean entity, int offset) {
        // Refills an existing instance in place instead of building a new one, reading the same
        // indexes in the same order as the constructor path above.
        entity.setTid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNameEn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The NOT NULL int columns (5, 10, 11, 24 and 25) are read with getInt directly, without
        // an isNull check.
        entity.setSort(cursor.getInt(offset + 5));
        entity.setIconCn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIconCnPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIconH(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIconHPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsIconH(cursor.getInt(offset + 10));
        entity.setIsIconCn(cursor.getInt(offset + 11));
        entity.setGmtModified(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMinWidth(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAgentId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAgentName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSecondAgentId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSecondAgentName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setThreeAgentId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setThreeAgentName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCategoryOneId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCategoryOneName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCategoryTwoId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCategoryTwoName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEnable(cursor.getInt(offset + 24));
        entity.setIsLock(cursor.getInt(offset + 25));
        entity.setPassword(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFirstCn(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setFirstEn(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLangs(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TypeItemBean entity, long rowId) {
        // rowId is the value SQLite assigned to _id, since an INTEGER PRIMARY KEY column aliases
        // the row id. Writing it back lets getKey and hasKey see the stored key; for example, an
        // insert that got row id 7 leaves tid equal to 7.
        entity.setTid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TypeItemBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getTid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TypeItemBean entity) {
        // Unlike getKey, this reads from entity directly, so it needs a non-null argument. An
        // entity not yet inserted, with tid null, reports false.
        return entity.getTid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Entities of this type are mutable: updateKeyAfterInsert and the in-place readEntity both
        // set fields on existing instances.
        return true;
    }
    

}
