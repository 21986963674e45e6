package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_activity_statistics: the statistics tabs over their pages.
 */
public abstract class LayoutActivityStatisticsBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    public abstract void setTitle(@Nullable String title);
    @Bindable
    public String mTitle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    public LayoutActivityStatisticsBinding(java.lang.Object _bindingComponent, android.view.View _root
        , androidx.viewpager.widget.ViewPager viewPager
        , com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, 2, 0x1L);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
