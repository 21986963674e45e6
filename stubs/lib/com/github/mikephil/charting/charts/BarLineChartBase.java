// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: charts drawn between an x axis and y axes, with panning.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Lays the data out in a content area inside the axis labels. The y range comes from the left
 * axis (its set bounds, else the data with its top and bottom spaces); the x range from the x
 * axis (its set bounds, else the data). Scale minima above 1 show only part of the x range, which
 * a drag moves.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected boolean scaleEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean dragEnabled = true;
    protected boolean highlightPerDrag = true;
    protected boolean drawBorders;
    protected float scaleX = 1f;
    /** How far the visible window has been moved right, as a share of the hidden part (0..1). */
    protected float pan;
    protected final RectF content = new RectF();
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;
    private float lastTouchX;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Shows 1/scaleX of the x range at a time (scaleY is not used: the y range always shows whole). */
    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleX = Math.max(1f, scaleX);
        invalidate();
    }

    /** The x range of the data before axis bounds: bars widen it by half a bar on each side. */
    protected float[] dataXRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        return new float[] {min, max};
    }

    private void computeRanges() {
        float[] xr = dataXRange();
        xMin = xAxis.axisMinimum != null ? xAxis.axisMinimum : xr[0];
        xMax = xAxis.axisMaximum != null ? xAxis.axisMaximum : xr[1];
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        float range = Math.max(Math.abs(max - min), 1f);
        yMin = axisLeft.axisMinimum != null ? axisLeft.axisMinimum
                : axisLeft.startAtZero ? Math.min(0, min) : min - range * axisLeft.spaceBottom / 100f - axisLeft.spaceMin;
        yMax = axisLeft.axisMaximum != null ? axisLeft.axisMaximum : max + range * axisLeft.spaceTop / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    /** The x values shown: the whole range, or the panned window of it. */
    protected float viewXMin() {
        float visible = (xMax - xMin) / scaleX;
        return xMin + (xMax - xMin - visible) * pan;
    }

    protected float viewXMax() {
        return viewXMin() + (xMax - xMin) / scaleX;
    }

    protected float px(float x) {
        return content.left + (x - viewXMin()) / (viewXMax() - viewXMin()) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected float[] pixelOf(Entry entry) {
        return new float[] {px(entry.getX()), py(entry.getY())};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float leftLabels = axisLeft.isEnabled() && axisLeft.drawLabels ? paint.measureText(axisLeft.label(yMax)) + dp(6) : 0;
        paint.setTextSize(dp(axisRight.getTextSize()));
        float rightLabels = axisRight.isEnabled() && axisRight.drawLabels ? paint.measureText(axisRight.label(yMax)) + dp(6) : 0;
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabel = xAxis.isEnabled() && xAxis.drawLabels ? xLabelHeight() : 0;
        boolean xTop = xAxis.position == XAxis.XAxisPosition.TOP || xAxis.position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = xAxis.position != XAxis.XAxisPosition.TOP;
        content.set(getPaddingLeft() + dp(extraLeft) + leftLabels + dp(4),
                getPaddingTop() + dp(8) + (xTop ? xLabel : 0),
                getWidth() - getPaddingRight() - dp(extraRight) - rightLabels - dp(4),
                getHeight() - getPaddingBottom() - dp(extraBottom) - (xBottom ? xLabel : 0) - dp(4));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas, xTop, xBottom);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        int save = canvas.save();
        canvas.clipRect(content.left - dp(6), content.top - dp(20), content.right + dp(6), content.bottom);
        drawData(canvas);
        canvas.restoreToCount(save);
    }

    private float xLabelHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        if (xAxis.labelRotationAngle == 0) {
            return lineHeight + dp(4);
        }
        float longest = 0;
        for (float x = xStart(); x <= viewXMax() + 1e-3f; x += xStep()) {
            longest = Math.max(longest, paint.measureText(xAxis.label(x)));
        }
        double angle = Math.toRadians(Math.abs(xAxis.labelRotationAngle));
        return (float) (longest * Math.sin(angle) + lineHeight * Math.cos(angle)) + dp(4);
    }

    private float xStep() {
        return xAxis.labelStep(viewXMax() - viewXMin());
    }

    private float xStart() {
        if (xAxis.forceLabels) {
            return viewXMin();
        }
        float step = xStep();
        return (float) Math.ceil(viewXMin() / step) * step;
    }

    private void drawXAxis(Canvas canvas, boolean top, boolean bottom) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        for (float x = xStart(); x <= viewXMax() + 1e-3f; x += xStep()) {
            float at = px(x);
            if (xAxis.drawGridLines) {
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(at, content.top, at, content.bottom, paint);
            }
            if (xAxis.drawLabels) {
                paint.setColor(xAxis.getTextColor());
                String label = xAxis.label(x);
                if (bottom) {
                    drawXLabel(canvas, label, at, content.bottom + dp(4) - paint.ascent());
                }
                if (top) {
                    drawXLabel(canvas, label, at, content.top - dp(4));
                }
            }
        }
        if (xAxis.drawAxisLine) {
            paint.setColor(xAxis.axisLineColor);
            if (bottom) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
            if (top) {
                canvas.drawLine(content.left, content.top, content.right, content.top, paint);
            }
        }
    }

    private void drawXLabel(Canvas canvas, String label, float x, float y) {
        if (xAxis.labelRotationAngle == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, x, y, paint);
            return;
        }
        int save = canvas.save();
        canvas.rotate(xAxis.labelRotationAngle, x, y + paint.ascent() / 2);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(label, x, y, paint);
        canvas.restoreToCount(save);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        float step = axis.labelStep(yMax - yMin);
        float first = axis.forceLabels ? yMin : (float) Math.ceil(yMin / step) * step;
        for (float y = first; y <= yMax + 1e-3f; y += step) {
            float at = py(y);
            if (axis.drawGridLines) {
                paint.setColor(axis.gridColor);
                canvas.drawLine(content.left, at, content.right, at, paint);
            }
            if (axis.drawLabels) {
                paint.setColor(axis.getTextColor());
                paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axis.label(y), left ? content.left - dp(4) : content.right + dp(4), at - paint.ascent() / 2, paint);
            }
        }
        if (axis.drawAxisLine) {
            paint.setColor(axis.axisLineColor);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    /** Writes an entry's value above its point, when its set draws values. */
    protected void drawValue(Canvas canvas, DataSet<? extends Entry> set, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled() || !data.isDrawValuesEnabled()) {
            return;
        }
        Integer color = set.getValueTextColor();
        paint.setColor(color != null ? color : data.getValueTextColor());
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(data.formatValue(e.getY()), x, y - dp(4), paint);
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                if (dragEnabled && scaleX > 1f && (dragging || Math.abs(dx) > dp(8))) {
                    dragging = true;
                    float hidden = content.width() * (scaleX - 1);
                    pan = Math.max(0f, Math.min(1f, pan - dx / hidden));
                    lastTouchX = event.getX();
                    if (highlightPerDrag) {
                        highlightValues(nearest(event.getX()));
                    }
                    invalidate();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean isDragging() {
        return dragging;
    }
}
