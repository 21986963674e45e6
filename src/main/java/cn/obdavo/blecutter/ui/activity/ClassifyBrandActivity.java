/*
 * Shows the brand entries under one top-level category as a three-column grid, with a horizontal
 * first-letter side bar and a search box that narrow what is shown. The category title and id
 * arrive as Intent extras; initData builds the grid, registers the ViewModel observer and attaches
 * the listeners. Each list the ViewModel emits is optionally reduced by the "categoryShow"
 * setting, stored in items, and used to rebuild the side bar and fill the grid. Letter, search and
 * reset filters always start again from items and bind their result to the layout. A tapped cell
 * opens ClassifyModelActivity for that brand.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyBrandBinding;
import cn.obdavo.blecutter.ui.adapter.ClassifyBrandAdapter;
import cn.obdavo.blecutter.ui.adapter.SideBarAdapter;

import app.util2.KeyValueStore;
import app.util2.LanguageUtils;
import app.util2.PrintDataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 品牌分类页面
 */
public class ClassifyBrandActivity extends BaseDataBindingActivity<LayoutActivityClassifyBrandBinding> {
    public String title;
    /**
     * Static, so every instance shares one value and each onCreate overwrites it; observeData
     * passes it to the ViewModel for loading.
     */
    public static String oneId;
    public ClassifyDataViewModel viewModel;
    public String keyword = "";
    /**
     * Last list from the observer after the privacy filter; every filter reads from it and never
     * changes it, so clearing a filter means binding it again.
     */
    public List<TypeItemBean> items;
    /**
     * Saved language read once in onCreate; "zh_CN" makes the side bar and the letter filter use
     * the Chinese first letter, and any other value uses the English one.
     */
    public String language;

    // 启动新页面
    public static void start(Context context, String title, String oneId) {
        // The extra keys "title" and "oneId" must match the ones onCreate reads.
        Intent intent = new Intent(context, ClassifyBrandActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("oneId", oneId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The fields are filled before super.onCreate, and observeData later reads title and
        // oneId.
        title = getIntent().getStringExtra("title");
        oneId = getIntent().getStringExtra("oneId");
        language = LanguageUtils.getSavedLanguage();
        super.onCreate(bundle);

    }

    // 布局ID
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_classify_brand;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // 销毁ViewModel
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Clears the ViewModel directly, since it came from NewInstanceFactory.
            viewModel.onCleared();
        }
    }

    // 初始化数据
    @Override
    public void initData() {
        // 创建ViewModel
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        // The grid and its adapter are set up before observeData registers the observer that binds
        // items into the layout.
        setupRecyclerView(); // 初始化RecyclerView
        observeData(); // 观察ViewModel数据加载通知
        bindListeners();
    }

    // 设置 RecyclerView
    public final void setupRecyclerView() {
        binding.typeRecycler.setItemViewCacheSize(20); // 增加视图缓存大小，减少重建
        binding.typeRecycler.setDrawingCacheEnabled(true); // 启用绘制缓存
        binding.typeRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH); // 设置绘制缓存质量
        // Three cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.typeRecycler.setLayoutManager(layoutManager);
        ClassifyBrandAdapter adapter = new ClassifyBrandAdapter(this);
        binding.typeRecycler.setAdapter(adapter);
    }

    // 设置首字母侧边栏
    public final void setupSideBar() {
        // 设置水平滚动适配器
        binding.sideBarRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Clicking a letter filters the grid by that letter through filterByLetter.
        binding.sideBarRecycler.setAdapter(new SideBarAdapter() {
            @Override
            public void onItemClick(SideBarBean s) {
                super.onItemClick(s);
                filterByLetter(s.getFirstChar());
            }
        });
        // 获取存在的前缀
        Set<String> setFirst = new HashSet<>();
        // Runs only from the observer, after items has been assigned, so items is not null here.
        for (int i = 0; i < items.size(); i++) {
            TypeItemBean it = items.get(i);
            // 跟据语言类别来获取首字母
            if (language.equals("zh_CN")) {
                if (!TextUtils.isEmpty(it.getFirstCn())) {
                    setFirst.add(it.getFirstCn());
                }
            } else {
                if (!TextUtils.isEmpty(it.getFirstEn())) {
                    setFirst.add(it.getFirstEn());
                }
            }
        }
        // With no first letters at all, the method returns before binding, so no new side bar is
        // set and no "#" entry is added.
        if (setFirst.size() == 0) {
            return;
        }
        // 最后添加一个#键
        setFirst.add("#");
        List<String> listFirst = new ArrayList<>(setFirst);
        // 集合中的key是乱序的，需要进行排序
        if (setFirst.size() > 1) {
            // Order: "#" first, then numeric keys by integer value, then the rest by first
            // character, and a shorter key goes first when the first characters match; for example
            // {"B","#","10","A","2"} sorts to "#","2","10","A","B".
            Collections.sort(listFirst, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    // 优先处理特殊字符。将#号放在首位
                    if (o1.equals("#")) {
                        return -1;
                    } else if (o2.equals("#")) {
                        return 1;
                    }

                    // 判断是否为数字
                    if (PrintDataUtil.isNumeric(o1)) {
                        return PrintDataUtil.isNumeric(o2) && Integer.parseInt(o1) > Integer.parseInt(o2) ? 1 : -1;
                    } else if (PrintDataUtil.isNumeric(o2)) {
                        return 1;
                    }
                    // 处理字符串比较
                    if (o1.charAt(0) == o2.charAt(0)) {
                        return o1.length() > o2.length() ? 1 : -1;
                    } else {
                        return o1.charAt(0) > o2.charAt(0) ? 1 : -1;
                    }
                }
            });
        }

        // Every entry starts unselected.
        List<SideBarBean> sideBars = new ArrayList<>();
        for (int i = 0; i < listFirst.size(); i++) {
            SideBarBean bean = new SideBarBean(listFirst.get(i), false);
            sideBars.add(bean);
        }
        binding.setSideBars(sideBars);

    }

    // 设置监听
    public final void bindListeners() {

        // 重置搜索
        binding.backButton.setOnClickListener(this::onResetClick);

        // 搜索
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable e) {
                // Every edit runs the search again over the full items list.
                filterBySearch();// 执行搜索
            }
        });

    }

    // 观察数据加载请求
    public final void observeData() {
        // 设置标题
        binding.setTitle(title);
        // 获取数据列表
        viewModel.getTypeItems(oneId, 2).observe(this, new Observer<List<TypeItemBean>>() {
            @Override
            public void onChanged(List<TypeItemBean> lst) {
                // 当前品牌对应的型号数据
                // 隐私过滤 start
                String categoryShow = KeyValueStore.getInstance().getString("categoryShow", "");
                if ("1".equals(categoryShow)) {
                    items = filterItemsPrivate(lst);
                } else {
                    items = lst;
                }
                // 隐私过滤 end
                setupSideBar(); // 首字母，进行更新侧边栏
                binding.setTypeItems(items);
            }
        });
        // 请求数据
        viewModel.loadTypeItems(oneId);
        // 预加载
        viewModel.requestTypeItems(context, keyword, oneId);
    }

    // 过滤隐私
    public final List<TypeItemBean> filterItemsPrivate(List<TypeItemBean> lst) {
        List<TypeItemBean> filteredList = new ArrayList<>();
        for (int i = 0; i < lst.size(); i++) {
            // Keeps only the entries whose isPrivate() is true, in their original order.
            if (lst.get(i).isPrivate()) {
                filteredList.add(lst.get(i));
            }
        }
        return filteredList;
    }

    // 当选择字母筛选型号
    public final void filterByLetter(String letter) {
        if (TextUtils.isEmpty(letter) || items == null) {
            return;
        }
        // "#" shows the full list; any other letter keeps only the items whose language-specific
        // first letter equals it exactly.
        if (letter.equals("#")) {
            binding.setTypeItems(items);
        } else {
            List<TypeItemBean> filterData = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                TypeItemBean it = items.get(i);
                // 根据语言类型，进行筛选
                if (language.equals("zh_CN")) {
                    if (letter.equals(it.getFirstCn())) {
                        filterData.add(it);
                    }
                } else {
                    if (letter.equals(it.getFirstEn())) {
                        filterData.add(it);
                    }
                }
            }
            binding.setTypeItems(filterData);
        }
    }

    // 每个item点击跳转模型分类页面
    public void onItemClick(int position) {
        // The adapter position is one past the list index, so position 1 opens the first item and
        // position 0 opens nothing.
        int itemIndex = position - 1;
        List<TypeItemBean> items = binding.getTypeItems();
        if (itemIndex >= 0 && items != null && itemIndex < items.size()) {
            // The saved language is read again here, so the localized name follows the current
            // setting rather than the one stored at onCreate.
            String language = LanguageUtils.getSavedLanguage();
            TypeItemBean bean = items.get(itemIndex);
            ClassifyModelActivity.start(this, LanguageUtils.getLocalizedTypeName(language, bean), bean.getId());
        }
    }

    // 搜索型号
    public final void filterBySearch() {
        // The query is trimmed, stripped of all spaces and lowercased; for example "Galaxy S"
        // becomes "galaxys", which matches the name "Galaxy S23" once that is normalized to
        // "galaxys23".
        String searchText = binding.searchEdit.getText().toString().trim().replaceAll(" ", "").toLowerCase();
        // An empty query shows the full list again.
        if (TextUtils.isEmpty(searchText) || items == null) {
            binding.setTypeItems(items);
            return;
        }
        List<TypeItemBean> filterData = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TypeItemBean it = items.get(i);
            String itCn = it.getNameCn();
            String itEn = it.getNameEn();
            if (!TextUtils.isEmpty(itCn)) {
                itCn = itCn.toLowerCase().replaceAll(" ", "");
            }
            if (!TextUtils.isEmpty(itEn)) {
                itEn = itEn.toLowerCase().replaceAll(" ", "");
            }
            // The Chinese name is tested first, and the English name only when that fails, so an
            // item is added at most once.
            if (!TextUtils.isEmpty(itCn) && itCn.contains(searchText)) {
                filterData.add(it);
            } else if (!TextUtils.isEmpty(itEn) && itEn.contains(searchText)) {
                filterData.add(it);
            }
        }
        binding.setTypeItems(filterData);
    }

    // 设置搜索内容
    public void setSearchText(String text) {
        // Setting the text fires the TextWatcher, so the grid is filtered as if the user had typed
        // it.
        binding.searchEdit.setText(text);
    }

    // 重置搜索
    private void onResetClick(View view) {
        MApp.getInstance().snapFloat();
        // Clearing the text already runs filterBySearch through the watcher, which binds the full
        // list; the next line binds it once more.
        binding.searchEdit.setText("");
        binding.setTypeItems(items);
    }

}
