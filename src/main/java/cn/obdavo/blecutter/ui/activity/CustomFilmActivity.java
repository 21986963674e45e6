/*
 * Shows a paged grid of parts from a fixed category and returns the file path of the part the user
 * taps to the activity that started it. The view model's LiveData delivers parts, which may be cut
 * down to private ones. When tags are stored, the parts are filtered by the tag chosen through a
 * select_tag event. More pages are requested as the user pulls to load more, and the view model's
 * return value gives the page count.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.TagBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomFilmBinding;
import cn.obdavo.blecutter.ui.adapter.CustomFilmAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.KeyValueStore;
import app.util2.TagTabHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class CustomFilmActivity extends BaseDataBindingActivity<LayoutActivityCustomFilmBinding> {
    public ClassifyDataViewModel viewModel;
    /**
     * One-based page counter: page 1 is requested in initData, and later pages on load-more.
     */
    public int page = 1;
    /**
     * Set from each requestPartList return value and compared against page on load-more.
     */
    public int totalPages;
    public String keyword = "";
    public String categoryId = "4740524";
    /**
     * Reused for every tag filter: cleared, refilled, then bound.
     */
    public final List<PartListBean> filteredParts = new ArrayList<>();
    public List<PartListBean> parts;
    // 标签筛选
    public TagTabHelper tagFilter;
    public List<TagBean> tags;
    /**
     * Empty means no tag filter; each select_tag event replaces it.
     */
    public String selectedTag = "";
    public static void start(Activity context) {
        Intent intent = new Intent(context, CustomFilmActivity.class);
        // Request code 100; the result comes back from the item click set up in setupGrid.
        context.startActivityForResult(intent, 100);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
    public void onResume() {
        super.onResume();
        if(getBinding().recyclerView != null && getBinding().recyclerView.getAdapter() != null){
            // Redraws all rows whenever the screen returns to the foreground.
            getBinding().recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        setupGrid();
        initData();
    }

    public final List<PartListBean> filterPrivateParts(List<PartListBean> items){
        List<PartListBean> list = new ArrayList<>();
        for(int i=0; i<items.size(); i++){
            if(items.get(i).isPrivate()){
                list.add(items.get(i));
            }
        }
        return list;
    }
    public final void initData(){
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setEnableLoadMore(true);
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // page is raised before the check. With totalPages 3, pulls load pages 2 and 3;
                // the next pull makes page 4 and calls finishLoadMoreWithNoMoreData() instead of
                // requesting.
                page++;
                if(page > totalPages){
                    getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    totalPages = viewModel.requestPartList(page);
                }
            }
        });
        // An empty stored value makes Gson return null; that hides the tag bar and leaves
        // tagFilter null, so the observer then binds parts directly.
        String jsonTags = KeyValueStore.getInstance().getString("tags", "");
        tags = new Gson().fromJson(jsonTags, new TypeToken<List<TagBean>>(){}.getType());
        if(tags != null){
            tagFilter = new TagTabHelper();
            // Tags go in ascending order of their sort field; equal values keep their stored order
            // because Collections.sort is stable.
            Collections.sort(tags, new Comparator<TagBean>() {
                @Override
                public int compare(TagBean o1, TagBean o2) {
                    return o1.sort > o2.sort ? 1 : (o1.sort < o2.sort ? -1 : 0);
                }
            });
        }else{
            getBinding().tagLayout.setVisibility(View.GONE);
        }
        viewModel.getPartList(categoryId).observe(this, items -> {
            if(items != null){
                String show = KeyValueStore.getInstance().getString("categoryShow", "");
                if("1".equals(show)) {
                    parts = filterPrivateParts(items);
                }else{
                    parts = items;
                }
                // Without tags, the delivered parts are bound at once. With tags, tags that no
                // part uses are dropped and the tab bar is rebuilt with the current selection, and
                // the grid is bound only by filterByTag.
                if(tagFilter == null || tags == null || parts == null){
                    getBinding().setParts(parts);
                }else{
                    tagFilter.removeUnusedTags(tags, parts);
                    tagFilter.setupTagTabs(getBinding().tagLayout, null, tags, selectedTag);
                }
            }
        });
        viewModel.loadPartList(categoryId);
        // The first page's request also sets the initial page count that load-more compares
        // against.
        totalPages = viewModel.requestPartList(page);
    }
    public final void setupGrid(){
        getBinding().recyclerView.setItemViewCacheSize(20);
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Two columns in portrait and four in landscape, chosen once when the grid is set up.
        if(ScreenUtils.isPortrait()){
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            getBinding().recyclerView.setLayoutManager(layoutManager);
        }else{
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            getBinding().recyclerView.setLayoutManager(layoutManager);
        }
        getBinding().recyclerView.setAdapter(new CustomFilmAdapter(){
            @Override
            public void onItemClick(PartListBean bean) {
                Intent intent = new Intent();
                intent.putExtra("filePath", bean.getFilePath());
                // Returns result code 0 with the tapped part's path under filePath, then closes
                // the screen.
                setResult(0, intent);
                finish();
            }
        });
    }

    /**
     * 根据选中的标签筛选数据
     * */
    public final void filterByTag(){
        if(parts == null){
            return;
        }
        filteredParts.clear();
        for(int i=0; i<parts.size(); i++){
            PartListBean bean = parts.get(i);
            // A part is kept when it has no tags, when its tags contain the selected one, or when
            // no tag is selected; with selectedTag "a", parts tagged [a, b], [c] and none keep the
            // first and third.
            if(bean.getTags() == null || bean.getTags().contains(selectedTag) || selectedTag.equals("")){
                filteredParts.add(bean);
            }
        }
        getBinding().setParts(filteredParts);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_custom_film;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(MessageEvent messageEvent){
        switch (messageEvent.getEvent()){
            case "select_tag":
                // Only select_tag is handled, on the main thread; its data must be a String, which
                // becomes the new filter before the grid is rebuilt.
                selectedTag = (String) messageEvent.getData();
                filterByTag();
                break;
        }

    }
}
