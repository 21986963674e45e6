package cn.obdavo.blecutter.data.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.db.dao.PartListBeanDao;
import cn.obdavo.blecutter.data.net.ApiRequests;
import database.AppDatabase;
import db.PartListCache;
import db.TypeItemCache;

/**
 * 分类数据 ViewModel：品牌/型号分类和膜片列表都来自本地数据库（数据更新时写入），
 * 每个列表一个 LiveData，以上级分类 id 为键。
 * 三种操作：get* 取 LiveData，load* 从数据库读出，request* 按关键字筛选后发出。
 */
public class ClassifyDataViewModel extends ViewModel {
    /** 自定义膜片分页加载时每页的条数 */
    public static final int PAGE_SIZE = 30;

    private final Map<String, MutableLiveData<List<TypeItemBean>>> typeItems = new HashMap<>();
    private final Map<String, MutableLiveData<List<PartListBean>>> partLists = new HashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    // 分页加载的分类
    private String pagedCategoryId = "";

    // ---- 分类 ----

    /**
     * 某一上级分类下的分类列表，level 1 为顶级分类（parentId 为空）
     */
    public MutableLiveData<List<TypeItemBean>> getTypeItems(String parentId, int level) {
        return liveData(typeItems, level == 1 ? "" : parentId);
    }

    /**
     * 从数据库读出分类，无数据时发出空列表
     */
    public void loadTypeItems(String parentId) {
        MutableLiveData<List<TypeItemBean>> liveData = getTypeItems(parentId, TextUtils.isEmpty(parentId) ? 1 : 2);
        executor.execute(() -> liveData.postValue(queryTypeItems(parentId)));
    }

    /**
     * 从数据库读出分类，只保留名称含关键字的项（忽略空格和大小写，关键字为空时全部保留）
     */
    public void requestTypeItems(Context context, String keyword, String parentId) {
        MutableLiveData<List<TypeItemBean>> liveData = getTypeItems(parentId, TextUtils.isEmpty(parentId) ? 1 : 2);
        executor.execute(() -> liveData.postValue(filter(queryTypeItems(parentId), keyword,
                item -> new String[]{item.getNameCn(), item.getNameEn()})));
    }

    private static List<TypeItemBean> queryTypeItems(String parentId) {
        List<TypeItemBean> list = TextUtils.isEmpty(parentId)
                ? TypeItemCache.listRootTypeItems() : TypeItemCache.listChildTypeItems(parentId);
        return list == null ? new ArrayList<>() : list;
    }

    // ---- 膜片 ----

    public MutableLiveData<List<PartListBean>> getPartList(String categoryId) {
        return liveData(partLists, categoryId);
    }

    private static synchronized <T> MutableLiveData<List<T>> liveData(Map<String, MutableLiveData<List<T>>> map, String key) {
        MutableLiveData<List<T>> liveData = map.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            map.put(key, liveData);
        }
        return liveData;
    }

    /**
     * 从数据库读出分类下的全部膜片：先按三级分类查，没有再按一级分类查（自定义膜片）
     */
    public void loadPartList(String categoryId) {
        MutableLiveData<List<PartListBean>> liveData = getPartList(categoryId);
        pagedCategoryId = categoryId;
        executor.execute(() -> liveData.postValue(queryParts(categoryId)));
    }

    /**
     * 从数据库读出分类下名称含关键字的膜片
     */
    public void requestPartList(Context context, String keyword, String categoryId) {
        MutableLiveData<List<PartListBean>> liveData = getPartList(categoryId);
        executor.execute(() -> liveData.postValue(filter(queryParts(categoryId), keyword,
                part -> new String[]{part.getNameCn(), part.getNameEn()})));
    }

    /**
     * 分页加载最近一次 loadPartList 的分类：发出前 page 页的膜片，返回总页数
     */
    public int requestPartList(int page) {
        String categoryId = pagedCategoryId;
        List<PartListBean> all = queryParts(categoryId);
        int totalPages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int end = Math.min(all.size(), Math.max(page, 0) * PAGE_SIZE);
        List<PartListBean> pageList = new ArrayList<>(all.subList(0, end));
        MutableLiveData<List<PartListBean>> liveData = getPartList(categoryId);
        executor.execute(() -> liveData.postValue(pageList));
        return totalPages;
    }

    private static List<PartListBean> queryParts(String categoryId) {
        List<PartListBean> list = null;
        if (!TextUtils.isEmpty(categoryId)) {
            try {
                list = AppDatabase.getInstance().getDaoSession().getPartListBeanDao().queryBuilder()
                        .where(PartListBeanDao.Properties.CategoryThreeId.eq(categoryId))
                        .orderAsc(PartListBeanDao.Properties.Sort)
                        .list();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list == null || list.isEmpty()) {
                list = PartListCache.listPartsByCategoryOne(categoryId);
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 只保留名称含关键字的项（忽略空格和大小写），关键字为空时全部保留
     */
    private static <T> List<T> filter(List<T> items, String keyword, Function<T, String[]> names) {
        if (TextUtils.isEmpty(keyword)) {
            return items;
        }
        String key = keyword.replaceAll(" ", "").toLowerCase(Locale.ROOT);
        List<T> result = new ArrayList<>();
        for (T item : items) {
            for (String name : names.apply(item)) {
                if (name != null && name.replaceAll(" ", "").toLowerCase(Locale.ROOT).contains(key)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 数据库更新后重新读出已在观察的全部列表
     */
    public void refresh() {
        for (String parentId : typeItems.keySet()) {
            loadTypeItems(parentId);
        }
        for (String categoryId : partLists.keySet()) {
            MutableLiveData<List<PartListBean>> liveData = partLists.get(categoryId);
            executor.execute(() -> liveData.postValue(queryParts(categoryId)));
        }
    }

    // ---- 打印次数 ----

    /**
     * 查询打印机的打印次数，结果以 print_total_count 事件发出
     */
    public void queryPrintCount(String serial) {
        ApiRequests.queryPrintCount(serial);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        executor.shutdownNow();
    }
}
