// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a pie chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws one slice per entry, clockwise from the top, sized by its share of the sum, in the set's
 * colours taken in turn. Values (as percentages when asked) go inside the slice or outside with a
 * line; the entry labels inside. A tap picks the slice under it, which moves out.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private PieDataSet set() {
        return data.getDataSets().get(0);
    }

    private void layoutCircle() {
        PieDataSet set = set();
        float margin = dp(set.selectionShift) + (set.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE ? dp(24) : 0);
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - dp(extraLeft) - dp(extraRight);
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - dp(extraBottom);
        float radius = Math.max(1f, Math.min(w, h) / 2 - margin);
        float cx = getPaddingLeft() + dp(extraLeft) + w / 2;
        float cy = getPaddingTop() + h / 2;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    /** Start and sweep of each slice, in degrees clockwise from the top. */
    private float[][] angles() {
        float sum = data.getYValueSum();
        PieDataSet set = set();
        float[][] result = new float[set.getEntries().size()][2];
        float start = -90f;
        for (int i = 0; i < result.length; i++) {
            float sweep = sum == 0 ? 0 : 360f * set.getEntries().get(i).getValue() / sum;
            result[i][0] = start;
            result[i][1] = sweep;
            start += sweep;
        }
        return result;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        layoutCircle();
        PieDataSet set = set();
        float[][] angles = angles();
        float sum = data.getYValueSum();
        float radius = circle.width() / 2;
        for (int i = 0; i < angles.length; i++) {
            PieEntry e = set.getEntries().get(i);
            double mid = Math.toRadians(angles[i][0] + angles[i][1] / 2);
            float shift = e == highlightedEntry ? dp(set.selectionShift) : 0;
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(circle.left + dx, circle.top + dy, circle.right + dx, circle.bottom + dy),
                    angles[i][0], angles[i][1], true, paint);

            float cx = circle.centerX() + dx;
            float cy = circle.centerY() + dy;
            if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * radius * 0.6f,
                        cy + (float) Math.sin(mid) * radius * 0.6f, paint);
            }
            if (set.isDrawValuesEnabled() && data.isDrawValuesEnabled()) {
                float value = usePercentValues && sum != 0 ? e.getValue() / sum * 100f : e.getValue();
                String text = data.formatValue(value);
                Integer color = set.getValueTextColor();
                paint.setTextSize(dp(data.getValueTextSize()));
                if (set.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                    float x1 = cx + (float) Math.cos(mid) * radius;
                    float y1 = cy + (float) Math.sin(mid) * radius;
                    float x2 = cx + (float) Math.cos(mid) * (radius + dp(16));
                    float y2 = cy + (float) Math.sin(mid) * (radius + dp(16));
                    paint.setColor(set.usingSliceColorAsValueLineColor ? set.getColor(i) : 0xFF000000);
                    canvas.drawLine(x1, y1, x2, y2, paint);
                    paint.setColor(color != null ? color : data.getValueTextColor());
                    paint.setTextAlign(Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, x2, y2, paint);
                } else {
                    paint.setColor(color != null ? color : data.getValueTextColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx + (float) Math.cos(mid) * radius * 0.75f,
                            cy + (float) Math.sin(mid) * radius * 0.75f, paint);
                }
            }
        }
    }

    @Override
    protected float[] pixelOf(Entry entry) {
        layoutCircle();
        float[][] angles = angles();
        int index = set().getEntries().indexOf(entry);
        if (index < 0) {
            return new float[] {circle.centerX(), circle.centerY()};
        }
        double mid = Math.toRadians(angles[index][0] + angles[index][1] / 2);
        float r = circle.width() / 2 * 0.5f;
        return new float[] {circle.centerX() + (float) Math.cos(mid) * r, circle.centerY() + (float) Math.sin(mid) * r};
    }

    /** A tap picks the slice under it, by its angle around the centre; outside the pie it clears the pick. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP && highlightPerTap) {
            layoutCircle();
            float dx = event.getX() - circle.centerX();
            float dy = event.getY() - circle.centerY();
            Highlight[] picked = null;
            if (Math.hypot(dx, dy) <= circle.width() / 2) {
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                float[][] angles = angles();
                for (int i = 0; i < angles.length; i++) {
                    float from = angles[i][0];
                    float a = angle < from ? angle + 360 : angle;
                    if (a >= from && a < from + angles[i][1]) {
                        PieEntry e = set().getEntries().get(i);
                        picked = new Highlight[] {new Highlight(e.getX(), e.getY(), 0)};
                        highlighted = picked[0];
                        highlightedEntry = e;
                        break;
                    }
                }
            }
            if (picked == null) {
                highlightValues(null);
            } else {
                if (marker != null) {
                    marker.refreshContent(highlightedEntry, highlighted);
                }
                invalidate();
            }
            performClick();
        }
        return true;
    }
}
