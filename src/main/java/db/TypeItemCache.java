/*
 * Stores a category tree as greenDAO rows linked by parentId, where an empty-string parentId marks
 * a root. Rows are found by id, by parent, or by name under a parent. findTypeItemById also
 * deletes duplicate ids, and saveTypeItem, deleteTypeItemById and the icon updaters go through it
 * before writing. Each row's two icon files on disk follow it: deletes remove them, and icon
 * updates delete a replaced file. Sibling order is numeric by seqno, with its direction chosen by
 * the stored COMPNO value. The database methods print exceptions and map them to false or null.
 */
package db;

import android.text.TextUtils;

import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.db.dao.TypeItemBeanDao;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import app.util2.KeyValueStore;

import database.AppDatabase;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;

public class TypeItemCache {
    /**
     * Deletes the row, then its icon files; a null bean or a failed delete returns false and
     * leaves the files in place.
     */
    public static boolean deleteTypeItem(TypeItemBean typeItemBean) {
        if (typeItemBean != null) {
            try {
                AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao()
                        .delete(typeItemBean);
                deleteTypeItemFiles(typeItemBean);

                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Clears the table without touching any icon files.
     */
    public static boolean deleteAllTypeItems() {
        try {
            AppDatabase.getInstance().getDaoSession()
                    .getTypeItemBeanDao()
                    .deleteAll();

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * findTypeItemById already deletes the extra copies of this id, and the remaining row is
     * deleted here, so no row with the id is left. Only the first row's files are removed. Returns
     * true whether or not a row existed, and false only for an empty id or an exception.
     */
    public static boolean deleteTypeItemById(String categoryId) {
        try {
            if (!TextUtils.isEmpty(categoryId)) {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao();
                TypeItemBean temp = findTypeItemById(categoryId);

                if (temp != null) {
                    dao.delete(temp);
                    deleteTypeItemFiles(temp);
                }

                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Deletes the files at the iconCn and iconH paths, skipping empty paths and missing files;
     * File.delete results are ignored.
     */
    public static void deleteTypeItemFiles(TypeItemBean typeItemBean) {
        String iconCnPath = typeItemBean.getIconCnPath();
        String iconHPath = typeItemBean.getIconHPath();

        if (!TextUtils.isEmpty(iconCnPath)) {
            File file = new File(iconCnPath);
            if (file.exists()) {
                file.delete();
            }
        }

        if (!TextUtils.isEmpty(iconHPath)) {
            File file = new File(iconHPath);
            if (file.exists()) {
                file.delete();
            }
        }

    }

    /**
     * Requires a non-empty id, otherwise returns false without inserting; no lookup is made, so an
     * existing row with the same id is not replaced as it is in saveTypeItem.
     */
    public static boolean insertTypeItem(TypeItemBean typeItemBean) {
        try {
            if (typeItemBean != null && !TextUtils.isEmpty(typeItemBean.getId())) {
                AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao()
                        .insert(typeItemBean);
                LogUtils.d("目录 新增   " + typeItemBean.getNameCn() + " ID: " + typeItemBean.getId() + " 父ID： " + typeItemBean.getParentId());

                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Inserts the list in one transaction; ids are not checked here, unlike in insertTypeItem.
     */
    public static boolean insertTypeItems(List<TypeItemBean> typeItemBeanList) {
        try {
            if (typeItemBeanList != null && typeItemBeanList.size() > 0) {
                AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao()
                        .insertInTx(typeItemBeanList);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Upsert keyed on the string id: an existing row's tid and id are copied onto the incoming
     * bean before dao.update, otherwise it is inserted. Because the lookup goes through
     * findTypeItemById, duplicates of that id are pruned first.
     */
    public static boolean saveTypeItem(TypeItemBean typeItemBean) {
        try {
            if (typeItemBean != null && !TextUtils.isEmpty(typeItemBean.getId())) {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao();
                TypeItemBean temp = findTypeItemById(typeItemBean.getId());

                if (temp != null) {
                    typeItemBean.setTid(temp.getTid());
                    typeItemBean.setId(temp.getId());
                    dao.update(typeItemBean);
                    LogUtils.d("目录 更新   " + typeItemBean.getNameCn() + " ID: " + typeItemBean.getId() + " 父ID： " + typeItemBean.getParentId());

                } else {
                    dao.insert(typeItemBean);
                    LogUtils.d("目录 新增   " + typeItemBean.getNameCn() + " ID: " + typeItemBean.getId() + " 父ID： " + typeItemBean.getParentId());

                }

                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    // One company number lists its categories in descending seqno order
    public static List<TypeItemBean> listChildTypeItems(String parentId) {
        try {

            if (!TextUtils.isEmpty(parentId)) {
                // COMPNO is read on every call, so a changed value applies to the next listing.
                // The cast sorts seqno numerically, so "10" comes after "9", where a text sort
                // would place it first.
                String compno = KeyValueStore.getInstance().getString("COMPNO", "");
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao();
                // Both branches filter by the same parent and differ only in sort direction; null
                // for an empty parentId, no children or an error.
                if (compno.equals("87550025-1")) {
                    List<TypeItemBean> list = dao.queryBuilder()
                            .where(TypeItemBeanDao.Properties.ParentId.eq(parentId))
                            .orderRaw("cast(seqno as decimal) DESC")
                            .list();
                    if (list != null && list.size() > 0) {
                        return list;
                    }
                }else {
                    List<TypeItemBean> list = dao.queryBuilder()
                            .where(TypeItemBeanDao.Properties.ParentId.eq(parentId))
                            .orderRaw("cast(seqno as decimal) ASC")
                            .list();
                    if (list != null && list.size() > 0) {
                        return list;
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    // Exact name match first (spaces ignored, case-insensitive), then partial match
    public static TypeItemBean findChildTypeItemByName(String parentId, String name) {

        try {
            // Unlike findPartByName, a name that is empty after normalising skips the query and
            // returns null, so the contains pass never runs with empty text.
            String name1 = name.replaceAll(" ", "").toLowerCase(Locale.ROOT);

            if (!TextUtils.isEmpty(name1)) {
                List<TypeItemBean> list = AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao().queryBuilder()
                        .where(TypeItemBeanDao.Properties.ParentId.eq(parentId))
                        .list();
                if (list != null && list.size() > 0) {

                    // Exact English or Chinese name match wins over any partial match, whatever
                    // the row order.
                    for (int i = 0; i < list.size(); i++) {
                        TypeItemBean typeItemBean = list.get(i);
                        String nameEn = typeItemBean.getNameEn().replaceAll(" ", "");

                        if (nameEn.toLowerCase(Locale.ROOT).equals(name1)
                                || typeItemBean.getNameCn().replaceAll(" ", "").toLowerCase(Locale.ROOT).equals(name1)) {
                            return typeItemBean;
                        }
                    }

                    // Partial pass: the first row in query order whose normalised name contains
                    // the text, e.g. "door" finds "Front Door".
                    for (int i = 0; i < list.size(); i++) {
                        TypeItemBean typeItemBean = list.get(i);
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
     * This lookup also writes to the database, so every caller that resolves a row through it
     * prunes rows that share the id.
     */
    public static TypeItemBean findTypeItemById(String idStr) {
        try {

            if (!TextUtils.isEmpty(idStr)) {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao();
                List<TypeItemBean> list = dao.queryBuilder()
                        .where(TypeItemBeanDao.Properties.Id.eq(idStr))
                        .list();
                if (list != null && list.size() > 0) {

                    // Drop duplicate rows with the same id, keeping the first
                    if (list.size()>1){
                        for (int i = 1; i <list.size() ; i++) {
                            dao.delete(list.get(i));
                        }
                    }

                    return list.get(0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Roots are rows whose parentId equals the empty string; rows with a null parentId do not
     * match eq(""). Sorting follows the same COMPNO rule as listChildTypeItems, and null means no
     * root exists.
     */
    public static List<TypeItemBean> listRootTypeItems() {
        try {
            String compno = KeyValueStore.getInstance().getString("COMPNO", "");
            AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                    .getTypeItemBeanDao();
            if (compno.equals("87550025-1")) {
                List<TypeItemBean> list = dao.queryBuilder()
                        .where(TypeItemBeanDao.Properties.ParentId.eq(""))
                        .orderRaw("cast(seqno as decimal) DESC")
                        .list();
                if (list != null && list.size() > 0) {
                    return list;
                }
            }else {
                List<TypeItemBean> list = dao.queryBuilder()
                        .where(TypeItemBeanDao.Properties.ParentId.eq(""))
                        .orderRaw("cast(seqno as decimal) ASC")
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
     * The caller supplies the stored row as temp, and its tid and id are copied onto typeItemBean
     * with no lookup here; both must be non-null or false is returned.
     */
    public static boolean updateTypeItem(TypeItemBean typeItemBean, TypeItemBean temp) {
        if (typeItemBean != null && temp != null) {
            try {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao();
                typeItemBean.setTid(temp.getTid());
                typeItemBean.setId(temp.getId());

                dao.update(typeItemBean);

                LogUtils.d("目录 更新   " + typeItemBean.getNameCn() + " ID: " + typeItemBean.getId() + " 父ID： " + typeItemBean.getParentId());

                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns true only when a row with this id was found and updated, false otherwise.
     */
    public static boolean updateTypeItemIconCn(String categoryId, String path, int isIconCn) {

        try {
            if (!TextUtils.isEmpty(categoryId)) {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao();
                TypeItemBean temp = findTypeItemById(categoryId);

                if (temp != null) {

                    // The old file is deleted only when the path changes, so saving the same path
                    // again keeps the file.
                    if (!path.equals(temp.getIconCnPath())) {
                        FileUtils.delete(temp.getIconCnPath());
                    }
                    temp.setIconCnPath(path);
                    temp.setIsIconCn(isIconCn);

                    dao.update(temp);
                    LogUtils.d("updateIconCn 目录 更新   " + temp.getNameCn() + " ID: " + temp.getId() + " 父ID： " + temp.getParentId());

                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }


    /**
     * Same flow as updateTypeItemIconCn, applied to the iconH path and its flag.
     */
    public static boolean updateTypeItemIconH(String categoryId, String path, int isIconH) {

        try {
            if (!TextUtils.isEmpty(categoryId)) {
                AbstractDao dao = AppDatabase.getInstance().getDaoSession()
                        .getTypeItemBeanDao();
                TypeItemBean temp = findTypeItemById(categoryId);

                if (temp != null) {

                    if (!path.equals(temp.getIconHPath())) {
                        FileUtils.delete(temp.getIconHPath());
                    }
                    temp.setIconHPath(path);
                    temp.setIsIconH(isIconH);

                    dao.update(temp);
                    LogUtils.d("updateIconH 目录 更新   " + temp.getNameCn() + " ID: " + temp.getId() + " 父ID： " + temp.getParentId());

                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

}
