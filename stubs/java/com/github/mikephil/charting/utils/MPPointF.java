// Stand-in for MPAndroidChart (not served here): written from this app's calls, not the library's.
package com.github.mikephil.charting.utils;

/** A point in pixels. The stand-in keeps no pool: instances are plain objects. */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    /** Hands a point back when done with it; without a pool there is nothing to do. */
    public static void recycleInstance(MPPointF instance) {
    }
}
