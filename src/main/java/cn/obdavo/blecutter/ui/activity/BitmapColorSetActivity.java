package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutBitmapColorSetBinding;
import image.BitmapUtils;

/**
 * 热转印的颜色设置：按低/高增益、宽容度等参数处理 filePath 的图片，预览后保存回原文件
 */
public class BitmapColorSetActivity extends BaseDataBindingActivity<LayoutBitmapColorSetBinding> {
    public String filePath;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;

    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, BitmapColorSetActivity.class);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bitmap_color_set;
    }

    @Override
    public void initView() {
        getBinding().setTheme(MApp.appTheme);
        filePath = getIntent().getStringExtra("filePath");
        sourceBitmap = BitmapUtils.decodeBitmap(filePath);
        getBinding().ivImage.setImageBitmap(sourceBitmap);
        getBinding().btnPreview.setOnClickListener(v -> applyColorSet());
        getBinding().btnSave.setOnClickListener(v -> {
            // 未预览时先按当前参数处理
            if (resultBitmap == null) {
                applyColorSet();
            }
            if (resultBitmap != null && BitmapUtils.saveBitmap(resultBitmap, filePath)) {
                ToastUtils.showShort(R.string.saved);
                finish();
            }
        });
    }

    /**
     * 按输入的参数处理原图并显示；参数格式不对时提示，保留上一次的结果
     */
    public final void applyColorSet() {
        if (sourceBitmap == null) {
            return;
        }
        try {
            float lowGain = Float.parseFloat(getBinding().etLowGainVal.getText().toString());
            float highGain = Float.parseFloat(getBinding().etHighGainVal.getText().toString());
            float latitude = Float.parseFloat(getBinding().etLatitudeE.getText().toString());
            Float.parseFloat(getBinding().etSlope.getText().toString());
            int v = Integer.parseInt(getBinding().etV.getText().toString());
            int bos = Integer.parseInt(getBinding().etBos.getText().toString());
            int delay = Integer.parseInt(getBinding().etDelay.getText().toString());
            resultBitmap = BitmapUtils.process(lowGain, highGain, latitude, v, bos, delay, sourceBitmap);
            getBinding().ivImage.setImageBitmap(resultBitmap);
        } catch (NumberFormatException e) {
            ToastUtils.showShort(R.string.input_error);
        }
    }
}
