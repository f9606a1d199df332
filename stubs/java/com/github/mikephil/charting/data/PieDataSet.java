// Stand-in for the pie-chart library's PieDataSet (MPAndroidChart 2.0.x data.PieDataSet): the
// slice values, their colours (used in turn) and the gap between slices.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    final List<Entry> entries;
    final String label;
    /**
     * Starts empty, so slices draw grey; the library's set starts with one default colour.
     */
    List<Integer> colors = new ArrayList<Integer>();
    float sliceSpace;
    float selectionShift;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Gap between slices, in degrees. */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    /** How far a highlighted slice moves out. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    /** Slice colours. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }
}
