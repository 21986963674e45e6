/*
 * Steps one view through a fixed colour sequence, one colour per tap, and closes the screen on the
 * tap after the last colour.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityTestScreenBinding;

public class TestScreenActivity extends BaseDataBindingActivity<LayoutActivityTestScreenBinding> {
    /**
     * Counts the taps: 0 before the first and 4 once black is shown; only cycleColor changes it.
     */
    public int colorIndex = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestScreenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_test_screen;
    }

    @Override
    public void initView() {
        getBinding().colorView.setOnClickListener(this::cycleColor);
    }

    /**
     * Tap trace: at 0 the view turns green, at 1 blue, at 2 white and at 3 black. The fifth tap,
     * at 4, calls finish. Any other value does nothing beyond the snapFloat call.
     */
    private void cycleColor(View view) {
        MApp.getInstance().snapFloat();
        if (colorIndex == 0) {
            colorIndex = 1;
            getBinding().colorView.setBackgroundColor(Color.GREEN);
        } else if (colorIndex == 1) {
            colorIndex = 2;
            getBinding().colorView.setBackgroundColor(Color.BLUE);
        } else if (colorIndex == 2) {
            colorIndex = 3;
            getBinding().colorView.setBackgroundColor(Color.WHITE);
        } else if (colorIndex == 3) {
            colorIndex = 4;
            getBinding().colorView.setBackgroundColor(Color.BLACK);
        } else if (colorIndex == 4) {
            finish();
        }
    }
}
