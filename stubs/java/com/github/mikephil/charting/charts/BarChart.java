// Stand-in for MPAndroidChart (not served here): written from this app's calls, not the library's.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Locale;

/** Plain bars, one per entry, in their data set's colours, each with its value written by it. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawValueAboveBar = true;
    private final Paint barPaint = new Paint();
    private final RectF bar = new RectF();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no shadow behind the bars. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Values above the bars' tops, or just inside them. */
    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    /** The bar's rectangle in pixels. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = data == null ? 0 : data.getBarWidth() / 2;
        outputRect.set(pixelX(e.getX() - half), pixelY(Math.max(e.getY(), yMin())), pixelX(e.getX() + half), pixelY(yMin()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        Paint valuePaint = new Paint(labelPaint);
        valuePaint.setTextSize(data.getValueTextSize() * density);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            boolean writeValues = set.getEntryCount() < getMaxVisibleValueCount();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                getBarBounds(e, bar);
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, barPaint);
                if (writeValues) {
                    float y = drawValueAboveBar ? bar.top - 3 * density : bar.top + valuePaint.getTextSize();
                    canvas.drawText(String.format(Locale.US, "%.1f", e.getY()), bar.centerX(), y, valuePaint);
                }
            }
        }
    }
}
