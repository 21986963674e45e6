// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the base of every chart view: its data, texts, marker and taps.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Without entries it shows the no-data text. A tap picks the nearest entry, which the marker
 * then shows.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected IMarker marker;
    protected Highlight highlighted;
    protected Entry highlightedEntry;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected float extraLeft;
    protected float extraRight;
    protected float extraBottom;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFFF7BD51;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description.setText(description.getText());
        this.description.setEnabled(description.isEnabled());
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Marks the entries of the highlights; null clears the mark. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        highlightedEntry = highlighted == null ? null : entryAt(highlighted);
        if (highlightedEntry != null && marker != null) {
            marker.refreshContent(highlightedEntry, highlighted);
        }
        invalidate();
    }

    private Entry entryAt(Highlight h) {
        if (data == null || h.getDataSetIndex() >= data.getDataSets().size()) {
            return null;
        }
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    public void setExtraLeftOffset(float dp) {
        extraLeft = dp;
    }

    public void setExtraRightOffset(float dp) {
        extraRight = dp;
    }

    public void setExtraBottomOffset(float dp) {
        extraBottom = dp;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - dp(5), paint);
        }
        if (marker != null && highlightedEntry != null) {
            float[] at = pixelOf(highlightedEntry);
            marker.draw(canvas, at[0], at[1]);
        }
    }

    /** Draws axes and data; called only when there are entries. */
    protected abstract void drawChart(Canvas canvas);

    /** The entry's position on the view. */
    protected abstract float[] pixelOf(Entry entry);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !isDragging() && highlightPerTap) {
            highlightValues(nearest(event.getX()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected boolean isDragging() {
        return false;
    }

    /** The highlight of the entry nearest to the view's x, as a one-element array; null without data. */
    protected Highlight[] nearest(float px) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        if (data == null) {
            return null;
        }
        for (int s = 0; s < data.getDataSets().size(); s++) {
            for (Entry e : data.getDataSets().get(s).getEntries()) {
                float distance = Math.abs(pixelOf(e)[0] - px);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best == null ? null : new Highlight[] {best};
    }
}
