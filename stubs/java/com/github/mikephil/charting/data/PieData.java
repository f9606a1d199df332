// Stand-in for the pie-chart library's PieData (MPAndroidChart 2.0.x data.PieData): the
// labels, the data set and how the value texts look.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.List;

public class PieData {
    public final List<String> xVals;
    public final PieDataSet dataSet;
    public PercentFormatter formatter;
    public float valueTextSize = 13f;
    public int valueTextColor = Color.BLACK;
    public Typeface valueTypeface;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    /** Value formatter. */
    public void setValueFormatter(PercentFormatter formatter) {
        // Takes only a PercentFormatter; the library's PieData accepts any ValueFormatter.
        this.formatter = formatter;
    }

    /** Value text size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** Value text colour. */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** Value typeface. */
    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    /** The slice values in order. */
    public float[] values() {
        float[] v = new float[dataSet.entries.size()];
        for (int k = 0; k < v.length; k++) {
            v[k] = dataSet.entries.get(k).value;
        }
        return v;
    }

    /** The label of slice k (its entry's index into xVals). */
    public String label(int k) {
        int x = dataSet.entries.get(k).xIndex;
        return x >= 0 && x < xVals.size() ? xVals.get(x) : "";
    }

    /** The colour of slice k: the data set's colours in turn. */
    public int color(int k) {
        List<Integer> colors = dataSet.colors;
        return colors.isEmpty() ? Color.GRAY : colors.get(k % colors.size());
    }

    public float sliceSpace() {
        return dataSet.sliceSpace;
    }
}
