/*
 * Shows a pie chart of PieDataBean values in a RecyclerView header, above a list of the same
 * beans. The fromType argument picks the source: pie data into pieDataLiveData, or heat-pie data
 * (with heatAuthCode) into heatPieLiveData. onViewCreated reads the argument and fills the slice
 * colors, then defers setupRecyclerView and the first load to an idle handler. setupRecyclerView
 * must come first because it creates the adapter, pieChart and language that the observer and
 * renderChart read. Tab clicks only request again into the same LiveData, so the observer
 * registered by the first load refills the shared pieDataBeans list and redraws the chart.
 */
package cn.obdavo.blecutter.ui.activity.setting.fragment;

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

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.data.bean.HeatPieDataBean;
import cn.obdavo.blecutter.data.bean.PieDataBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutFragmentPieBinding;
import cn.obdavo.blecutter.ui.adapter.PieDataAdapter;
import cn.obdavo.blecutter.util.chart.PieChartMarkerView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import app.util2.KeyValueStore;
import app.util2.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

public class PieChartFragment extends BaseDataBindingFragment<LayoutFragmentPieBinding> {

    public static final String TAG = PieChartFragment.class.getSimpleName();

    @Override
    public int getLayoutId() { //初始化布局

        return R.layout.layout_fragment_pie;
    }


    /**
     * Slice colors handed to PieDataSet.setColors; MPAndroidChart reuses them by index modulo
     * size, so with six beans slices five and six take pie1 and pie2 again.
     */
    public ArrayList<Integer> colors = new ArrayList<>();
    public PieDataAdapter adapter;
    public String language;


    public boolean hasLoaded = false;

    /**
     * The one list instance given to the adapter; observers clear and refill this same object
     * rather than replacing it, so notifyDataSetChanged shows the new contents.
     */
    public final List<PieDataBean> pieDataBeans = new ArrayList<>();
    /**
     * 0 selects the pie-data request; any other value selects the heat-pie request with
     * heatAuthCode.
     */
    public int fromType;
    public MutableLiveData<List<PieDataBean>> pieDataLiveData = new MutableLiveData<>();


    public MutableLiveData<HeatPieDataBean> heatPieLiveData =  new MutableLiveData<>();

    /**
     * Read once in onViewCreated, defaulting to an empty string, and passed to every getHeatPie
     * call.
     */
    public String heatAuthCode;




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null; a missing "fromType" key yields 0 from Bundle.getInt,
        // which means pie-data mode.
        fromType = getArguments().getInt("fromType");
        // The layout's other row of periods is ClerkChartFragment's.
        ((View) getBinding().tvSevenDays.getParent()).setVisibility(View.GONE);
        // Tab one starts highlighted because the first load uses the same period string as tab one
        // ("1" or "7").
        applyThemeColor(getBinding().tabOne);
        getBinding().setTheme( cn.obdavo.blecutter.MApp.appTheme);

        heatAuthCode = KeyValueStore.getInstance().getString("heat_auth_code","");

        //        设置饼图颜色
        colors.add(getResources().getColor(R.color.pie1));
        colors.add(getResources().getColor(R.color.pie2));
        colors.add(getResources().getColor(R.color.pie3));
        colors.add(getResources().getColor(R.color.pie4));
//        获取数据，加载列表与统计图
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // Runs once the main message queue goes idle after view creation, so the view tree
                // exists before the header and chart are built.
                setupRecyclerView();
                if(fromType ==0){
                    loadPieData("1");
                }else {
                    loadHeatPie("7");
                }
                // Returning false removes this handler, so the setup and first load happen only
                // once.
                return false;
            }
        });
        getBinding().tabOne.setOnClickListener(v -> onTabOneClick(v));

        getBinding().tabTwo.setOnClickListener(v -> onTabTwoClick(v));

        getBinding().tabThree.setOnClickListener(v -> onTabThreeClick(v));


    }

    public PieChart pieChart;

    /**
     * Assigns language, adapter and pieChart, which renderChart and both observers need, so it
     * must run before any data arrives.
     */
    public final void setupRecyclerView() {
        language = LanguageUtils.getSavedLanguage();

        getBinding().recyclerView.setItemViewCacheSize(20); // 预加载项数
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // The adapter holds pieDataBeans itself, so later in-place changes to that list reach the
        // rows.
        adapter = new PieDataAdapter(R.layout.item_pie, pieDataBeans);

        // Inflated with the RecyclerView as parent for layout params but not attached;
        // addHeaderView places it above the item rows.
        View headView = getLayoutInflater().inflate(R.layout.layout_pie_chart_header, getBinding().recyclerView, false);
        pieChart = headView.findViewById(R.id.pie_chart);

        // Needs pieChart already assigned, since the theme may set its background.
        applyStaticsTheme(headView);
        // An empty no-data text leaves the chart blank instead of showing a message before the
        // first response.
        pieChart.setNoDataText("");
        adapter.addHeaderView(headView);
        getBinding().recyclerView.setAdapter(adapter);


    }

    /**
     * Makes one PieEntry per bean. The value comes from parsing getSumcnt() as a float, so a
     * non-numeric string throws. The label is the Chinese name when the saved language is "zh_CN",
     * otherwise the English one. language must already be set by setupRecyclerView.
     */
    public final void renderChart(List<PieDataBean> dataBeans) {
        // Clears any slice highlighted on the previous data so the selection does not carry over
        // to the new entries.
        pieChart.highlightValues(null);
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            PieDataBean bean = dataBeans.get(i);
            String name;
            if (language.equals("zh_CN")) {
                name = bean.getNameCn();
            } else {
                name = bean.getNameEn();
            }
            // The chosen name serves as both the slice label and the entry's data object.
            entries.add(new PieEntry(Float.parseFloat(bean.getSumcnt()), name, name));
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        // Values are drawn outside the slices, joined by lines that take each slice's color.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setUsingSliceColorAsValueLineColor(true);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setSelectionShift(40f);
        pieDataSet.setColors(colors);

        // 创建 PieData 对象
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(6f);
        // Combined with setUsePercentValues below, values show as shares of the total: sumcnt 30
        // and 10 display as 75 % and 25 %.
        pieData.setValueFormatter(new PercentFormatter(pieChart));

        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);


        pieChart.getLegend().setEnabled(false);

        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(8f);

        pieChart.setUsePercentValues(true);
        // The marker needs a Context, so it is skipped when the fragment is detached; any failure
        // building it is only printed and the data is still set.
        try {
            if (getContext() != null) {
                MarkerView markerView = new PieChartMarkerView(getContext());
                markerView.setChartView(pieChart);
                pieChart.setMarker(markerView);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        pieChart.setData(pieData);
// 刷新图表
        pieChart.invalidate();
        // 200 ms after the data is set, setSelectionShift on the same data set changes from 40f to 12f.
        pieChart.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs on the chart's UI thread after the first draw with the data.
                pieDataSet.setSelectionShift(12f);
            }
        }, 200);
    }


    /**
     * Each tab resets all three tabs to black, colors itself, then requests its period: "1"/"7"
     * here, "3"/"30" and "4"/"90" in the other two. The results are shown only through the
     * observer that the first load registered.
     */
    private void onTabOneClick(View v) {
        resetTabColors();
        applyThemeColor(getBinding().tabOne);
        if(fromType ==0){
            ApiRequests.getPieData("1",pieDataLiveData);
        }else {
            ApiRequests.getHeatPie(heatAuthCode,"7",heatPieLiveData);
        }

    }

    private void onTabTwoClick(View v) {

        resetTabColors();
        applyThemeColor(getBinding().tabTwo);

        if(fromType ==0){
            ApiRequests.getPieData("3",pieDataLiveData);
        }else {
            ApiRequests.getHeatPie(heatAuthCode,"30",heatPieLiveData);
        }

    }

    private void onTabThreeClick(View v) {
        resetTabColors();
        applyThemeColor(getBinding().tabThree);

        if(fromType ==0){
            ApiRequests.getPieData("4",pieDataLiveData);
        }else {
            ApiRequests.getHeatPie(heatAuthCode,"90",heatPieLiveData);
        }

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Observes on the view lifecycle owner, so updates stop after onDestroyView. A null response
     * is ignored and the previous list and chart stay.
     */
    public final void loadPieData(String f) {
        pieDataLiveData.observe(getViewLifecycleOwner(), new Observer<List<PieDataBean>>() {
            @Override
            public void onChanged(List<PieDataBean> pieDataRsp) {
                if (pieDataRsp == null) {
                    return;
                }
                pieDataBeans.clear();
                pieDataBeans.addAll(pieDataRsp);
                LogUtils.e("pieDataBeans  " + pieDataBeans.size());

                adapter.notifyDataSetChanged();
                renderChart(pieDataBeans);

            }
        });
        // The request is made after observe so the observer is in place when the response is
        // posted.
        ApiRequests.getPieData(f,pieDataLiveData);
    }

    /**
     * Like loadPieData, and also shows the response's message in emptyText before refilling the
     * list from getDatas().
     */
    public final void loadHeatPie(String f) {



        heatPieLiveData.observe(getViewLifecycleOwner(), new Observer<HeatPieDataBean>() {
            @Override
            public void onChanged(HeatPieDataBean pieDataRsp) {
                if (pieDataRsp == null) {
                return;
                }


                getBinding().emptyText.setVisibility(View.VISIBLE);
                getBinding().emptyText.setText(pieDataRsp.getMsg());


                pieDataBeans.clear();
                List<PieDataBean> datas = pieDataRsp.getDatas();
                // addAll needs getDatas() to be non-null.
                pieDataBeans.addAll(datas);
                LogUtils.e("pieDataBeans  " + pieDataBeans.size());

                adapter.notifyDataSetChanged();
                renderChart(pieDataBeans);

            }
        });

        ApiRequests.getHeatPie(heatAuthCode,f,heatPieLiveData);
    }
    /**
     * Starts from main_text_color and overrides it with the theme color when one is set.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    public final void applyThemeColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.main_text_color));


        if (cn.obdavo.blecutter.MApp.appTheme != null && !TextUtils.isEmpty(cn.obdavo.blecutter.MApp.appTheme.getThemeColor())) {
            textView.setTextColor(Color.parseColor(cn.obdavo.blecutter.MApp.appTheme.getThemeColor()));
        }
    }

    public final void resetTabColors() {
        getBinding().tabOne.setTextColor(Color.BLACK);
        getBinding().tabTwo.setTextColor(Color.BLACK);
        getBinding().tabThree.setTextColor(Color.BLACK);
    }


    /**
     * Applies each of the three theme colors only when it is non-empty. It reads pieChart, so it
     * runs after the header's chart is found.
     */
    public final void applyStaticsTheme(View headView) {
        if (cn.obdavo.blecutter.MApp.appTheme == null) {
            return;
        }
        if (!TextUtils.isEmpty(cn.obdavo.blecutter.MApp.appTheme.getStaticsChartsBgColor())) {
            pieChart.setBackgroundColor(Color.parseColor(cn.obdavo.blecutter.MApp.appTheme.getStaticsChartsBgColor()));

        }
        if (!TextUtils.isEmpty(cn.obdavo.blecutter.MApp.appTheme.getStaticsHeadBgColor())) {
            headView.findViewById(R.id.head_content).setBackgroundColor(Color.parseColor(cn.obdavo.blecutter.MApp.appTheme.getStaticsHeadBgColor()));

        }
        if (!TextUtils.isEmpty(cn.obdavo.blecutter.MApp.appTheme.getStaticsHeadTextColor())) {
            ((TextView) headView.findViewById(R.id.tv_time)).setTextColor(Color.parseColor(cn.obdavo.blecutter.MApp.appTheme.getStaticsHeadTextColor()));
            ((TextView) headView.findViewById(R.id.tv_cut_count)).setTextColor(Color.parseColor(cn.obdavo.blecutter.MApp.appTheme.getStaticsHeadTextColor()));

        }


    }

}
