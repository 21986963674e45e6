// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the data of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    /** The sum of the slices' values. */
    public float getYValueSum() {
        float sum = 0;
        for (PieDataSet set : getDataSets()) {
            for (PieEntry e : set.getEntries()) {
                sum += e.getValue();
            }
        }
        return sum;
    }
}
