/*
 * Keeps offline-print records keyed by a printer serial number together with a uuid. Callers can
 * check whether such a pair exists, delete every row for it, insert one record, or list the whole
 * table. Exceptions are printed and turned into false or null rather than passed to the caller.
 */
package db;

import cn.obdavo.blecutter.data.bean.dbBean.OfflinePrintBean;
import cn.obdavo.blecutter.data.db.dao.OfflinePrintBeanDao;

import database.AppDatabase;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class OfflinePrintCache {

    /**
     * Both conditions go into one and() clause, so a row must match the serial number and the
     * uuid; true means at least one such row exists.
     */
    public static boolean hasOfflinePrint(String serialNumber, String uuid) {
        try {
            AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                    .getOfflinePrintBeanDao();
            List<OfflinePrintBean> list = dao.queryBuilder().where(dao.queryBuilder().and(OfflinePrintBeanDao.Properties.PrinterSerialNum.eq(serialNumber),
                    OfflinePrintBeanDao.Properties.Uuid.eq(uuid))).list();

            return list != null && !list.isEmpty();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * All matching rows are removed in one transaction through deleteInTx; false means nothing
     * matched or the query or delete threw.
     */
    public static boolean deleteOfflinePrint(String serialNumber, String uuid) {
        try {
            AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                    .getOfflinePrintBeanDao();
            List<OfflinePrintBean> list = dao.queryBuilder().where(dao.queryBuilder().and(OfflinePrintBeanDao.Properties.PrinterSerialNum.eq(serialNumber),
                    OfflinePrintBeanDao.Properties.Uuid.eq(uuid))).list();

            if (list != null && !list.isEmpty()) {
                dao.deleteInTx(list);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Plain insert with no check for an existing serial number and uuid pair; false for a null
     * bean or when the insert throws.
     */
    public static boolean insertOfflinePrint(OfflinePrintBean offlinePrintBean) {
        if (offlinePrintBean != null) {
            try {
                AppDatabase.getInstance().getDaoSession()
                        .getOfflinePrintBeanDao()
                        .insert(offlinePrintBean);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns every row unfiltered, which may be an empty list; null only after an exception.
     */
    public static List<OfflinePrintBean> listOfflinePrints() {
        try {

            return AppDatabase.getInstance().getDaoSession()
                    .getOfflinePrintBeanDao()
                    .queryBuilder()
                    .list();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
