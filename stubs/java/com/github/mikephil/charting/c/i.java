// Stand-in for the pie-chart library's PieDataSet (MPAndroidChart 2.0.x data.PieDataSet, obfuscated
// as c.i): the slice values, their colours (used in turn) and the gap between slices.
package com.github.mikephil.charting.c;

import java.util.ArrayList;
import java.util.List;

public class i {
    final List<e> entries;
    final String label;
    List<Integer> colors = new ArrayList<Integer>();
    float sliceSpace;
    float selectionShift;

    public i(List<e> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Gap between slices, in degrees. */
    public void b(float degrees) {
        sliceSpace = degrees;
    }

    /** How far a highlighted slice moves out. */
    public void c(float shift) {
        selectionShift = shift;
    }

    /** Slice colours. */
    public void a(List<Integer> colors) {
        this.colors = colors;
    }
}
