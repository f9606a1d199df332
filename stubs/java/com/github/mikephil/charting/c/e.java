// Stand-in for the pie-chart library's Entry (MPAndroidChart 2.0.x data.Entry, obfuscated as c.e):
// one slice value and the index of the label it belongs to.
package com.github.mikephil.charting.c;

public class e {
    final float value;
    final int xIndex;

    public e(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
