/*
 * Maps PartListBean objects to rows of the PART_LIST_BEAN SQLite table for greenDAO, which calls
 * these methods when it inserts, loads, refreshes and updates entities. Properties fixes each
 * field's ordinal and column name, and createTable lays out the columns in that same ordinal
 * order. The bindValues pair writes field N to statement parameter N+1, and the readEntity pair
 * reads it back from cursor column offset+N. These four places must change together, because
 * adding, removing or reordering a field in only one of them shifts every later value into the
 * wrong column. The Long tid is the row key, and updateKeyAfterInsert fills it in after an insert.
 */
package cn.obdavo.blecutter.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

import data.greendao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic parameters bind the entity to a Long key, which is the type readKey, getKey and
 * updateKeyAfterInsert return; tid is that key. Apart from the static table name, the class holds
 * no state of its own.
 */
public class PartListBeanDao extends AbstractDao<PartListBean, Long> {

    /**
     * The same name is also written out as a literal in createTable, dropTable and the index
     * statement. Renaming the table therefore means changing all of those strings, not just this
     * constant.
     */
    public static final String TABLENAME = "PART_LIST_BEAN";

    /**
     * Properties of entity PartListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Tid is the only property whose fourth argument (primary key) is true. Its column "_id"
         * is declared INTEGER PRIMARY KEY, so in SQLite it aliases the rowid and gets an automatic
         * value when it is left null on insert.
         */
        public final static Property Tid = new Property(0, Long.class, "tid", true, "_id");
        /**
         * The Java field id is not the row key. It is stored in column "partId", which carries the
         * unique index created in createTable, so queries on Properties.Id run against partId.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "partId");
        public final static Property AgentId = new Property(2, String.class, "agentId", false, "agentId");
        public final static Property AgentName = new Property(3, String.class, "agentName", false, "agentName");
        public final static Property CategoryOneId = new Property(4, String.class, "categoryOneId", false, "categoryOneId");
        public final static Property CategoryOneName = new Property(5, String.class, "categoryOneName", false, "categoryOneName");
        /**
         * This property and several later ones (DetailIcon, File, NameCn, NameEn, FilePath,
         * IconPath) use a column name that differs from the field name. Raw SQL must use the fifth
         * argument, for example "mtypeno" here rather than "categoryThreeId".
         */
        public final static Property CategoryThreeId = new Property(6, String.class, "categoryThreeId", false, "mtypeno");
        public final static Property CategoryThreeName = new Property(7, String.class, "categoryThreeName", false, "categoryThreeName");
        public final static Property CategoryTwoId = new Property(8, String.class, "categoryTwoId", false, "categoryTwoId");
        public final static Property CategoryTwoName = new Property(9, String.class, "categoryTwoName", false, "categoryTwoName");
        public final static Property DetailIcon = new Property(10, String.class, "detailIcon", false, "picpath");
        /**
         * Properties typed as a Java int, like this one, map to INTEGER NOT NULL columns because
         * the field can never be null. They are bound unconditionally and read back without a null
         * check.
         */
        public final static Property Enable = new Property(11, int.class, "enable", false, "enable");
        public final static Property File = new Property(12, String.class, "file", false, "attpath");
        public final static Property FileName = new Property(13, String.class, "fileName", false, "fileName");
        public final static Property GmtModified = new Property(14, String.class, "gmtModified", false, "gmtModified");
        public final static Property IsBack = new Property(15, int.class, "isBack", false, "isBack");
        public final static Property Print = new Property(16, String.class, "print", false, "print");
        public final static Property MembraneSize = new Property(17, String.class, "membraneSize", false, "membraneSize");
        /**
         * Worked example: ordinal 18 is bound as parameter 19 in bindValues and read from cursor
         * column offset + 18. With offset 0 that is the nineteenth column, "partna".
         */
        public final static Property NameCn = new Property(18, String.class, "nameCn", false, "partna");
        public final static Property NameEn = new Property(19, String.class, "nameEn", false, "engna");
        public final static Property PltGmt = new Property(20, String.class, "pltGmt", false, "pltGmt");
        public final static Property SecondAgentId = new Property(21, String.class, "secondAgentId", false, "secondAgentId");
        public final static Property SecondAgentName = new Property(22, String.class, "secondAgentName", false, "secondAgentName");
        public final static Property Sort = new Property(23, int.class, "sort", false, "sort");
        public final static Property Tags = new Property(24, String.class, "tags", false, "tags");
        public final static Property ThreeAgentId = new Property(25, String.class, "threeAgentId", false, "threeAgentId");
        public final static Property ThreeAgentName = new Property(26, String.class, "threeAgentName", false, "threeAgentName");
        public final static Property UseCount = new Property(27, String.class, "useCount", false, "useCount");
        public final static Property Partno = new Property(28, String.class, "partno", false, "partno");
        public final static Property FilePath = new Property(29, String.class, "filePath", false, "attfile");
        public final static Property IconPath = new Property(30, String.class, "iconPath", false, "picfile");
        public final static Property FirstCn = new Property(31, String.class, "firstCn", false, "firstCn");
        public final static Property FirstEn = new Property(32, String.class, "firstEn", false, "firstEn");
        public final static Property Langs = new Property(33, String.class, "langs", false, "langs");
        /**
         * IsFile and the following IsIcon are int fields, so like Enable they get NOT NULL columns
         * and are always written.
         */
        public final static Property IsFile = new Property(34, int.class, "isFile", false, "isFile");
        public final static Property IsIcon = new Property(35, int.class, "isIcon", false, "isIcon");
        public final static Property UvHeightCalibration = new Property(36, String.class, "uvHeightCalibration", false, "uvHeightCalibration");
        public final static Property PltCode = new Property(37, String.class, "pltCode", false, "pltCode");
        public final static Property PltVersion = new Property(38, String.class, "pltVersion", false, "pltVersion");
        public final static Property CameraCutout = new Property(39, String.class, "cameraCutout", false, "cameraCutout");
        public final static Property DataDirection = new Property(40, int.class, "dataDirection", false, "dataDirection");
        public final static Property Sift = new Property(41, String.class, "sift", false, "sift");
        public final static Property Correct = new Property(42, String.class, "correct", false, "correct");
        public final static Property DataLevel = new Property(43, int.class, "dataLevel", false, "dataLevel");
        /**
         * Float properties are stored as REAL NOT NULL. They are written with bindDouble, which
         * widens the float to double, and read back with getFloat, which narrows it to float
         * again.
         */
        public final static Property FilmWidth = new Property(44, float.class, "filmWidth", false, "filmWidth");
        /**
         * The last ordinal is 45, so a row has 46 columns and bind indices run from 1 to 46. A new
         * property would take ordinal 46 and parameter 47.
         */
        public final static Property FilmHeight = new Property(45, float.class, "filmHeight", false, "filmHeight");
    }


    /**
     * The DaoConfig and AppDaoSession are passed straight to AbstractDao, which keeps them; this
     * constructor does no work of its own.
     */
    public PartListBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the CREATE TABLE and the CREATE UNIQUE INDEX
        // statements. With true, calling this again on an existing schema changes nothing; with
        // false, SQLite raises an error because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals shown in the trailing comments,
        // because bindValues and readEntity address columns by position. NOT NULL appears only on
        // columns backed by primitive fields. The unique index that follows rejects a second row
        // with the same non-null partId; SQLite treats NULLs as distinct in a unique index, so
        // rows with a null id do not collide.
        db.execSQL("CREATE TABLE " + constraint + "\"PART_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: tid
                "\"partId\" TEXT," + // 1: id
                "\"agentId\" TEXT," + // 2: agentId
                "\"agentName\" TEXT," + // 3: agentName
                "\"categoryOneId\" TEXT," + // 4: categoryOneId
                "\"categoryOneName\" TEXT," + // 5: categoryOneName
                "\"mtypeno\" TEXT," + // 6: categoryThreeId
                "\"categoryThreeName\" TEXT," + // 7: categoryThreeName
                "\"categoryTwoId\" TEXT," + // 8: categoryTwoId
                "\"categoryTwoName\" TEXT," + // 9: categoryTwoName
                "\"picpath\" TEXT," + // 10: detailIcon
                "\"enable\" INTEGER NOT NULL ," + // 11: enable
                "\"attpath\" TEXT," + // 12: file
                "\"fileName\" TEXT," + // 13: fileName
                "\"gmtModified\" TEXT," + // 14: gmtModified
                "\"isBack\" INTEGER NOT NULL ," + // 15: isBack
                "\"print\" TEXT," + // 16: print
                "\"membraneSize\" TEXT," + // 17: membraneSize
                "\"partna\" TEXT," + // 18: nameCn
                "\"engna\" TEXT," + // 19: nameEn
                "\"pltGmt\" TEXT," + // 20: pltGmt
                "\"secondAgentId\" TEXT," + // 21: secondAgentId
                "\"secondAgentName\" TEXT," + // 22: secondAgentName
                "\"sort\" INTEGER NOT NULL ," + // 23: sort
                "\"tags\" TEXT," + // 24: tags
                "\"threeAgentId\" TEXT," + // 25: threeAgentId
                "\"threeAgentName\" TEXT," + // 26: threeAgentName
                "\"useCount\" TEXT," + // 27: useCount
                "\"partno\" TEXT," + // 28: partno
                "\"attfile\" TEXT," + // 29: filePath
                "\"picfile\" TEXT," + // 30: iconPath
                "\"firstCn\" TEXT," + // 31: firstCn
                "\"firstEn\" TEXT," + // 32: firstEn
                "\"langs\" TEXT," + // 33: langs
                "\"isFile\" INTEGER NOT NULL ," + // 34: isFile
                "\"isIcon\" INTEGER NOT NULL ," + // 35: isIcon
                "\"uvHeightCalibration\" TEXT," + // 36: uvHeightCalibration
                "\"pltCode\" TEXT," + // 37: pltCode
                "\"pltVersion\" TEXT," + // 38: pltVersion
                "\"cameraCutout\" TEXT," + // 39: cameraCutout
                "\"dataDirection\" INTEGER NOT NULL ," + // 40: dataDirection
                "\"sift\" TEXT," + // 41: sift
                "\"correct\" TEXT," + // 42: correct
                "\"dataLevel\" INTEGER NOT NULL ," + // 43: dataLevel
                "\"filmWidth\" REAL NOT NULL ," + // 44: filmWidth
                "\"filmHeight\" REAL NOT NULL );"); // 45: filmHeight
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PART_LIST_BEAN_partId ON \"PART_LIST_BEAN\"" +
                " (\"partId\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, SQLite reports an error. Dropping the table also
        // removes its unique index, so no separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PART_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement whose parameters follow the createTable column order, so each
     * parameter index is the property ordinal plus one. The SQLiteStatement overload below repeats
     * exactly the same sequence and must be kept identical to this one.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PartListBean entity) {
        // clearBindings resets every parameter to NULL. Null reference fields below are skipped
        // rather than bound, so without this reset a reused statement would keep the previous
        // entity's value in those slots.
        stmt.clearBindings();
 
        // When tid is null, parameter 1 stays NULL and SQLite assigns a new rowid to the INTEGER
        // PRIMARY KEY column on insert. A non-null tid is inserted as that exact key.
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(1, tid);
        }
 
        // Every reference field follows this pattern: a null value is left unbound, which stores
        // NULL rather than an empty string. Null therefore survives the round trip through
        // readEntity.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String agentId = entity.getAgentId();
        if (agentId != null) {
            stmt.bindString(3, agentId);
        }
 
        String agentName = entity.getAgentName();
        if (agentName != null) {
            stmt.bindString(4, agentName);
        }
 
        String categoryOneId = entity.getCategoryOneId();
        if (categoryOneId != null) {
            stmt.bindString(5, categoryOneId);
        }
 
        String categoryOneName = entity.getCategoryOneName();
        if (categoryOneName != null) {
            stmt.bindString(6, categoryOneName);
        }
 
        String categoryThreeId = entity.getCategoryThreeId();
        if (categoryThreeId != null) {
            stmt.bindString(7, categoryThreeId);
        }
 
        String categoryThreeName = entity.getCategoryThreeName();
        if (categoryThreeName != null) {
            stmt.bindString(8, categoryThreeName);
        }
 
        String categoryTwoId = entity.getCategoryTwoId();
        if (categoryTwoId != null) {
            stmt.bindString(9, categoryTwoId);
        }
 
        String categoryTwoName = entity.getCategoryTwoName();
        if (categoryTwoName != null) {
            stmt.bindString(10, categoryTwoName);
        }
 
        String detailIcon = entity.getDetailIcon();
        if (detailIcon != null) {
            stmt.bindString(11, detailIcon);
        }
        // enable is a primitive int, so it is always bound. An unset field stores 0 rather than
        // NULL, which satisfies the NOT NULL column.
        stmt.bindLong(12, entity.getEnable());
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(13, file);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(14, fileName);
        }
 
        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(15, gmtModified);
        }
        // Parameter 16 carries ordinal 15, isBack. The rule index = ordinal + 1 holds throughout,
        // which makes it the quickest check after editing.
        stmt.bindLong(16, entity.getIsBack());
 
        String print = entity.getPrint();
        if (print != null) {
            stmt.bindString(17, print);
        }
 
        String membraneSize = entity.getMembraneSize();
        if (membraneSize != null) {
            stmt.bindString(18, membraneSize);
        }
 
        // nameCn goes to parameter 19, the "partna" column, matching the worked example on the
        // NameCn property.
        String nameCn = entity.getNameCn();
        if (nameCn != null) {
            stmt.bindString(19, nameCn);
        }
 
        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(20, nameEn);
        }
 
        String pltGmt = entity.getPltGmt();
        if (pltGmt != null) {
            stmt.bindString(21, pltGmt);
        }
 
        String secondAgentId = entity.getSecondAgentId();
        if (secondAgentId != null) {
            stmt.bindString(22, secondAgentId);
        }
 
        String secondAgentName = entity.getSecondAgentName();
        if (secondAgentName != null) {
            stmt.bindString(23, secondAgentName);
        }
        stmt.bindLong(24, entity.getSort());
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(25, tags);
        }
 
        String threeAgentId = entity.getThreeAgentId();
        if (threeAgentId != null) {
            stmt.bindString(26, threeAgentId);
        }
 
        String threeAgentName = entity.getThreeAgentName();
        if (threeAgentName != null) {
            stmt.bindString(27, threeAgentName);
        }
 
        String useCount = entity.getUseCount();
        if (useCount != null) {
            stmt.bindString(28, useCount);
        }
 
        String partno = entity.getPartno();
        if (partno != null) {
            stmt.bindString(29, partno);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(30, filePath);
        }
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(31, iconPath);
        }
 
        String firstCn = entity.getFirstCn();
        if (firstCn != null) {
            stmt.bindString(32, firstCn);
        }
 
        String firstEn = entity.getFirstEn();
        if (firstEn != null) {
            stmt.bindString(33, firstEn);
        }
 
        String langs = entity.getLangs();
        if (langs != null) {
            stmt.bindString(34, langs);
        }
        // Ordinals 34 and 35 are both primitive ints, so parameters 35 and 36 are bound back to
        // back with no null checks.
        stmt.bindLong(35, entity.getIsFile());
        stmt.bindLong(36, entity.getIsIcon());
 
        String uvHeightCalibration = entity.getUvHeightCalibration();
        if (uvHeightCalibration != null) {
            stmt.bindString(37, uvHeightCalibration);
        }
 
        String pltCode = entity.getPltCode();
        if (pltCode != null) {
            stmt.bindString(38, pltCode);
        }
 
        String pltVersion = entity.getPltVersion();
        if (pltVersion != null) {
            stmt.bindString(39, pltVersion);
        }
 
        String cameraCutout = entity.getCameraCutout();
        if (cameraCutout != null) {
            stmt.bindString(40, cameraCutout);
        }
        stmt.bindLong(41, entity.getDataDirection());
 
        String sift = entity.getSift();
        if (sift != null) {
            stmt.bindString(42, sift);
        }
 
        String correct = entity.getCorrect();
        if (correct != null) {
            stmt.bindString(43, correct);
        }
        stmt.bindLong(44, entity.getDataLevel());
        // The float is widened to double for bindDouble, the only real-valued bind used here.
        stmt.bindDouble(45, entity.getFilmWidth());
        // Parameter 46 is the last one and matches the 46 columns of the table, so no parameter is
        // left unset.
        stmt.bindDouble(46, entity.getFilmHeight());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but against Android's own
     * SQLiteStatement. If one overload is changed without the other, rows written through the two
     * paths will differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PartListBean entity) {
        // Reset for the same reason as in the other overload: it keeps a reused statement from
        // leaking earlier values into fields that are null now.
        stmt.clearBindings();
 
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(1, tid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String agentId = entity.getAgentId();
        if (agentId != null) {
            stmt.bindString(3, agentId);
        }
 
        String agentName = entity.getAgentName();
        if (agentName != null) {
            stmt.bindString(4, agentName);
        }
 
        String categoryOneId = entity.getCategoryOneId();
        if (categoryOneId != null) {
            stmt.bindString(5, categoryOneId);
        }
 
        String categoryOneName = entity.getCategoryOneName();
        if (categoryOneName != null) {
            stmt.bindString(6, categoryOneName);
        }
 
        String categoryThreeId = entity.getCategoryThreeId();
        if (categoryThreeId != null) {
            stmt.bindString(7, categoryThreeId);
        }
 
        String categoryThreeName = entity.getCategoryThreeName();
        if (categoryThreeName != null) {
            stmt.bindString(8, categoryThreeName);
        }
 
        String categoryTwoId = entity.getCategoryTwoId();
        if (categoryTwoId != null) {
            stmt.bindString(9, categoryTwoId);
        }
 
        String categoryTwoName = entity.getCategoryTwoName();
        if (categoryTwoName != null) {
            stmt.bindString(10, categoryTwoName);
        }
 
        String detailIcon = entity.getDetailIcon();
        if (detailIcon != null) {
            stmt.bindString(11, detailIcon);
        }
        stmt.bindLong(12, entity.getEnable());
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(13, file);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(14, fileName);
        }
 
        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(15, gmtModified);
        }
        stmt.bindLong(16, entity.getIsBack());
 
        String print = entity.getPrint();
        if (print != null) {
            stmt.bindString(17, print);
        }
 
        String membraneSize = entity.getMembraneSize();
        if (membraneSize != null) {
            stmt.bindString(18, membraneSize);
        }
 
        String nameCn = entity.getNameCn();
        if (nameCn != null) {
            stmt.bindString(19, nameCn);
        }
 
        String nameEn = entity.getNameEn();
        if (nameEn != null) {
            stmt.bindString(20, nameEn);
        }
 
        String pltGmt = entity.getPltGmt();
        if (pltGmt != null) {
            stmt.bindString(21, pltGmt);
        }
 
        String secondAgentId = entity.getSecondAgentId();
        if (secondAgentId != null) {
            stmt.bindString(22, secondAgentId);
        }
 
        String secondAgentName = entity.getSecondAgentName();
        if (secondAgentName != null) {
            stmt.bindString(23, secondAgentName);
        }
        stmt.bindLong(24, entity.getSort());
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(25, tags);
        }
 
        String threeAgentId = entity.getThreeAgentId();
        if (threeAgentId != null) {
            stmt.bindString(26, threeAgentId);
        }
 
        String threeAgentName = entity.getThreeAgentName();
        if (threeAgentName != null) {
            stmt.bindString(27, threeAgentName);
        }
 
        String useCount = entity.getUseCount();
        if (useCount != null) {
            stmt.bindString(28, useCount);
        }
 
        String partno = entity.getPartno();
        if (partno != null) {
            stmt.bindString(29, partno);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(30, filePath);
        }
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(31, iconPath);
        }
 
        String firstCn = entity.getFirstCn();
        if (firstCn != null) {
            stmt.bindString(32, firstCn);
        }
 
        String firstEn = entity.getFirstEn();
        if (firstEn != null) {
            stmt.bindString(33, firstEn);
        }
 
        String langs = entity.getLangs();
        if (langs != null) {
            stmt.bindString(34, langs);
        }
        stmt.bindLong(35, entity.getIsFile());
        stmt.bindLong(36, entity.getIsIcon());
 
        String uvHeightCalibration = entity.getUvHeightCalibration();
        if (uvHeightCalibration != null) {
            stmt.bindString(37, uvHeightCalibration);
        }
 
        String pltCode = entity.getPltCode();
        if (pltCode != null) {
            stmt.bindString(38, pltCode);
        }
 
        String pltVersion = entity.getPltVersion();
        if (pltVersion != null) {
            stmt.bindString(39, pltVersion);
        }
 
        String cameraCutout = entity.getCameraCutout();
        if (cameraCutout != null) {
            stmt.bindString(40, cameraCutout);
        }
        stmt.bindLong(41, entity.getDataDirection());
 
        String sift = entity.getSift();
        if (sift != null) {
            stmt.bindString(42, sift);
        }
 
        String correct = entity.getCorrect();
        if (correct != null) {
            stmt.bindString(43, correct);
        }
        stmt.bindLong(44, entity.getDataLevel());
        stmt.bindDouble(45, entity.getFilmWidth());
        stmt.bindDouble(46, entity.getFilmHeight());
    }

    /**
     * Reads only the key column, at position offset, and returns null when that column is SQL NULL
     * so that a missing key stays distinct from 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PartListBean readEntity(Cursor cursor, int offset) {
        // offset is the position of this table's first column in the cursor. With offset 0, nameCn
        // comes from column 18; if the cursor has ten other columns in front (offset 10), it comes
        // from column 28. Arguments are passed positionally in ordinal order, so they must follow
        // the parameter order of the PartListBean constructor. Reference columns yield null for
        // SQL NULL, while primitive columns are read directly because their columns are NOT NULL.
        PartListBean entity = new PartListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // agentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // agentName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // categoryOneId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // categoryOneName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // categoryThreeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // categoryThreeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // categoryTwoId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // categoryTwoName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // detailIcon
            cursor.getInt(offset + 11), // enable
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // file
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fileName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // gmtModified
            cursor.getInt(offset + 15), // isBack
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // print
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // membraneSize
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // nameCn
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // nameEn
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pltGmt
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // secondAgentId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // secondAgentName
            cursor.getInt(offset + 23), // sort
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tags
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // threeAgentId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // threeAgentName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // useCount
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // partno
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // filePath
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // iconPath
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // firstCn
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // firstEn
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // langs
            cursor.getInt(offset + 34), // isFile
            cursor.getInt(offset + 35), // isIcon
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // uvHeightCalibration
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // pltCode
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // pltVersion
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // cameraCutout
            cursor.getInt(offset + 40), // dataDirection
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // sift
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // correct
            cursor.getInt(offset + 43), // dataLevel
            cursor.getFloat(offset + 44), // filmWidth
            cursor.getFloat(offset + 45) // filmHeight
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PartListBean entity, int offset) {
        // Overwrites every field of an existing instance in place, tid included, using the same
        // column layout as the constructor-based overload. This lets a row be reloaded into an
        // object while callers keep their reference to it.
        entity.setTid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAgentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAgentName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryOneId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryOneName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategoryThreeId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategoryThreeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryTwoId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategoryTwoName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDetailIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Read without an isNull test; this relies on the enable column being declared NOT NULL.
        entity.setEnable(cursor.getInt(offset + 11));
        entity.setFile(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFileName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGmtModified(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsBack(cursor.getInt(offset + 15));
        entity.setPrint(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMembraneSize(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNameCn(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNameEn(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPltGmt(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSecondAgentId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSecondAgentName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSort(cursor.getInt(offset + 23));
        entity.setTags(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setThreeAgentId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setThreeAgentName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUseCount(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPartno(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFilePath(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIconPath(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFirstCn(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFirstEn(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLangs(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIsFile(cursor.getInt(offset + 34));
        entity.setIsIcon(cursor.getInt(offset + 35));
        entity.setUvHeightCalibration(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPltCode(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPltVersion(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCameraCutout(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setDataDirection(cursor.getInt(offset + 40));
        entity.setSift(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCorrect(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setDataLevel(cursor.getInt(offset + 43));
        // A REAL value written through bindDouble is narrowed back to float here, so any float
        // that was stored comes back unchanged.
        entity.setFilmWidth(cursor.getFloat(offset + 44));
        entity.setFilmHeight(cursor.getFloat(offset + 45));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PartListBean entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which in a table with an INTEGER
        // PRIMARY KEY equals the _id column. Storing it in tid lets later key-based operations
        // find the row; for example, an insert with a null tid that returns rowId 7 leaves the
        // entity with tid 7.
        entity.setTid(rowId);
        // The long is autoboxed to match the Long key type declared on AbstractDao.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PartListBean entity) {
        // A null entity yields a null key instead of an exception. Otherwise the result is tid,
        // which stays null for an entity that has neither been inserted nor had its tid set by the
        // caller.
        if(entity != null) {
            return entity.getTid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PartListBean entity) {
        // Only null is treated as "no key". A tid of 0 counts as present.
        return entity.getTid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Declares that PartListBean instances can be changed after construction, which matches
        // the setter calls in the in-place readEntity and in updateKeyAfterInsert.
        return true;
    }
    
}
