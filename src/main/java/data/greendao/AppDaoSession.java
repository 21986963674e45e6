/*
 * Builds one greenDAO session that holds a DAO for each of five entities. The constructor copies
 * each entity's config out of the map the master filled, gives the copy an identity scope of the
 * requested type, creates the DAO on it, and finally registers the DAO under its entity class. The
 * scope is set up on a fresh clone for every session, so sessions made from the same master keep
 * separate identity caches while sharing the underlying database.
 */
package data.greendao;

import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.OfflinePrintBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.PrivacyAngle;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.db.dao.AppendBeanDao;
import cn.obdavo.blecutter.data.db.dao.OfflinePrintBeanDao;
import cn.obdavo.blecutter.data.db.dao.PartListBeanDao;
import cn.obdavo.blecutter.data.db.dao.PrivacyAngleDao;
import cn.obdavo.blecutter.data.db.dao.TypeItemBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {

    public final DaoConfig appendBeanDaoConfig;
    public final DaoConfig offlinePrintBeanDaoConfig;
    public final DaoConfig partListBeanDaoConfig;
    public final DaoConfig privacyAngleDaoConfig;
    public final DaoConfig typeItemBeanDaoConfig;

    public final AppendBeanDao appendBeanDao;
    public final OfflinePrintBeanDao offlinePrintBeanDao;
    public final PartListBeanDao partListBeanDao;
    public final PrivacyAngleDao privacyAngleDao;
    public final TypeItemBeanDao typeItemBeanDao;

    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get yields null for a DAO class the master never registered, and this line would then
        // throw; cloning keeps the master's shared entry free of any session scope.
        appendBeanDaoConfig = daoConfigMap.get(AppendBeanDao.class).clone();
        // IdentityScopeType.None leaves the config without a cache, while Session gives it a new
        // one.
        appendBeanDaoConfig.initIdentityScope(type);

        offlinePrintBeanDaoConfig = daoConfigMap.get(OfflinePrintBeanDao.class).clone();
        offlinePrintBeanDaoConfig.initIdentityScope(type);

        partListBeanDaoConfig = daoConfigMap.get(PartListBeanDao.class).clone();
        partListBeanDaoConfig.initIdentityScope(type);

        privacyAngleDaoConfig = daoConfigMap.get(PrivacyAngleDao.class).clone();
        privacyAngleDaoConfig.initIdentityScope(type);

        typeItemBeanDaoConfig = daoConfigMap.get(TypeItemBeanDao.class).clone();
        typeItemBeanDaoConfig.initIdentityScope(type);

        // Scoping has to be done before this step, since a DAO reads its config's identity scope
        // when it is constructed.
        appendBeanDao = new AppendBeanDao(appendBeanDaoConfig, this);
        offlinePrintBeanDao = new OfflinePrintBeanDao(offlinePrintBeanDaoConfig, this);
        partListBeanDao = new PartListBeanDao(partListBeanDaoConfig, this);
        privacyAngleDao = new PrivacyAngleDao(privacyAngleDaoConfig, this);
        typeItemBeanDao = new TypeItemBeanDao(typeItemBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's generic insert, load and delete
        // calls can pick the DAO from an entity's class.
        registerDao(AppendBean.class, appendBeanDao);
        registerDao(OfflinePrintBean.class, offlinePrintBeanDao);
        registerDao(PartListBean.class, partListBeanDao);
        registerDao(PrivacyAngle.class, privacyAngleDao);
        registerDao(TypeItemBean.class, typeItemBeanDao);
    }

    public AppendBeanDao getAppendBeanDao() {
        return appendBeanDao;
    }

    public OfflinePrintBeanDao getOfflinePrintBeanDao() {
        return offlinePrintBeanDao;
    }

    public PartListBeanDao getPartListBeanDao() {
        return partListBeanDao;
    }

    public PrivacyAngleDao getPrivacyAngleDao() {
        return privacyAngleDao;
    }

    public TypeItemBeanDao getTypeItemBeanDao() {
        return typeItemBeanDao;
    }

}
