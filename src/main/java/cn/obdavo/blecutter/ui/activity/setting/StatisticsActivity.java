/*
 * Shows two statistics pages, a line chart and a pie chart, in a ViewPager linked to a TabLayout.
 * onCreate adds two tabs and fills the titles list with the same two strings, then sets the theme
 * and page title on the binding. initData builds the pager adapter from the fragments list and
 * links the tab layout to the pager. The adapter reads fragments and titles by position, so both
 * lists must hold an entry for each page.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityStatisticsBinding;
import cn.obdavo.blecutter.ui.activity.setting.fragment.LineChartFragment;
import cn.obdavo.blecutter.ui.activity.setting.fragment.PieChartFragment;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseDataBindingActivity<LayoutActivityStatisticsBinding> {

    /**
     * Holds the page fragments in page order; the adapter hands out these same instances rather
     * than creating new ones.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Page titles matched to fragments by index; they are filled in initTabs, not in initData.
     */
    public final List<String> titles = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context,StatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_statistics;
    }

    @Override
    public void initData() {
        //初始化页面
        LineChartFragment lineChartFragment = new LineChartFragment();
        PieChartFragment pieChartFragment = new PieChartFragment();
        fragments.add(lineChartFragment);
        fragments.add(pieChartFragment);
        // FragmentStatePagerAdapter asks for pages through getItem and their labels through
        // getPageTitle, both indexed into the lists above.
        getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {

                // Every page gets a fresh Bundle with fromType 0, replacing any arguments set the
                // last time that instance was returned.
                Bundle args = new Bundle();
                args.putInt("fromType",0);
                Fragment fragment = fragments.get(position);
                fragment.setArguments(args);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Throws if titles has fewer entries than fragments, so initTabs must have added
                // both titles before the tab layout reads them.
                return titles.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return super.instantiateItem(container, position);

            }
        });
        // Links the TabLayout to the pager so that the tabs follow the pager's pages and their
        // titles.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);


    }
    /**
     * Adds two tabs directly and puts the same two strings into titles, so the tab labels and the
     * page titles stay the same.
     */
    public final void initTabs(){
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(getResources().getString(R.string.print_statistics)));
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(getResources().getString(R.string.statistics_material)));
        titles.add(getResources().getString(R.string.print_statistics));
        titles.add(getResources().getString(R.string.statistics_material));
    }
    /**
     * Runs initTabs after super.onCreate, which must already have created the binding that
     * getBinding returns.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabs();
        getBinding().setAppTheme(MApp.appTheme);
        getBinding().setTitle(getString(R.string.statistics_title));
    }
}
