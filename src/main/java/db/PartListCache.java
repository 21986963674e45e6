/*
 * Persists part rows through greenDAO and keeps each row's icon file and data file on disk in step
 * with it. Rows are looked up by id, by part number, by first- or third-level category, or by name
 * within a third-level category. savePart and the modify and path-update methods first fetch the
 * stored row through findPartByPartno or findPartById, then change and write it back. Deletes
 * remove the row before its files, and the path updaters delete an old file when a new path
 * replaces it. The database methods print exceptions and map them to false, null or no effect.
 */
package db;

import android.text.TextUtils;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.db.dao.PartListBeanDao;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import database.AppDatabase;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;

public class PartListCache {

    /**
     * Sets the modified timestamp to an empty string on the first row with this part number and
     * writes it back; an empty part number or no match does nothing.
     */
    public static void markPartModified(String partno) {
        try {
            if (!TextUtils.isEmpty(partno)) {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao();
                PartListBean temp = findPartByPartno(partno);

                if (temp != null) {
                    temp.setGmtModified("");
                    dao.update(temp);
                    LogUtils.d("updateFile 目录 更新   " + temp.getNameCn() + " ID: " + temp.getId());

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The row is deleted before its files, so if the delete throws the files stay on disk and
     * false is returned.
     */
    public static boolean deletePart(PartListBean partListBean) {
        try {

            AppDatabase.getInstance().getDaoSession()
                    .getPartListBeanDao()
                    .delete(partListBean);

            deletePartFiles(partListBean);

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return false;
    }

    /**
     * Clears the whole table but, unlike deletePart, leaves the icon and data files on disk.
     */
    public static boolean deleteAllParts() {
        try {

            AppDatabase.getInstance().getDaoSession()
                    .getPartListBeanDao()
                    .deleteAll();

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Every row with this id is deleted together with its files, one at a time rather than in a
     * transaction; true is returned even when no row matched.
     */
    public static boolean deletePartById(String id) {

        try {
            AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                    .getPartListBeanDao();
            List<PartListBean> list = dao.queryBuilder().where(PartListBeanDao.Properties.Id.eq(id)).list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    dao.delete(list.get(i));
                    deletePartFiles(list.get(i));
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Removes the icon file and the data file named by the bean's paths, skipping empty paths and
     * files that do not exist; the result of File.delete is ignored.
     */
    public static void deletePartFiles(PartListBean partListBean) {
        String iconPath = partListBean.getIconPath();
        String filePath = partListBean.getFilePath();

        if (!TextUtils.isEmpty(iconPath)) {
            File file = new File(iconPath);
            if (file.exists()) {
                file.delete();
            }
        }

        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }

    }

    /**
     * Plain insert with no lookup by part number first; use savePart when an existing row should
     * be updated instead.
     */
    public static boolean insertPart(PartListBean partListBean) {

        if (partListBean != null) {
            try {
                AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao()
                        .insert(partListBean);

                LogUtils.d("新增 " + partListBean.getId() + "  " + partListBean.getNameCn());
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Inserts all beans in one transaction; a null or empty list returns false without a database
     * call.
     */
    public static boolean insertParts(List<PartListBean> partListBeanList) {
        try {
            if (partListBeanList != null && partListBeanList.size() > 0) {
                AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao()
                        .insertInTx(partListBeanList);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    /**
     * Upsert keyed on the part number: when a stored row exists, its tid and partno are copied
     * onto the incoming bean before dao.update, otherwise the bean is inserted.
     */
    public static boolean savePart(PartListBean partListBean) {
        if (partListBean != null) {
            try {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao();
                PartListBean temp = findPartByPartno(partListBean.getPartno());

                if (temp != null) {
                    // findPartByPartno returns the first match, so with duplicate part numbers
                    // only the first row's tid is reused.
                    partListBean.setTid(temp.getTid());
                    partListBean.setPartno(temp.getPartno());
                    dao.update(partListBean);
                    LogUtils.d("更新 " + partListBean.getId() + "  " + partListBean.getNameCn());
                } else {
                    dao.insert(partListBean);
                    LogUtils.d("新增 " + partListBean.getId() + "  " + partListBean.getNameCn());
                }

                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Uses greenDAO unique(), which throws when more than one row has this id; that exception is
     * caught here and null is returned.
     */
    public static PartListBean findPartById(String id) {
        try {
            if (!TextUtils.isEmpty(id)) {
                PartListBean deviceBean = AppDatabase.getInstance().getDaoSession().getPartListBeanDao()
                        .queryBuilder()
                        .where(PartListBeanDao.Properties.Id.eq(id))
                        .unique();

                if (deviceBean != null) {
                    return deviceBean;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for an empty id, for no match and after an error; an empty list is not
     * returned.
     */
    public static List<PartListBean> listPartsByCategoryOne(String categoryId) {
        try {

            if (!TextUtils.isEmpty(categoryId)) {
                List<PartListBean> list = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao()
                        .queryBuilder()
                        .where(PartListBeanDao.Properties.CategoryOneId.eq(categoryId))
                        .list();
                if (list != null && list.size() > 0) {
                    return list;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Duplicate part numbers are tolerated: the first row in query order is returned.
     */
    public static PartListBean findPartByPartno(String partno) {
        try {

            if (!TextUtils.isEmpty(partno)) {
                List<PartListBean> list = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao().queryBuilder()
                        .where(PartListBeanDao.Properties.Partno.eq(partno))
                        .list();
                if (list != null && list.size() > 0) {
                    return list.get(0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches all rows whose partno is in the list with one IN query; unlike the other list
     * methods it can return an empty list when nothing matches.
     */
    public static List<PartListBean> listPartsByPartnos(List<String> partnoList) {
        try {

            if (partnoList != null && partnoList.size() > 0) {
                List<PartListBean> partListBeanList = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao()
                        .queryBuilder()
                        .where(PartListBeanDao.Properties.Partno.in(partnoList))
                        .list();
                return partListBeanList;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    // Exact name match first (spaces ignored, case-insensitive), then partial match
    public static PartListBean findPartByName(String categoryThreeId, String name) {
        try {
            // Spaces are removed and the text lower-cased with Locale.ROOT, so "Brake Pad" becomes
            // "brakepad" and matches a stored "brake pad" or "BrakePad".
            String name1 = name.replaceAll(" ", "").toLowerCase(Locale.ROOT);

            // Rows are filtered by their third-level category. An empty categoryThreeId returns
            // null without a query.
            if (!TextUtils.isEmpty(categoryThreeId)) {
                List<PartListBean> list = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao().queryBuilder()
                        .where(PartListBeanDao.Properties.CategoryThreeId.eq(categoryThreeId))
                        .list();
                if (list != null && list.size() > 0) {

                    // First pass accepts only an exact match on the English or Chinese name, so an
                    // exact hit wins over an earlier row that merely contains the text.
                    for (int i = 0; i < list.size(); i++) {
                        PartListBean typeItemBean = list.get(i);
                        String nameEn = typeItemBean.getNameEn().replaceAll(" ", "");

                        if (nameEn.toLowerCase(Locale.ROOT).equals(name1)
                                || typeItemBean.getNameCn().replaceAll(" ", "").toLowerCase(Locale.ROOT).equals(name1)) {
                            return typeItemBean;
                        }
                    }

                    // Reached only when no name matched exactly; returns the first row whose
                    // normalised name contains the search text, e.g. "pad" finds "Brake Pad". An
                    // empty search text matches the first row here.
                    for (int i = 0; i < list.size(); i++) {
                        PartListBean typeItemBean = list.get(i);
                        String nameEn = typeItemBean.getNameEn().replaceAll(" ", "");

                        if (nameEn.toLowerCase(Locale.ROOT).contains(name1)
                                || typeItemBean.getNameCn().replaceAll(" ", "").toLowerCase(Locale.ROOT).contains(name1)) {
                            return typeItemBean;
                        }
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Sorted ascending by the Sort column; null instead of an empty list when nothing matches.
     */
    public static List<PartListBean> listPartsByCategoryThree(String categoryId) {
        try {

            if (!TextUtils.isEmpty(categoryId)) {
                List<PartListBean> list = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao()
                        .queryBuilder()
                        .where(PartListBeanDao.Properties.CategoryThreeId.eq(categoryId))
                        .orderAsc(PartListBeanDao.Properties.Sort)
                        .list();
                if (list != null && list.size() > 0) {
                    return list;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Points the row at a new data file and sets isFile to 1; an empty id or unknown row does
     * nothing.
     */
    public static void updatePartFilePath(String id, String filePath) {
        try {
            if (!TextUtils.isEmpty(id)) {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao();
                PartListBean temp = findPartById(id);

                if (temp != null) {
                    // Comparing the paths keeps the file when the same path is saved again, since
                    // deleting it would remove the file the row is about to reference.
                    if (!filePath.equals(temp.getFilePath())) {
                        FileUtils.delete(temp.getFilePath());
                    }
                    temp.setFilePath(filePath);
                    temp.setIsFile(1);
                    dao.update(temp);
                    LogUtils.d("updateFile 目录 更新   " + temp.getNameCn() + " ID: " + temp.getId());

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Same flow as updatePartFilePath for the icon, with the icon flag taken from the caller
     * instead of fixed at 1.
     */
    public static void updatePartIconPath(String id, String path, int isIcon) {

        try {
            if (!TextUtils.isEmpty(id)) {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getPartListBeanDao();
                PartListBean temp = findPartById(id);

                if (temp != null) {

                    if (!path.equals(temp.getIconPath())) {
                        FileUtils.delete(temp.getIconPath());
                    }
                    temp.setIconPath(path);
                    temp.setIsIcon(isIcon);

                    dao.update(temp);
                    LogUtils.d("updateIconCn 目录 更新   " + temp.getNameCn() + " ID: " + temp.getId());

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
