// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws a bar from zero to each entry's value, one bar width wide, in its set's colours taken in
 * turn; the highlighted bar is darkened.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    @Override
    protected float[] dataXRange() {
        float[] range = super.dataXRange();
        float half = data.getBarWidth() / 2;
        return new float[] {range[0] - half, range[1] + half};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float top = py(Math.max(e.getY(), Math.max(0, yMin)));
                float bottom = py(Math.min(e.getY(), Math.max(0, yMin)));
                int color = set.getColor(i);
                if (e == highlightedEntry) {
                    color = (color & 0xFF000000) | ((color & 0x00FEFEFE) >> 1);
                }
                paint.setColor(color);
                canvas.drawRect(px(e.getX() - half), Math.min(top, bottom), px(e.getX() + half), Math.max(top, bottom), paint);
                drawValue(canvas, set, e, px(e.getX()), Math.min(top, bottom));
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }
}
