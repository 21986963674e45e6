package cn.obdavo.blecutter.util.chart;

import android.content.Context;

/**
 * 饼图的提示框：与折线图相同，显示扇区名称和数值
 */
public class PieChartMarkerView extends LineChartMarkerView {

    public PieChartMarkerView(Context context) {
        super(context);
    }
}
