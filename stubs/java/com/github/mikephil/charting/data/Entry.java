// Stand-in for the pie-chart library's Entry (MPAndroidChart 2.0.x data.Entry):
// one slice value and the index of the label it belongs to.
package com.github.mikephil.charting.data;

/**
 * Has no getters, unlike the library's Entry with getVal and getXIndex.
 */
public class Entry {
    final float value;
    final int xIndex;

    public Entry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
