// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Room above the largest and below the smallest value, in percent of the range. */
    public float spaceTop = 10f;
    public float spaceBottom = 10f;
    public boolean startAtZero;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
