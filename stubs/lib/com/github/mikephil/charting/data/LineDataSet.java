// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a line through its entries, with circles, fill and highlight style.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    public Mode mode = Mode.LINEAR;
    public float lineWidth = 1f;
    public boolean drawCircles = true;
    public int circleColor = 0xFF8CEAFF;
    public int circleHoleColor = 0xFFFFFFFF;
    public boolean drawFilled;
    public int fillColor = 0xFF8CEAFF;
    public int highLightColor = 0xFFBB7373;
    public float highlightLineWidth = 0.5f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }
}
