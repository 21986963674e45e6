/*
 * Clears, bulk-inserts and looks up privacy-angle rows through greenDAO. On failure each method
 * prints the exception, logs it with a tag naming the operation, and posts it to the crash
 * reporter as a caught exception. The failure then becomes false, null or no effect.
 */
package db;

import cn.obdavo.blecutter.data.bean.dbBean.PrivacyAngle;
import cn.obdavo.blecutter.data.db.dao.PrivacyAngleDao;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import database.AppDatabase;

import java.util.List;

public class PrivacyAngleCache {
    /**
     * Has no return value, so callers cannot tell from here whether the table was emptied.
     */
    public static void deleteAllPrivacyAngles() {
        try {
            AppDatabase.getInstance().getDaoSession()
                    .getPrivacyAngleDao().deleteAll();
            LogUtils.d("成功清空防窥膜角度信息！");

        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.d("delete_all：" + ex.toString());
            CrashReport.postCatchedException(ex);
        }

    }

    /**
     * The whole list goes in one transaction; null or empty input returns false without a database
     * call.
     */
    public static boolean insertPrivacyAngles(List<PrivacyAngle> list) {
        try {
            if (list != null && !list.isEmpty()) {
                AppDatabase.getInstance().getDaoSession()
                        .getPrivacyAngleDao().insertInTx(list);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.d("insert_film_angle_list：" + ex.toString());
            CrashReport.postCatchedException(ex);
        }

        return false;
    }

    /**
     * Looks rows up by numeric id and returns the first one, or null when none matches or the
     * query fails.
     */
    public static PrivacyAngle findPrivacyAngleById(long id) {
        try {

            List<PrivacyAngle> list = AppDatabase.getInstance().getDaoSession()
                    .getPrivacyAngleDao().queryBuilder()
                    .where(PrivacyAngleDao.Properties.Id.eq(id))
                    .list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.d("query_film_angle：" + ex.toString());
            CrashReport.postCatchedException(ex);
        }
        return null;
    }
}
