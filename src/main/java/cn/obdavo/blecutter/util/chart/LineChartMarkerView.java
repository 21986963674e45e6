package cn.obdavo.blecutter.util.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import cn.obdavo.blecutter.R;

/**
 * 统计图的提示框：显示选中点的名称（Entry 的 data）和数值，如 "iPhone 15: 12"
 */
public class LineChartMarkerView extends MarkerView {
    private final TextView text;

    public LineChartMarkerView(Context context) {
        super(context, R.layout.layout_markerview);
        text = findViewById(R.id.marker_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float value = e.getY();
        String number = value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
        text.setText(e.getData() == null ? number : e.getData() + ": " + number);
        super.refreshContent(e, highlight);
    }
}
