// Stand-in for the pie-chart library's ColorTemplate (MPAndroidChart 2.0.x utils.ColorTemplate,
// obfuscated as f.a_2): two colour sets and the holo blue.
package com.github.mikephil.charting.f;

import android.graphics.Color;

public class a_2 {
    /** Liberty colours. */
    public static final int[] a = {
            Color.rgb(207, 248, 246), Color.rgb(148, 212, 212), Color.rgb(136, 180, 187),
            Color.rgb(118, 174, 175), Color.rgb(42, 109, 130) };
    /** Colourful colours. */
    public static final int[] d = {
            Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31), Color.rgb(179, 100, 53) };

    /** Holo blue. */
    public static int a() {
        return Color.rgb(51, 181, 229);
    }
}
