/*
 * Lists the type items under one second-level category, passed in when the screen is started, and
 * lets the user narrow them by typed text or by a horizontal bar of initial letters. The view
 * model's LiveData delivers the items. Each delivery stores them in typeItems, optionally keeping
 * only private ones, then rebuilds the letter bar and binds the full list. Search and letter
 * filtering both start from typeItems and replace only the bound list, so clearing the search or
 * choosing "#" restores everything. Tapping a row opens ClassifyFilmActivity for that item, with
 * its localized name and id.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyModelBinding;
import cn.obdavo.blecutter.ui.adapter.ClassifyModelAdapter;
import cn.obdavo.blecutter.ui.adapter.SideBarAdapter;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.blankj.utilcode.util.ColorUtils;

import app.util2.PrintDataUtil;
import app.util2.LanguageUtils;
import app.util2.KeyValueStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassifyModelActivity extends BaseDataBindingActivity<LayoutActivityClassifyModelBinding> {
    public ClassifyDataViewModel viewModel;
    /**
     * Sent with every item request; nothing shown changes it from empty.
     */
    public String keyword = "";
    /**
     * Static, so every instance shares one value; onCreate overwrites it from the twoId extra each
     * time the screen is created.
     */
    public static String secondLevelId;
    /**
     * Full list from the latest LiveData delivery, after the private filter; the filters read from
     * it and never change it, and it stays null until the first delivery.
     */
    public List<TypeItemBean> typeItems;
    public String title;
    public String language;
    /**
     * Both values travel as extras under the keys title and twoId, which onCreate reads back.
     */
    public static void start(Context context, String title, String twoId) {
        Intent intent = new Intent(context, ClassifyModelActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("twoId", twoId);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras and the saved language are read before super.onCreate, so they are already set if
        // the base class builds the view from there.
        title = getIntent().getStringExtra("title");
        secondLevelId = getIntent().getStringExtra("twoId");
        language = LanguageUtils.getSavedLanguage();

        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }
    @Override
    public void initView() {
        // NewInstanceFactory builds the view model with its no-argument constructor;
        // setupRecyclerView runs first so the list has its layout manager and adapter before
        // observeData binds data.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        setupRecyclerView();
        observeData();
        setupSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 设置搜索功能
     */
    public final void setupSearch() {
        getBinding().searchClear.setOnClickListener(this::resetSearch);
        getBinding().searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText("") done by resetSearch, so clearing
                // the box also refilters.
                filterBySearch(); // 直接筛选
            }
        });
    }
    /**
     * 重置搜索输入框
     */
    private void resetSearch(View v) {
        MApp.getInstance().snapFloat();
        // Clearing the text already rebinds the full list through the watcher; the bind below does
        // the same directly.
        getBinding().searchEdit.setText("");
        getBinding().setTypeItems(typeItems);
    }
    public void setSearchText(String text) {
        getBinding().searchEdit.setText(text);
    }
    /**
     * 搜索筛选所有 typeItems
     */
    public final void filterBySearch() {
        // Spaces are removed and case is lowered here and on both names, so a query "Model A"
        // becomes "modela" and matches a name "Model A1", which becomes "modela1".
        String query = getBinding().searchEdit.getText().toString().trim().replaceAll(" ","");
        query = query.toLowerCase();
        // An empty query, or no data yet, binds typeItems as is, which may still be null.
        if (TextUtils.isEmpty(query) || typeItems == null) {
            getBinding().setTypeItems(typeItems); // 空搜索显示全部
            return;
        }

        List<TypeItemBean> filteredList = new ArrayList<>();
        // An item is kept if either its Chinese or its English name contains the query; empty
        // names never match.
        for (int i = 0; i < typeItems.size(); i++) {
            TypeItemBean item = typeItems.get(i);
            String nameCn = item.getNameCn();
            String nameEn = item.getNameEn();
            if(!TextUtils.isEmpty(nameCn)){
                nameCn = nameCn.toLowerCase().replaceAll(" ","");
            }
            if(!TextUtils.isEmpty(nameEn)){
                nameEn = nameEn.toLowerCase().replaceAll(" ","");
            }
            // 检查中英文名称是否包含查询词
            boolean matches =
                    (!TextUtils.isEmpty(nameCn) && nameCn.contains(query)) ||
                            (!TextUtils.isEmpty(nameEn) && nameEn.contains(query));

            if (matches) {
                filteredList.add(item);
            }
        }

        // 更新 RecyclerView 显示筛选后的数据
        getBinding().setTypeItems(filteredList);
    }
    /**
     * Keeps only items whose isPrivate is true, in their original order; used when the
     * categoryShow setting is "1".
     */
    public final List<TypeItemBean> filterPrivate(List<TypeItemBean> items){
        List<TypeItemBean> list = new ArrayList<>();
        for(int i=0; i<items.size(); i++){
            if(items.get(i).isPrivate()){
                list.add(items.get(i));
            }
        }
        return list;
    }
    public final void observeData() {
        getBinding().setTitle(title);
        // Each delivery replaces typeItems, rebuilds the side bar and rebinds the full list, so
        // any search text or letter filter then in use no longer applies to what is shown.
        viewModel.getTypeItems(secondLevelId,3).observe(this, items -> {
            String show = KeyValueStore.getInstance().getString("categoryShow", "");
            if("1".equals(show)){
                typeItems = filterPrivate(items);
            }else{
                typeItems = items;
            }
            setupSideBarList();
            getBinding().setTypeItems(typeItems);
        });
        viewModel.loadTypeItems(secondLevelId);
        viewModel.requestTypeItems(context, keyword, secondLevelId);

    }
    public final void setupRecyclerView() {
        getBinding().recyclerView.setItemViewCacheSize(20);
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // 设置列表属性
        String lineColor = "#cecece";
        // The theme's line color replaces the grey default only when a theme exists and its color
        // is non-empty.
        if(MApp.appTheme != null && !TextUtils.isEmpty(MApp.appTheme.getLineColor())){
            lineColor = MApp.appTheme.getLineColor();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(layoutManager);

        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(this, 1);
        // A color string ColorUtils cannot parse throws; the exception is caught and the
        // decoration is still added, without that divider setting.
        try{
            decoration.setDivider(ColorUtils.string2Int(lineColor), 1);
        }catch (Exception e){
            e.printStackTrace();
        }

        getBinding().recyclerView.addItemDecoration(decoration);
        // 设置Adapter
        getBinding().recyclerView.setAdapter(new ClassifyModelAdapter());
    }
    public final void setupSideBarList() {
        // 创建水平布局管理器
        getBinding().sideBarRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each tap on a side bar key filters the list by that key, and "#" shows everything.
        SideBarAdapter adapter = new SideBarAdapter() {
            @Override
            public void onItemClick(SideBarBean bean) {
                super.onItemClick(bean);
                filterByLetter(bean.getFirstChar());
            }
        };
        getBinding().sideBarRecycler.setAdapter(adapter);
        Set<String> keys = new HashSet<>();
        // Keys are first characters for the current language, first Cn for zh_CN and first En
        // otherwise; the set drops duplicates and empty values are skipped.
        for(int i=0; i<typeItems.size(); i++){
            TypeItemBean bean = typeItems.get(i);
            if(language.equals("zh_CN")){
                if(!TextUtils.isEmpty(bean.getFirstCn())) {
                    keys.add(bean.getFirstCn());
                }
            }else{
                if(!TextUtils.isEmpty(bean.getFirstEn())) {
                    keys.add(bean.getFirstEn());
                }
            }
        }
        // With no keys at all, the side bar gets no items and no "#" entry is added.
        if(keys.size() == 0){
            return;
        }
        keys.add("#");
        List<String> keyStrs = new ArrayList<>(keys);
        // Example: keys B, 3, A, 10 plus "#" sort to #, 3, 10, A, B.
        if(keys.size() > 1) {
            Collections.sort(keyStrs, (o1, o2) -> compareSideBarKeys(o1, o2));
        }
        List<SideBarBean> keyBeans = new ArrayList<>();
        for(int i=0; i<keyStrs.size(); i++){
            SideBarBean bean = new SideBarBean(keyStrs.get(i), false);
            keyBeans.add(bean);
        }
        getBinding().setSideBarItems(keyBeans);
    }
    /**
     * Orders "#" first, then numeric keys by their value, then the rest by first character and, on
     * a tie, by length.
     */
    public static int compareSideBarKeys(String o1, String o2) {
        if(o1.equals("#")){ // “#”排在最前
            return -1;
        }
        if(o2.equals("#")){
            return 1;
        }
        // 判断是否为数字
        boolean isDigit1 = PrintDataUtil.isNumeric(o1);
        boolean isDigit2 = PrintDataUtil.isNumeric(o2);
        if (isDigit1) {
            // Two numbers compare by value, so 3 comes before 10; a number comes before any
            // non-number.
            return isDigit2 ? (Integer.parseInt(o1) > Integer.parseInt(o2) ? 1 : -1) : -1;
        }
        if (isDigit2) {
            return 1;
        }
        // 否则按字母排序
        if(o1.charAt(0) == o2.charAt(0)){
            return o1.length() > o2.length() ? 1 : -1;
        }else{
            return o1.charAt(0) > o2.charAt(0) ? 1 : -1;
        }
    }
    public final void filterByLetter(String letter){
        if(!TextUtils.isEmpty(letter)){
            if(typeItems == null){
                return;
            }
            // "#" is the bar's show-all key; any other key keeps items whose first character for
            // the current language equals it exactly.
            if(letter.equals("#")){
                getBinding().setTypeItems(typeItems);
            }else{
                List<TypeItemBean> list = new ArrayList<>();
                for(int i=0; i<typeItems.size(); i++){
                    TypeItemBean bean = typeItems.get(i);
                    if(language.equals("zh_CN")) {
                        if(letter.equals(bean.getFirstCn())){
                            list.add(bean);
                        }
                    }else{
                        if(letter.equals(bean.getFirstEn())){
                            list.add(bean);
                        }
                    }
                }
                getBinding().setTypeItems(list);
            }
        }
    }
    // 点击item
    public void openItem(final int position2) {
        // The incoming position is treated as one-based, so it is shifted down by one and checked
        // against the list currently bound, which may be filtered; any position outside it does
        // nothing.
        int pos = position2-1;
        List<TypeItemBean> datas = getBinding().getTypeItems();
        if(pos<0 || datas==null || pos>=datas.size()){
            return;
        }
        // The language is read again here, not from the field, to pick the localized name passed
        // as the next screen's title.
        final String language = LanguageUtils.getSavedLanguage();
        TypeItemBean data = datas.get(pos);
        ClassifyFilmActivity.start(this, LanguageUtils.getLocalizedTypeName(language, data), data.getId());
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_classify_model;
    }
}
