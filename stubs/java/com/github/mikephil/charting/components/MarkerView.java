// Stand-in for MPAndroidChart (not served here): written from this app's calls, not the library's.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A pop-up over the picked bar, made from a layout. The chart shows it as its child while a bar is
 * picked; subclasses fill it in refreshContent and move it with getOffset.
 */
public class MarkerView extends RelativeLayout {

    private Chart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart whose bounds the marker stays within. */
    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    /** Shows the picked entry; nothing to show here. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Where the marker's top-left corner sits from the picked point, in pixels. */
    public MPPointF getOffset() {
        return MPPointF.getInstance(0, 0);
    }

    /** Puts the marker at the point, moved by its offset and kept inside the chart. */
    public void placeAt(float x, float y) {
        MPPointF offset = getOffset();
        float left = x + offset.x;
        float top = y + offset.y;
        if (chart != null) {
            left = Math.max(0, Math.min(left, chart.getWidth() - getWidth()));
            top = Math.max(0, Math.min(top, chart.getHeight() - getHeight()));
        }
        setTranslationX(left - getLeft());
        setTranslationY(top - getTop());
    }
}
