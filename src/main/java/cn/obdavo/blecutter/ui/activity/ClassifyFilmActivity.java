/*
 * Shows the parts of one model as a two-column grid that can be narrowed by tag tabs and opens
 * FilmCutActivity for a tapped part. Tags come from JSON stored under "tags" and are sorted by
 * their sort field. The part list from the ViewModel is reduced by the privacy setting and, for
 * two stored device numbers, to printable entries only. With tags present, the parts are bound
 * only when a "select_tag" EventBus message arrives and filterByTag runs. Without tags, the
 * reduced list is bound at once. selectTagByName chooses a tab by matching a title string against
 * tag names.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.TagBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyFilmBinding;
import cn.obdavo.blecutter.ui.adapter.ClassifyFilmAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.KeyValueStore;
import app.util2.TagTabHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 模型分类页面
 */
public class ClassifyFilmActivity extends BaseDataBindingActivity<LayoutActivityClassifyFilmBinding> {
    public ClassifyDataViewModel viewModel;
    /**
     * Part list after the privacy and print filters; filterByTag reads it.
     */
    public List<PartListBean> parts;
    public String title;
    public String threeId;
    // 筛选Item
    public String keyword = "";
    // 显示的list
    public final List<PartListBean> displayedParts = new ArrayList<>();
    // 标签列表
    public List<TagBean> tags;
    // 标签辅助类
    public TagTabHelper tagHelper;
    // 当前选中的 Tag，空串表示未选择
    public String selectedTags = "";
    // 指定设备只显示可打印项 true:过滤 false:不过滤
    public boolean limitNewMachine;

    // 启动新页面
    public static void start(Context context, String title, String threeId) {
        // The extra keys "title" and "threeId" must match the ones onCreate reads.
        Intent intent = new Intent(context, ClassifyFilmActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("threeId", threeId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The extras are read before super.onCreate, and loadData reads them later.
        title = getIntent().getStringExtra("title");
        threeId = getIntent().getStringExtra("threeId");
        super.onCreate(bundle);
    }

    // 布局ID
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_classify_film;
    }

    // 销毁ViewModel和释放资源
    @Override
    public void onDestroy() {
        // Clears the ViewModel and drops the lists and the tag helper so the activity no longer
        // holds them.
        super.onDestroy();
        if (null != viewModel) {
            viewModel.onCleared();
            viewModel = null;
        }
        if (null != parts) {
            parts.clear();
            parts = null;
        }
        if (tags != null) {
            tags.clear();
            tags = null;
        }
        if (tagHelper != null) {
            tagHelper = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 确保RecyclerView和适配器存在
        if (binding.recyclerView != null && binding.recyclerView.getAdapter() != null) {
            // Redraws every cell when the page comes back to the front.
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    // 初始化数据
    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        setupRecyclerView(); // RecyclerView
        loadData();
    }

    // 解析标签并观察数据加载请求
    public final void loadData() {
        // 设置标题
        binding.setTitle(title);
        // 解析标签列表
        String tagsData = KeyValueStore.getInstance().getString("tags", "");
        // When parsing yields null, the else branch hides the tab bar and parts are bound without
        // tag filtering.
        tags = new Gson().fromJson(tagsData, new TypeToken<List<TagBean>>() {
        }.getType());
        // 设置标签
        if (tags != null) {
            tagHelper = new TagTabHelper();
            // Sorts in ascending order of sort, so equal values compare as 0 and keep their order.
            Collections.sort(tags, (o1, o2) -> o1.sort > o2.sort ? 1 : (o1.sort < o2.sort ? -1 : 0));
        } else {
            // 如果没有标签，则隐藏标签
            binding.tabLayout.setVisibility(View.GONE);
        }

        // 获取机器型号，过滤机器
        String devNo = KeyValueStore.getInstance().getString("DEVNO", "");
        // 限制的机器
        limitNewMachine = devNo.equals("TS608050823190682") || devNo.equals("NC00002024091416289");

        // 获取数据列表
        viewModel.getPartList(threeId).observe(this, list -> {
            // 隐私设定 start
            String categoryShow = KeyValueStore.getInstance().getString("categoryShow", "");
            // When the stored "categoryShow" value is "1", only the entries that filterPrivate
            // keeps remain; any other value keeps all of them.
            if ("1".equals(categoryShow)) {
                parts = filterPrivate(list);
            } else {
                parts = list;
            }
            // 隐私设定 end
            if (limitNewMachine) {
                // 过滤打印类型
                parts = filterByPrint(parts);
            }
            // When tags exist, the list is shown through filterByTag once a "select_tag" event
            // arrives. Unused tags are pruned against the unfiltered list. Without tags, the
            // filtered list is bound directly.
            if (tagHelper != null && tags != null && list != null) {
                // 过滤未使用的标签
                tagHelper.removeUnusedTags(tags, list);
                // 添加标签页
                tagHelper.setupTagTabs(binding.tabLayout, binding.emptyText, tags, selectedTags);
            } else {
                // Without tags, no "select_tag" message filters the list, so it is bound here.
                binding.setPartList(parts);
            }
        });
        // 请求数据
        viewModel.loadPartList(threeId);
        // 预加载
        viewModel.requestPartList(context, keyword, threeId);
    }

    // 只保留可打印的项
    public final List<PartListBean> filterByPrint(List<PartListBean> parts) {
        List<PartListBean> filterData = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            String print = parts.get(i).getPrint();
            // Keeps only entries whose print value is "1" or "2"; a null print value is dropped.
            if ("1".equals(print) || "2".equals(print)) {
                filterData.add(parts.get(i));
            }
        }
        return filterData;
    }

    // 过滤隐私
    public final List<PartListBean> filterPrivate(List<PartListBean> lst) {
        List<PartListBean> filteredList = new ArrayList<>();
        for (int i = 0; i < lst.size(); i++) {
            // Keeps only the entries whose isPrivate() is true.
            if (lst.get(i).isPrivate()) {
                filteredList.add(lst.get(i));
            }
        }
        return filteredList;
    }

    // 设置 RecyclerView
    public final void setupRecyclerView() {
        binding.recyclerView.setItemViewCacheSize(20); // 增加视图缓存大小，减少重建
        binding.recyclerView.setDrawingCacheEnabled(true); // 启用绘制缓存
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH); // 设置绘制缓存质量
        ClassifyFilmAdapter adapter = new ClassifyFilmAdapter();
        // Two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    // 当选中某个item，跳转切割页面
    public void onItemClick(int position) {
        // The adapter position is one past the list index, so position 1 opens the first part.
        int itemIndex = position - 1;
        List<PartListBean> data = binding.getPartList();
        if (itemIndex >= 0 && data != null && itemIndex < data.size()) {
            PartListBean partListBean = data.get(itemIndex);
            FilmCutActivity.start(this, partListBean.getPartno(), partListBean.getPltCode(), partListBean.getPltVersion());
        }
    }

    // 根据标签筛选当前列表
    public final void filterByTag() {
        if (parts != null) {
            displayedParts.clear();
            for (int i = 0; i < parts.size(); i++) {
                PartListBean part = parts.get(i);
                // 当前标签为空，则显示除高硬度膜外的全部
                if (part.getTags() == null || part.getTags().contains(selectedTags) || selectedTags.equals("")) {
                    if (selectedTags.equals("")) {
                        if (part.getTags() == null || !part.getTags().contains("HighHardnessFilm")) {
                            displayedParts.add(part);
                        }
                    } else {
                        displayedParts.add(part);
                    }
                }
            }

            // Does nothing when parts is still null, so a "select_tag" message that arrives before
            // the data leaves the grid unchanged.
            binding.setPartList(displayedParts);

        }
    }

    // 跟据tag名字，设置选中的tag
    public void selectTagByName(String title) {
        if (tagHelper == null || tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            TagBean tagBean = tags.get(i);
            // The first tag wins whose Chinese name, or lowercased English name, appears anywhere
            // in title; with no match, selectedTags keeps its previous value.
            if (title.contains(tagBean.nameCn) || title.contains(tagBean.nameEn.toLowerCase(Locale.ROOT))) {
                selectedTags = tagBean.tagNo;
                break;
            }
        }
        // 选中tag
        tagHelper.setupTagTabs(binding.tabLayout, binding.emptyText, tags, selectedTags);
    }

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(MessageEvent messageEvent) {
        String event = messageEvent.getEvent();
        switch (event) {
            case "select_tag":
                // The event data must be a String tag number; it becomes the selection and
                // filterByTag rebuilds the shown list.
                selectedTags = (String) messageEvent.getData();
                // 根据选择的标签筛选数据
                filterByTag();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
