/*
 * Shows an ad's images in an auto-scrolling banner inside a fixed-size dialog and reports taps on
 * any image. The AdBean must be set before the views are built, because initViews calls
 * setupBanner, which reads it once; setting it later does not refill the banner. Closing goes
 * through the overridden dismiss, which also destroys the banner.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.AdBean;
import cn.obdavo.blecutter.databinding.LayoutDialogAdBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.util2.DialogHelper;

import java.util.List;

import image.ImageLoader;

public class AdDialog extends BaseDataBindingDialogFragment<LayoutDialogAdBinding> {

    public AdBean adBean;
    public AdClickListener listener;

    /**
     * The banner is destroyed after the dialog is dismissed, also when Main closes it after saving
     * its state. The binding may not exist if the views were never created, hence the null checks.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        if (getBinding() != null && getBinding().banner != null) {
            getBinding().banner.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_ad;
    }

    @Override
    public void initViews() {

        // Outside taps are ignored, so the close icon is the way to dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(false);

        getBinding().setAppTheme(MApp.appTheme);
        // 关闭
        getBinding().ivClose.setOnClickListener(this::onCloseClick);

        setupBanner();
    }

    public final void setupBanner() {
        // The loop time and the circle indicator are set even when adBean is null, in which case
        // no adapter is attached.
        getBinding().banner.setLoopTime(3000);
        getBinding().banner.setIndicator(new CircleIndicator(getContext()));
        if (adBean != null) {
            setupImages(adBean.getImages());
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setupImages(List<String> imagesList) {
        BannerImageAdapter<String> adapter = new BannerImageAdapter<String>(imagesList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // 加载图片
                ImageLoader.load(holder.imageView.getContext(), data, holder.imageView);
                // 设置点击事件
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every image reports the same adBean, not the tapped image or its
                        // position.
                        if(adBean!=null&&listener!=null){
                            listener.onAdClicked(adBean);
                        }
                    }
                });
            }
        };

        getBinding().banner.setAdapter(adapter);
    }

    public void setListener(AdClickListener listener) {
        this.listener = listener;
    }

    public interface AdClickListener {
        void onAdClicked(AdBean ad);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置弹窗宽高
        DialogHelper.setWindowSize(getDialog(), SizeUtils.dp2px(300), SizeUtils.dp2px(300), 0.0f);
    }
}
