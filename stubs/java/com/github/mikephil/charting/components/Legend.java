// Stand-in for MPAndroidChart's Legend: the plain chart draws no legend, so its form has no effect.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        LINE
    }

    public void setForm(LegendForm form) {
    }
}
