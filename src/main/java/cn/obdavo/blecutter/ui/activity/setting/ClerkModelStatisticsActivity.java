/*
 * Shows statistics for one clerk. start() packs a name, an id, a cut total and a day value into
 * the launch intent, and onCreate copies them into public fields. initView then fills the header
 * labels and binds a list whose adapter shares pieDataList. An observer on heatPieLiveData fills
 * that list once ApiRequests.getHeatPieData posts its result, using the auth code stored under
 * "heat_auth_code" in KeyValueStore.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.HeatPieDataBean;
import cn.obdavo.blecutter.data.bean.PieDataBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityClerkModelStatisticsBinding;
import cn.obdavo.blecutter.ui.adapter.PieDataAdapter;

import app.util2.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

public class ClerkModelStatisticsActivity extends BaseDataBindingActivity<LayoutActivityClerkModelStatisticsBinding> {

    public String shopUserId;
    public String heatAuthCode;
    public String userName;
    public String days;
    public String sumCut;
    public PieDataAdapter dataAdapter;
    public MutableLiveData<HeatPieDataBean> heatPieLiveData = new MutableLiveData<>();
    /**
     * Owned by the activity and handed to the adapter as its backing list, so rows change only
     * when this list is mutated and the adapter is notified.
     */
    public final List<PieDataBean> pieDataList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_clerk_model_statistics;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra keys, including the lowercase "sumcut", must match those written by start(); a
        // missing extra leaves the field null, and string concatenation then shows it as "null" in
        // the labels.
        userName = getIntent().getStringExtra("name");
        shopUserId = getIntent().getStringExtra("shopUserId");
        sumCut = getIntent().getStringExtra("sumcut");
        days = getIntent().getStringExtra("days");
        getBinding().setAppTheme(MApp.appTheme);
    }

    @Override
    public void initView() {
        setupViews();

    }

    public final void setupViews() {
        getBinding().tvName.setText(getText(R.string.text_heat_model_clerk_name) + ":" + userName);
        getBinding().tvShopUserId.setText(getText(R.string.text_heat_model_clerk_id) + ":" + shopUserId);
        getBinding().tvSumCut.setText(getText(R.string.text_heat_model_sum_cut) + ":" + sumCut);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        getBinding().rvClerkData.setLayoutManager(layoutManager);
        dataAdapter =
                new PieDataAdapter(R.layout.layout_item_clerk_model_data, pieDataList);
        getBinding().rvClerkData.setAdapter(dataAdapter);
        // Falls back to an empty string when no code has been stored, and the request below is
        // still sent with it.
        heatAuthCode = KeyValueStore.getInstance().getString("heat_auth_code", "");

        // Bound to this activity's lifecycle, so results are delivered on the main thread only
        // while the screen is started. Each emission appends a header row and then the received
        // items, so a second emission adds rows instead of replacing them.
        heatPieLiveData.observe(this, new Observer<HeatPieDataBean>() {
            @Override
            public void onChanged(HeatPieDataBean pieDataBeans) {
                // The header row is built only from string resources, and its first two columns
                // carry the same label.
                pieDataList.add(new PieDataBean(getString(R.string.text_heat_model_class3) ,
                        getString(R.string.text_heat_model_class3),
                        getString(R.string.text_heat_model_sum_cut)));
                pieDataList.addAll(pieDataBeans.getDatas());
                dataAdapter.notifyDataSetChanged();
            }
        });

        // The live data is passed in so that the result reaches the observer registered above.
        ApiRequests.getHeatPieData(heatAuthCode, shopUserId, days, heatPieLiveData);
    }

    public static void start(Context context, String name,
                             String shopUserId, String sumCut, String days) {
        Intent intent = new Intent(context, ClerkModelStatisticsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("shopUserId", shopUserId);
        intent.putExtra("sumcut", sumCut);
        intent.putExtra("days", days);
        context.startActivity(intent);
    }

}
