package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import bluetooth.CommandBuilder;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityFactoryTestBinding;

/**
 * 工厂测试：屏幕颜色、网络测试、测试切割，以及灯光亮度（每点一次 0~3 循环）。
 */
public class FactoryTestActivity extends BaseDataBindingActivity<LayoutActivityFactoryTestBinding> {
    // 灯光亮度 0~3
    public int brightness = 3;

    public static void start(Context context) {
        Intent intent = new Intent(context, FactoryTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_factory_test;
    }

    @Override
    public void initView() {
        getBinding().btnTestScreen.setOnClickListener(v -> TestScreenActivity.start(this));
        getBinding().btnTestNet.setOnClickListener(v -> TestNetActivity.start(this));
        getBinding().btnTestCut.setOnClickListener(v -> sendCommand(CommandBuilder.buildTestCutCommand()));
        getBinding().btnLight.setOnClickListener(this::onLightClick);
    }

    private void onLightClick(View view) {
        brightness = (brightness + 1) % 4;
        sendCommand(CommandBuilder.ledCommand(brightness));
    }
}
