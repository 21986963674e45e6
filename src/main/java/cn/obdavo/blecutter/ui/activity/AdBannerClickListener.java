package cn.obdavo.blecutter.ui.activity;

import android.view.View;

import cn.obdavo.blecutter.MApp;

import app.util2.AdRouter;

/**
 * 点击监听：广告Banner点击，打开广告链接
 */
class AdBannerClickListener implements View.OnClickListener {
    final AdBannerAdapter adapter;

    AdBannerClickListener(AdBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MApp.getInstance()
            .snapFloat();
        AdRouter.getInstance()
                .handleAdClick(adapter.activity, adapter.bean);
    }
}
