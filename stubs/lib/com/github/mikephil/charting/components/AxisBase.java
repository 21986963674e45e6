// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: an axis: its range, lines, labels and their formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public int axisLineColor = 0xFF808080;
    public int gridColor = 0xFFDDDDDD;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public Float axisMaximum;
    public Float axisMinimum;
    public Float granularity;
    public int labelCount = 6;
    public boolean forceLabels;
    public float spaceMin;
    public ValueFormatter valueFormatter;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The older name of setAxisMaximum. */
    public void setAxisMaxValue(float max) {
        setAxisMaximum(max);
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    /** Extra room below the smallest value, in axis units. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of a value: through the formatter, else the number with at most two decimals. */
    public String label(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getAxisLabel(value, this);
        }
        return new java.text.DecimalFormat("###,###,##0.##").format(Math.abs(value) < 1e-4f ? 0f : value);
    }

    /**
     * The distance between labels over a range: range / (count - 1) (or / count when not forced)
     * rounded up to 1, 2, 5 or 10 times a power of ten, and to a multiple of the granularity.
     */
    public float labelStep(float range) {
        float step = forceLabels ? range / (labelCount - 1) : range / labelCount;
        if (!forceLabels && step > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            double unit = step / magnitude;
            step = (float) ((unit <= 1 ? 1 : unit <= 2 ? 2 : unit <= 5 ? 5 : 10) * magnitude);
        }
        if (granularity != null && granularity > 0) {
            step = (float) Math.max(granularity, Math.ceil(step / granularity) * granularity);
        }
        return Math.max(step, 1e-3f);
    }
}
