/*
 * Fills a chart marker: on each highlight the single text view is refilled with the x label and
 * the y value after a rupee sign, then the marker is placed centred above the point.
 */
package com.dorbebex.earninghistorychart;

import android.content.Context;
import android.widget.TextView;

import com.dorbebex.R;
import com.dorbebex.utils.CommonMethods;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Pop-up over a tapped bar of the weekly chart: the day's label (from the x axis formatter) and
 * its earning.
 */
public class XYMarkerView extends MarkerView {

    private TextView tvContent;
    /**
     * The chart's own x formatter, so the marker names the day exactly as the axis does.
     */
    private IAxisValueFormatter xAxisValueFormatter;
    private CommonMethods commonMethods;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.earnings_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        commonMethods = new CommonMethods(context);
        tvContent = (TextView) findViewById(R.id.tvEarningsMarkerContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The formatter is called with a null axis, so it must work from the x value alone; the
        // float y is first made text, e.g. 250.5f becomes "250.5", then formatted by
        // StringToDecimal.
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + "\n"
                + commonMethods.symbolRupee + " " + commonMethods.StringToDecimal(String.valueOf(e.getY())));
        // Called after setText, so the base class measures and lays out the marker with the new
        // text.
        super.refreshContent(e, highlight);
    }

    /** Centred over the bar's top, above it. */
    @Override
    public MPPointF getOffset() {
        return MPPointF.getInstance(-(getWidth() / 2f), -getHeight());
    }
}
