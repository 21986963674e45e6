package cn.obdavo.blecutter.ui.activity;

import cn.obdavo.blecutter.data.bean.AdBean;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import image.ImageLoader;

/**
 * 适配器：广告Banner
 */
class AdBannerAdapter extends BannerImageAdapter<String> {
    final MainActivity activity;
    final AdBean bean;

    AdBannerAdapter(MainActivity activity, List<String> images, AdBean bean) {
        super(images);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        ImageLoader.load(holder.imageView.getContext(), data, holder.imageView);
        holder.imageView.setOnClickListener(new AdBannerClickListener(this));
    }
}
