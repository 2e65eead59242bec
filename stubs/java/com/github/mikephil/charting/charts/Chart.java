// Stand-in for MPAndroidChart (not served here): written from this app's calls, not the library's.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view: its description, legend, selection listener and marker. A picked value is told to
 * the listener and shows the marker, added as this view's child.
 */
public abstract class Chart extends FrameLayout {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        hideMarker();
        this.marker = marker;
    }

    /** The marker set on the chart (shown while a value is picked), or null. */
    public MarkerView getMarker() {
        return marker;
    }

    /** Picks a value (null for none): tells the listener and shows or hides the marker. */
    protected void select(Entry e, Highlight h) {
        if (e == null) {
            hideMarker();
            if (selectionListener != null) selectionListener.onNothingSelected();
            return;
        }
        if (marker != null) {
            marker.refreshContent(e, h);
            if (marker.getParent() == null) {
                addView(marker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            requestLayout();
        }
        if (selectionListener != null) selectionListener.onValueSelected(e, h);
    }

    protected void hideMarker() {
        if (marker != null && marker.getParent() == this) {
            removeView(marker);
        }
    }
}
