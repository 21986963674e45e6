// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the slices of a pie and where their values go.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    public ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    public boolean usingSliceColorAsValueLineColor;
    /** How far a highlighted slice moves out, in dp. */
    public float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        usingSliceColorAsValueLineColor = enabled;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
