/*
 * Shows per-clerk order totals for a chosen period (7, 30 or 90 days) as a bar chart that sits as
 * the header of a list of the same rows. Tabs are styled and their clicks wired as soon as the
 * view exists, while the recycler, chart and first request wait for the main queue's first idle
 * moment. One LiveData carries every response: observeData adds the observer once and asks for 7
 * days, and each tab click requests a new period into that same LiveData. On each response the
 * observer refills dataList in place, notifies the adapter and redraws the chart.
 */
package cn.obdavo.blecutter.ui.activity.setting.fragment;

import com.github.mikephil.charting.components.Description;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.KeyValueStore;
import app.util2.LanguageUtils;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.data.bean.HeatClerkDataBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutFragmentPieBinding;
import cn.obdavo.blecutter.ui.adapter.HeatClerkAdapter;
import cn.obdavo.blecutter.util.chart.LineChartMarkerView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

public class ClerkChartFragment extends BaseDataBindingFragment<LayoutFragmentPieBinding> {
    public final static String TAG = ClerkChartFragment.class.getSimpleName();
    /**
     * Copied from the "fromType" argument in onViewCreated.
     */
    public int fromType;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_pie;
    }


    public String deviceId;

    // bar chart
    public BarChart chart;
    public HeatClerkAdapter adapter;
    // 柱状图颜色
    public ArrayList<Integer> colors = new ArrayList<>();
    public String authCode;

    public boolean loading = false;

    /**
     * Handed to the adapter in setupRecycler and read by drawChart, so it is cleared and refilled
     * in place and never reassigned.
     */
    public final List<HeatClerkDataBean.DataBean> dataList = new ArrayList<>();
    public MutableLiveData<HeatClerkDataBean> liveData = new MutableLiveData<>();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this line throws.
        fromType = getArguments().getInt("fromType");
        // The layout's other row of periods is PieChartFragment's.
        ((View) getBinding().tabOne.getParent()).setVisibility(View.GONE);
        highlightTab(getBinding().tvSevenDays);
        getBinding().setTheme(MApp.appTheme);
        authCode = KeyValueStore.getInstance().getString("heat_auth_code", "");
        // Four bar colors; BarDataSet cycles through them by entry index, so a fifth bar takes the
        // first color again.
        colors.add(getResources().getColor(R.color.colorLightYellow));
        colors.add(getResources().getColor(R.color.colorLightGreen));
        colors.add(getResources().getColor(R.color.colorLightBlue));
        colors.add(getResources().getColor(R.color.colorLightPurple));
        // Setup and the first request are deferred until the main message queue is idle, so the
        // first frame can draw before the chart is built.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                setupRecycler();
                observeData("7");
                // Returning false removes the handler, so this setup runs only once per view.
                return false;
            }
        });

        // These listeners work before the idle handler has run; requests still go into liveData,
        // and the adapter is guarded against null in each handler.
        getBinding().tvSevenDays.setOnClickListener(ClerkChartFragment.this :: filterBySevenDays);
        getBinding().tvThirtyDays.setOnClickListener(ClerkChartFragment.this :: filterByThirtyDays);
        getBinding().tvNinetyDays.setOnClickListener(ClerkChartFragment.this :: filterByNinetyDays);
    }
 
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 群体手艺订单数据
     */
    public final void observeData(String days) {
        // The observer is bound to this fragment's view lifecycle and is added only here; the day tabs
        // only issue new requests into the same liveData, which this observer then receives.
        liveData.observe(getViewLifecycleOwner(), new Observer<HeatClerkDataBean>() {
            @Override
            public void onChanged(HeatClerkDataBean resultBean) {
                // A null value is ignored, leaving the previous rows and chart on screen.
                if (resultBean == null) return;
                getBinding().tvMsg.setVisibility(View.VISIBLE);
                getBinding().tvMsg.setText(resultBean.getMsg());
                dataList.clear();
                // getDatas() must return a non-null list, since addAll throws on null.
                dataList.addAll(resultBean.getDatas());
                LogUtils.e("pieDataBeans  " + dataList.size());
                // The adapter must already exist here; setupRecycler runs before observeData in
                // the idle handler, so it does.
                adapter.notifyDataSetChanged();
                drawChart(dataList);
            }
        });
        // The first load always asks for 7 days, matching the tab highlighted in onViewCreated.
        ApiRequests.getHeatClerkData(authCode,days, liveData);
    }

    public final void setupRecycler() {
        deviceId = LanguageUtils.getSavedLanguage();
        getBinding().recyclerView.setItemViewCacheSize(20);
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().recyclerView.setLayoutManager(layoutManager);
        adapter = new HeatClerkAdapter(R.layout.layout_heat_clerk, dataList);
        // Days are kept in step with the requested period; each filter method updates it after
        // issuing its request.
        adapter.setDays("7");
        View vHeader = getLayoutInflater().inflate(R.layout.layout_clerk_charts_header, getBinding().recyclerView, false);
        // chart must be assigned before applyChartTheme, which sets the chart's background through
        // this field.
        chart = vHeader.findViewById(R.id.bar_chart);
        applyChartTheme(vHeader);
        chart.setNoDataText("");
        // The chart header is added to the adapter, so it scrolls with the list rows below it.
        adapter.addHeaderView(vHeader);
        getBinding().recyclerView.setAdapter(adapter);
    }

 

    public final void drawChart(List<HeatClerkDataBean.DataBean> list) {
        // Clears any highlight left from the previous data before the new entries are set.
        chart.highlightValues(null);
        List<BarEntry> entries1 = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HeatClerkDataBean.DataBean bean = list.get(i);
            String xLabel = bean.getName();
            xLabels.add(xLabel);
            // Bar i sits at x = i with height parsed from sumcnt, and the name is kept as the
            // entry's data; a sumcnt that is not numeric text throws NumberFormatException here.
            entries1.add(new BarEntry(i, Float.parseFloat(bean.getSumcnt()), xLabel));
        }
        BarDataSet set1 = new BarDataSet(entries1, "");
        set1.setValueTextColor(Color.WHITE);
        set1.setColors(colors);
        BarData data = new BarData(set1);
        data.setDrawValues(true);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(6);
        Description description =  new Description();
        description.setText("");

        chart.setDescription(description);
        chart.getLegend().setEnabled(false);
        // 禁止Y 轴缩放
        chart.setScaleYEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(60f);
        // With granularity 1, each integer x maps to xLabels at that index, so bar i is labelled
        // with the i-th name.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));
        xAxis.setLabelCount(xLabels.size());
        // The axis spans at least eight bar slots: with 3 bars the range is -0.5 to 7.5, leaving
        // empty slots to the right; with 12 bars it is -0.5 to 11.5, so every bar fits.
        xAxis.setAxisMaximum(Math.max(7.5f, list.size() - 0.5f));
        xAxis.setAxisMinimum(-.5f);
 
        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
        YAxis axisLeft = chart.getAxisLeft();
        // Bars always start from zero, with 10 percent headroom above the tallest bar.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setSpaceTop(10f);
        axisLeft.setSpaceMin(1f);
        axisLeft.setStartAtZero(true);
        axisLeft.setSpaceBottom(1f);
        // The marker needs a Context; when the fragment is detached it is skipped, and any
        // exception while building it is only printed so the chart still draws.
        try{
            if(getContext()!=null){
                MarkerView mv = new LineChartMarkerView(getContext());
                mv.setChartView(chart);
                chart.setMarker(mv);
            }
        }catch (Exception e){   e.printStackTrace();}
        // 设置数据  先设置数据再获取 bar 参数
        chart.setData(data);
        BarData barData = chart.getBarData();

        float barWidth = 0.6f;
        // Each bar takes 0.6 of its one-unit slot, leaving a 0.4 gap between neighbours.
        barData.setBarWidth(barWidth);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);

        chart.invalidate();
    }

    /**
     * Each filter clears all three tab colors, highlights its own tab, re-requests into liveData
     * and updates the adapter's period.
     */
    private void filterBySevenDays(View view) {
        resetTabColors();
        highlightTab(getBinding().tvSevenDays);
        ApiRequests.getHeatClerkData(authCode,"7", liveData);
        // The adapter is still null if the tab is tapped before the idle handler has run.
        if(adapter!=null)
            adapter.setDays("7");
    }

    private void filterByThirtyDays(View view) {
        resetTabColors();
        highlightTab(getBinding().tvThirtyDays);
        ApiRequests.getHeatClerkData(authCode,"30", liveData);
        if(adapter!=null)
            adapter.setDays("30");
    }

    private void filterByNinetyDays(View view) {
        resetTabColors();
        highlightTab(getBinding().tvNinetyDays);
        ApiRequests.getHeatClerkData(authCode,"90", liveData);
        if(adapter!=null)
            adapter.setDays("90");
    }

    public final void highlightTab(TextView active) {
        // White is the fallback; a non-empty theme color replaces it, and Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color.
        active.setTextColor(getResources().getColor(R.color.white));
        //apply theme color
        if (MApp.appTheme != null){
            if (!TextUtils.isEmpty(MApp.appTheme.getThemeColor())){
                active.setTextColor(Color.parseColor(MApp.appTheme.getThemeColor()));
            }
        }
    }

    public final void resetTabColors() {
        // Black is the inactive tab color; highlightTab then recolors only the active one.
        getBinding().tvSevenDays.setTextColor(Color.BLACK);
        getBinding().tvThirtyDays.setTextColor(Color.BLACK);
        getBinding().tvNinetyDays.setTextColor(Color.BLACK);
    }

    /**
     * 根据样式设置chart以及table样式
     * */
    public final void applyChartTheme(View headView){
        // Each theme color is applied only when non-empty, otherwise the layout's own colors stay;
        // the header texts share one color.
        if(MApp.appTheme!=null){
            if(!TextUtils.isEmpty(MApp.appTheme.getStaticsChartsBgColor())){
                chart.setBackgroundColor(Color.parseColor(MApp.appTheme.getStaticsChartsBgColor()));
            }
            if(!TextUtils.isEmpty(MApp.appTheme.getStaticsHeadBgColor())){
                headView.findViewById(R.id.topView).setBackgroundColor(Color.parseColor(MApp.appTheme.getStaticsHeadBgColor()));
            }
            if(!TextUtils.isEmpty(MApp.appTheme.getStaticsHeadTextColor())) {
                ((TextView)headView.findViewById(R.id.name)).setTextColor(Color.parseColor(MApp.appTheme.getStaticsHeadTextColor()));
                ((TextView)headView.findViewById(R.id.ranking)).setTextColor(Color.parseColor(MApp.appTheme.getStaticsHeadTextColor()));
                ((TextView)headView.findViewById(R.id.orderQuantity)).setTextColor(Color.parseColor(MApp.appTheme.getStaticsHeadTextColor()));
                ((TextView)headView.findViewById(R.id.achievement)).setTextColor(Color.parseColor(MApp.appTheme.getStaticsHeadTextColor()));
            }
        }
    }
}
