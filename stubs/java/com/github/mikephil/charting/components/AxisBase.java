// Stand-in for MPAndroidChart (not served here): written from this app's calls, not the library's.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** What the two axes share: labels, their count, step and formatter, and the lowest value. */
public abstract class AxisBase extends ComponentBase {

    private boolean drawLabels = true;
    private float granularity = 1f;
    private int labelCount = 6;
    private IAxisValueFormatter valueFormatter;
    private float axisMinimum = Float.NaN;

    /** The stand-in draws no grid lines (the app asks for none). */
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    /** The stand-in always spreads the labels evenly, so force changes nothing. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of a value: the formatter's, or the number with one decimal. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.format("%.1f", value);
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The lowest value, or NaN when none was set. */
    public float getAxisMinimum() {
        return axisMinimum;
    }
}
