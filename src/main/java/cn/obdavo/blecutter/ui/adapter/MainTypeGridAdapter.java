package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.activity.MainActivity;

/**
 * 首页一级分类的两列宫格样式
 */
public class MainTypeGridAdapter extends MainTypeAdapter {

    public MainTypeGridAdapter(MainActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_type_grid;
    }
}
