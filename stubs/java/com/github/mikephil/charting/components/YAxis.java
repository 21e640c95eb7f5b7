// Stand-in for MPAndroidChart's YAxis: the value range the chart maps its entries into.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private Float axisMaximum;

    /** The top of the range; without it the largest entry is the top. */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** The bottom of the range is always the smallest entry, so there is nothing to reset. */
    public void resetAxisMinimum() {
    }

    /** The chart draws neither grid lines nor axis labels on the value axis. */
    public void setDrawGridLines(boolean draw) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }
}
