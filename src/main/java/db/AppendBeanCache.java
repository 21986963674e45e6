/*
 * Static helpers over the greenDAO append-bean table that delete or insert a single row and fetch
 * the rows whose IsUpdate flag is false. All three methods print and swallow exceptions, so
 * callers learn of a failure only through a false or null return.
 */
package db;

import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.db.dao.AppendBeanDao;

import database.AppDatabase;

import java.util.List;

public class AppendBeanCache {
    /**
     * Returns false for a null bean or when the DAO throws; true means the delete ran without an
     * exception.
     */
    public static boolean deleteAppendBean(AppendBean appendBean) {
        if (appendBean != null) {
            try {

                AppDatabase.getInstance().getDaoSession()
                        .getAppendBeanDao()
                        .delete(appendBean);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public static boolean insertAppendBean(AppendBean appendBean) {
        if (appendBean != null) {
            try {

                AppDatabase.getInstance().getDaoSession()
                        .getAppendBeanDao()
                        .insert(appendBean);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns null both after an error and when no row is unsynced, so an empty list is not
     * returned here.
     */
    public static List<AppendBean> queryUnsyncedAppendBeans() {
        try {

            List<AppendBean> list = AppDatabase.getInstance().getDaoSession()
                    .getAppendBeanDao()
                    .queryBuilder()
                    .where(AppendBeanDao.Properties.IsUpdate.eq(false))
                    .list();
            if (list != null && list.size() > 0) {
                return list;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


}
