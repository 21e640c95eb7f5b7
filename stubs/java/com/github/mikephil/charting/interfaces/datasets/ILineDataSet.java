// Stand-in for MPAndroidChart's ILineDataSet: what the chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getHighLightColor();

    float getHighlightLineWidth();

    boolean isVerticalHighlightIndicatorEnabled();

    boolean isHorizontalHighlightIndicatorEnabled();
}
