// Stand-in for MPAndroidChart's AxisBase: what both chart axes hold.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase {
    private boolean enabled = true;
    private int textColor = Color.DKGRAY;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The chart draws no grid lines. */
    public void setGridColor(int color) {
    }
}
