// Stand-in for the pie-chart library's Highlight (MPAndroidChart 2.0.x utils.Highlight): a
// highlighted slice; the app only clears highlights with a null array.
package com.github.mikephil.charting.utils;

/**
 * Empty, while the library's Highlight carries a slice's x-index and data-set index.
 */
public class Highlight {
}
