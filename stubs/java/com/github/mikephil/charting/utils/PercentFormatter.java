// Stand-in for the pie-chart library's PercentFormatter (MPAndroidChart 2.0.x utils.PercentFormatter):
// a percentage with one decimal and " %".
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /**
     * The library's PercentFormatter names this getFormattedValue.
     */
    public String format(float percent) {
        return format.format(percent) + " %";
    }
}
