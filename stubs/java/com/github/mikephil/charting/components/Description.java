// Stand-in for MPAndroidChart (not served here): written from this app's calls, not the library's.
package com.github.mikephil.charting.components;

/** The chart's description text; the app switches it off, and the stand-in draws none. */
public class Description extends ComponentBase {
}
