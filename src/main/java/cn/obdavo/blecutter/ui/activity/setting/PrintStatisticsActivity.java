/*
 * Shows print statistics as two swipeable pages, a ClerkChartFragment then a PieChartFragment, in
 * a ViewPager linked to a TabLayout. initView fills the fragments list and installs an adapter
 * that reads from it. onCreate fills the titles list through addTabs and binds the theme and
 * screen title. The adapter reads titles only when asked for a page title, so both lists must hold
 * entries at matching positions by then.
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
import cn.obdavo.blecutter.ui.activity.setting.fragment.ClerkChartFragment;
import cn.obdavo.blecutter.ui.activity.setting.fragment.PieChartFragment;

import java.util.ArrayList;
import java.util.List;

public class PrintStatisticsActivity extends BaseDataBindingActivity<LayoutActivityStatisticsBinding> {
    /**
     * Pages held by position; getCount and getItem read this list, so its order is the page order.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels by position, paired with fragments and filled only by addTabs; getPageTitle
     * throws IndexOutOfBoundsException if it asks for a position before addTabs has run.
     */
    public final List<String> titles = new ArrayList<>();

    /**
     * Opens the screen with a plain explicit intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrintStatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_statistics;
    }

    @Override
    public void initView() {
        fragments.add(new ClerkChartFragment());
        fragments.add(new PieChartFragment());

        // The adapter creates no pages itself; getItem hands back the instances already stored in
        // fragments.
        getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                                    @NonNull Object object) {
                super.destroyItem(container, position, object);
            }


            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Every page gets the same arguments, fromType 1; because the instance is reused
                // from the list, each getItem call replaces its arguments.
                Bundle data = new Bundle();
                data.putInt("fromType", 1);
                Fragment fragment = fragments.get(position);
                fragment.setArguments(data);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container,
                                          int position) {
                return super.instantiateItem(container, position);
            }
        });
        // Selecting a tab switches the page and swiping updates the selected tab; tab labels are
        // taken from getPageTitle.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

    }

    /**
     * Both tabs and titles get the same two strings in the same order, so position 0 (by person)
     * pairs with ClerkChartFragment and position 1 (by time) with PieChartFragment.
     */
    public final void addTabs() {
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(getResources().getString(R.string.statistics_by_person)));
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(getResources().getString(R.string.statistics_by_time)));
        titles.add(getResources().getString(R.string.statistics_by_person));
        titles.add(getResources().getString(R.string.statistics_by_time));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTabs();
        // The theme comes from the app-wide MApp.appTheme value rather than from this activity.
        getBinding().setAppTheme(MApp.appTheme);
        getBinding().setTitle(getString(R.string.print_statistics));
    }
}
