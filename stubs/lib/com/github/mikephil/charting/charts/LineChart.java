// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a line chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each set as a line (straight, stepped or smoothed), with its fill below, its circles,
 * its values and, at the highlighted entry, a vertical line.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float prevX = px(entries.get(0).getX());
            float prevY = py(entries.get(0).getY());
            line.moveTo(prevX, prevY);
            for (int i = 1; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY());
                switch (set.mode) {
                    case STEPPED:
                        line.lineTo(x, prevY);
                        line.lineTo(x, y);
                        break;
                    case CUBIC_BEZIER:
                    case HORIZONTAL_BEZIER:
                        float mid = (prevX + x) / 2;
                        line.cubicTo(mid, prevY, mid, y, x, y);
                        break;
                    default:
                        line.lineTo(x, y);
                        break;
                }
                prevX = x;
                prevY = y;
            }
            if (set.drawFilled) {
                Path fill = new Path(line);
                fill.lineTo(prevX, content.bottom);
                fill.lineTo(px(entries.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.fillColor & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.lineWidth));
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = px(e.getX());
                float y = py(e.getY());
                if (set.drawCircles) {
                    paint.setColor(set.circleColor);
                    canvas.drawCircle(x, y, dp(4), paint);
                    paint.setColor(set.circleHoleColor);
                    canvas.drawCircle(x, y, dp(2), paint);
                }
                drawValue(canvas, set, e, x, y);
            }
            if (highlightedEntry != null && entries.contains(highlightedEntry)) {
                paint.setColor(set.highLightColor);
                paint.setStrokeWidth(dp(set.highlightLineWidth));
                float x = px(highlightedEntry.getX());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
                paint.setStrokeWidth(0);
            }
        }
    }
}
