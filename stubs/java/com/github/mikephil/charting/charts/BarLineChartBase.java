// Stand-in for MPAndroidChart (not served here): written from this app's calls, not the library's.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A chart with an x axis and a y axis: holds its data, maps values to pixels, writes the x labels
 * below and the left axis' labels to the left (the right axis is the app's, switched off, and never
 * drawn), and picks the value in the slot a tap falls in. It neither zooms nor scrolls.
 */
public abstract class BarLineChartBase<T extends BarData> extends Chart {

    protected T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private int maxVisibleValueCount = 100;
    private Entry picked;
    protected final float density;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(10 * density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in draws no grid background. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Values are written on the bars only while there are fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    protected int getMaxVisibleValueCount() {
        return maxVisibleValueCount;
    }

    public void setData(T data) {
        this.data = data;
        picked = null;
        hideMarker();
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data (and any picked value). */
    public void clear() {
        setData(null);
    }

    /** Draws again after the data changed. */
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    /** How many x units are shown: all of the data's, as nothing zooms. */
    public float getVisibleXRange() {
        return data == null ? 0 : data.getXMax() - data.getXMin() + 1;
    }

    /** The pixel point of an entry: its x slot's middle, at its height. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return MPPointF.getInstance(pixelX(e.getX()), pixelY(e.getY()));
    }

    // The area the values are drawn in, within the labels.
    private float contentLeft() {
        if (!axisLeft.isEnabled() || !axisLeft.isDrawLabelsEnabled()) return 4 * density;
        return labelPaint.measureText(axisLeft.label(yTop())) + 8 * density;
    }

    private float contentRight() {
        return getWidth() - 4 * density;
    }

    private float contentTop() {
        return labelPaint.getTextSize() + 6 * density;
    }

    private float contentBottom() {
        return getHeight() - labelPaint.getTextSize() - 6 * density;
    }

    protected float yMin() {
        return Float.isNaN(axisLeft.getAxisMinimum()) ? 0f : axisLeft.getAxisMinimum();
    }

    protected float yTop() {
        float max = data == null ? 0f : data.getYMax() * (1 + axisLeft.getSpaceTop() / 100f);
        return max > yMin() ? max : yMin() + 1;
    }

    /** The width of one x slot, in pixels. */
    protected float slotWidth() {
        float slots = data == null ? 1 : data.getXMax() - data.getXMin() + 1;
        return (contentRight() - contentLeft()) / slots;
    }

    protected float pixelX(float x) {
        float first = data == null ? 0 : data.getXMin();
        return contentLeft() + (x - first + 0.5f) * slotWidth();
    }

    protected float pixelY(float y) {
        return contentBottom() - (y - yMin()) / (yTop() - yMin()) * (contentBottom() - contentTop());
    }

    /** The entry whose x slot holds the pixel x, or null. */
    private Entry entryAt(float px) {
        if (data == null) return null;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (int i = 0; i < data.getDataSetByIndex(s).getEntryCount(); i++) {
                Entry e = data.getDataSetByIndex(s).getEntryForIndex(i);
                if (Math.abs(pixelX(e.getX()) - px) <= slotWidth() / 2) return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            picked = entryAt(event.getX());
            select(picked, picked == null ? null : new Highlight(picked.getX(), picked.getY()));
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (picked != null && getMarker() != null && getMarker().getParent() == this) {
            MPPointF at = getPosition(picked, YAxis.AxisDependency.LEFT);
            getMarker().placeAt(at.x, at.y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float textHeight = labelPaint.getTextSize();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = data.getXMin(); x <= data.getXMax(); x += Math.max(1f, xAxis.getGranularity())) {
                canvas.drawText(xAxis.label(x), pixelX(x), contentBottom() + textHeight + 2 * density, labelPaint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() && axisLeft.getLabelCount() > 1) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float y = yMin() + i * (yTop() - yMin()) / (axisLeft.getLabelCount() - 1);
                canvas.drawText(axisLeft.label(y), contentLeft() - 4 * density, pixelY(y) + textHeight / 3, labelPaint);
            }
        }
    }
}
