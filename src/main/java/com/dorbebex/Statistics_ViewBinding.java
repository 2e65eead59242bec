/*
 * Binds the Statistics screen's views and handlers to its fields, looking them up in the window's
 * decor view unless another root is given. The spinner's selected position is forwarded to
 * onSpinnerItemSelected, and taps on the slide image go through a debouncing listener to
 * OnTripHistoryBack. The two views that get listeners are kept in fields so unbind can detach
 * them. unbind must run at most once; a second call throws because target is cleared first.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Statistics_ViewBinding implements Unbinder {
  private Statistics target;

  /**
   * Holds the spinner so its selection listener can be removed in unbind.
   */
  private View view2131296995;

  /**
   * Holds the slide image so its click listener can be removed in unbind.
   */
  private View view2131296978;

  @UiThread
  public Statistics_ViewBinding(Statistics target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Statistics_ViewBinding(final Statistics target, View source) {
    this.target = target;

    View view;
    // Fails if the view is absent, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.sp_statistics, "field 'spStatistics' and method 'onSpinnerItemSelected'");
    target.spStatistics = Utils.castView(view, R.id.sp_statistics, "field 'spStatistics'", Spinner.class);
    view2131296995 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the view and row id are dropped, and clearing the
        // selection does nothing.
        target.onSpinnerItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.tvStatisticsTotalTrips = Utils.findRequiredViewAsType(source, R.id.tvStatisticsTotalTrips, "field 'tvStatisticsTotalTrips'", TextView.class);
    target.tvStatisticsCompletedTrips = Utils.findRequiredViewAsType(source, R.id.tvStatisticsCompletedTrips, "field 'tvStatisticsCompletedTrips'", TextView.class);
    target.tvStatisticsRejectedTrips = Utils.findRequiredViewAsType(source, R.id.tvStatisticsRejectedTrips, "field 'tvStatisticsRejectedTrips'", TextView.class);
    target.tvStatisticsCancelledTrips = Utils.findRequiredViewAsType(source, R.id.tvStatisticsCancelledTrips, "field 'tvStatisticsCancelledTrips'", TextView.class);
    target.tvStatisticsLoginHour = Utils.findRequiredViewAsType(source, R.id.tvStatisticsLoginHour, "field 'tvStatisticsLoginHour'", TextView.class);
    target.tvStatisticsBreakHour = Utils.findRequiredViewAsType(source, R.id.tvStatisticsBreakHour, "field 'tvStatisticsBreakHour'", TextView.class);
    target.tvStatisticsInTrip = Utils.findRequiredViewAsType(source, R.id.tvStatisticsInTrip, "field 'tvStatisticsInTrip'", TextView.class);
    target.tvStatisticsIdleHour = Utils.findRequiredViewAsType(source, R.id.tvStatisticsIdleHour, "field 'tvStatisticsIdleHour'", TextView.class);
    target.tvStatisticSupportNumber = Utils.findRequiredViewAsType(source, R.id.tvStatisticSupportNumber, "field 'tvStatisticSupportNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'OnTripHistoryBack'");
    view2131296978 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTripHistoryBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Statistics target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the views be collected while the Statistics object lives on.
    target.spStatistics = null;
    target.tvStatisticsTotalTrips = null;
    target.tvStatisticsCompletedTrips = null;
    target.tvStatisticsRejectedTrips = null;
    target.tvStatisticsCancelledTrips = null;
    target.tvStatisticsLoginHour = null;
    target.tvStatisticsBreakHour = null;
    target.tvStatisticsInTrip = null;
    target.tvStatisticsIdleHour = null;
    target.tvStatisticSupportNumber = null;

    ((AdapterView<?>) view2131296995).setOnItemSelectedListener(null);
    view2131296995 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
