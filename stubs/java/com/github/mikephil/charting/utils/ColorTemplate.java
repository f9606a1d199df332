// Stand-in for the pie-chart library's ColorTemplate (MPAndroidChart 2.0.x utils.ColorTemplate):
// two colour sets and the holo blue.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(207, 248, 246), Color.rgb(148, 212, 212), Color.rgb(136, 180, 187),
            Color.rgb(118, 174, 175), Color.rgb(42, 109, 130) };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31), Color.rgb(179, 100, 53) };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
