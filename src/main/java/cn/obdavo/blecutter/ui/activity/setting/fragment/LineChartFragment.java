/*
 * Shows a list of dated sale counts under a line chart header, fed by one of two requests chosen
 * by the "fromType" argument: 0 loads line data, and any other value loads heat data using the
 * stored heat auth code. Setup and that choice wait for the main queue's first idle moment after
 * the view exists. Each fetch checks connectivity, adds an observer to its own LiveData and starts
 * the request, and the observer refills dataList in place, notifies the adapter and calls
 * drawChart, which reads dataList directly. Only the heat path skips null results and shows the
 * server message.
 */
package cn.obdavo.blecutter.ui.activity.setting.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.KeyValueStore;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.data.bean.HeatLineDataBean;
import cn.obdavo.blecutter.data.bean.LineDataBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutFragmentCurveBinding;
import cn.obdavo.blecutter.ui.adapter.LineDataAdapter;
import cn.obdavo.blecutter.util.chart.LineChartMarkerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartFragment extends BaseDataBindingFragment<LayoutFragmentCurveBinding> {
    public final static String TAG = LineChartFragment.class.getSimpleName();
    public int fromType;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_curve;
    }


    // line chart
    public LineChart chart;
    public LineDataAdapter adapter;
 
    public final List<LineDataBean> dataList = new ArrayList<>();
    /**
     * Raw-typed; its observer treats each value as a List<LineDataBean>.
     */
    public MutableLiveData lineLiveData = new MutableLiveData<>();
    /**
     * Raw-typed; its observer treats each value as a HeatLineDataBean.
     */
    public MutableLiveData heatLiveData = new MutableLiveData<>();

 

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fromType = getArguments().getInt("fromType");
        getBinding().setTheme(MApp.appTheme);

        // Runs once when the main queue first goes idle, since queueIdle returns false.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                setupRecycler();
                // 根据挡位展示数据
                if (fromType == 0) {
                    fetchLineData();
                } else {
                    fetchHeatData();
                }
                return false;
            }
        });
    }

 
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public final void setupRecycler() {
        getBinding().recyclerView.setItemViewCacheSize(20);
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().recyclerView.setLayoutManager(layoutManager);
        adapter = new LineDataAdapter(R.layout.layout_line_data, dataList);
        // The chart lives in a header view added to the adapter, so it scrolls with the rows.
        View vHeader = getLayoutInflater().inflate(R.layout.layout_live_charts_header, getBinding().recyclerView, false);
        chart = vHeader.findViewById(R.id.line_chart);
        // Called after chart is assigned, because applyHeaderTheme sets the chart's background
        // through that field.
        applyHeaderTheme(vHeader);
        chart.setNoDataText("");
        adapter.addHeaderView(vHeader);
        getBinding().recyclerView.setAdapter(adapter);

    }


    public final void drawChart() {
        int len = dataList.size();
        // One label slot per row, so label index and x position stay equal.
        String[] xLabels = new String[len];
        List<Entry> yEntries = new ArrayList<>();
        int yMaximum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            // Rows with an empty date or count are skipped, but i still advances, so x positions
            // follow list positions and the skipped label slot stays empty.
            xLabels[i] = "";
            if (TextUtils.isEmpty(dataList.get(i).getSaledate()) || TextUtils.isEmpty(dataList.get(i).getSumcnt())) continue;
            xLabels[i] = dataList.get(i).getSaledate();
            // sumcnt must be integer text; a decimal or other text throws NumberFormatException.
            int sumCnt = Integer.parseInt(dataList.get(i).getSumcnt());
            yEntries.add(new Entry(i, sumCnt, xLabels[i]));
            if (yMaximum < sumCnt) yMaximum = sumCnt;
        }
        // The top of the axis rounds the largest count down to a multiple of ten and adds 20: a
        // maximum of 37 gives 3, then 50; a maximum of 0 gives 20.
        int centerCnt = yMaximum / 10;
        yMaximum = 10 * centerCnt + 20;
        chart.setNoDataTextColor(Color.parseColor("#f2f2f2"));
        chart.setScaleEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        //不显示描述
        chart.getDescription().setEnabled(false);

        //禁止绘制图表边框的线
        chart.setDrawBorders(false);
        //不显示 label（Android chart 中用于标识图标含义的东西）
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        // With more than four points the chart starts zoomed horizontally by len / 4, so about
        // four points fit on screen: 12 points give a 3x zoom; scaling is off, so only dragging
        // moves across them.
        if (len > 4)
            chart.setScaleMinima(((float) len) / 4, 1f);

        //设置DataEntry 的数据集合与 LineChart 之间的上下左右空间披露
        chart.setExtraBottomOffset(10f);
        chart.setExtraRightOffset(30f);
        chart.setExtraLeftOffset(30f);
        final XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // Asks for one label per row; the second argument lets the library space them, not force
        // exactly len.
        xAxis.setLabelCount(len, false);
        xAxis.setGranularity(1f);
        YAxis axisLeft = chart.getAxisLeft();
        // Uses the rounded maximum computed above, with the minimum fixed at zero below.
        axisLeft.setAxisMaxValue(yMaximum);
        axisLeft.setAxisLineColor(Color.parseColor("#f2f2f2"));
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.GRAY);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setEnabled(true);
        axisLeft.setTextSize(10f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        LineDataSet set1 = new LineDataSet(yEntries, "");
        set1.setColor(Color.parseColor("#FFA2A2"));
        set1.setLineWidth(1f);
        set1.setDrawCircles(true);
        set1.setCircleColor(Color.parseColor("#008CFF"));
        set1.setCircleHoleColor(Color.parseColor("#008CFF"));
        // 开启贝塞尔曲线 CUBIC_BEZIER  曲线  LINEAR 直线
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawFilled(true);
        set1.setFillColor(Color.parseColor("#F2F2F2"));
        set1.setDrawValues(true);
        set1.setHighLightColor(Color.YELLOW);
        set1.setHighlightLineWidth(1f);
        LineData lineData = new LineData(set1);
        lineData.setDrawValues(true);
        // Values are shown as whole numbers: casting to int drops any fraction, so 12.7 is shown
        // as "12".
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int v = (int) value;
 
                return String.valueOf(v);
            }
        });

        // The marker is attached after the data; without a Context it is skipped, and any
        // exception while building it is only printed.
        chart.setData(lineData);
        try{
            if(getContext()!=null){
                MarkerView mv = new LineChartMarkerView(getContext());
                mv.setChartView(chart);
                chart.setMarker(mv);
            }
        }catch (Exception e ){e.printStackTrace();}
    }

    public final void fetchLineData() {
        // When offline, a toast is shown and no observer or request is made, so the list stays
        // empty.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.need_networking));
            return;
        }
        // This observer has no null check, so each value delivered must be a non-null list.
        lineLiveData.observe(getViewLifecycleOwner(), new Observer<List<LineDataBean>>() {
            @Override
            public void onChanged(List<LineDataBean> lineDataBeans) {
                dataList.clear();
                dataList.addAll(lineDataBeans);
                adapter.notifyDataSetChanged();
                drawChart();
            }
        });
        // The result is posted into lineLiveData, which the observer above receives.
        ApiRequests.getLineData("liveData", lineLiveData);
    }


    public final void fetchHeatData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.need_networking));
            return;
        }
        heatLiveData.observe(getViewLifecycleOwner(), new Observer<HeatLineDataBean>() {
            @Override
            public void onChanged(HeatLineDataBean heatLineDataBean) {
                // Null results are ignored and leave the current rows and chart in place.
                if (heatLineDataBean == null) return;
                dataList.clear();
                // getDatas() must be non-null, since addAll throws on null.
                dataList.addAll(heatLineDataBean.getDatas());
                adapter.notifyDataSetChanged();
                drawChart();
                getBinding().tvMsg.setVisibility(View.VISIBLE);
                getBinding().tvMsg.setText(heatLineDataBean.getMsg());
            }
        });
        // Uses the same stored heat auth code as the clerk chart, falling back to an empty string
        // when none is saved.
        ApiRequests.getHeatLineData(KeyValueStore.getInstance().getString("heat_auth_code",""), heatLiveData);
    }

    /**
     * 根据样式设置chart以及table样式
     * */
    public final void applyHeaderTheme(View headView){
        // Each theme color is applied only when non-empty, otherwise the layout's own colors
        // remain; Color.parseColor throws IllegalArgumentException for text it cannot read as a
        // color.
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
            }
        }
    }
}
