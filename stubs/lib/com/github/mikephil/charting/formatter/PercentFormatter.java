// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: values as percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /** The value with " %" after it; the chart must give percentages for this to read right. */
    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }

    public PieChart getChart() {
        return pieChart;
    }
}
