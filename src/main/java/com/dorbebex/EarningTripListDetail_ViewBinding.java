/*
 * Connects the eight `TextView` fields of `EarningTripListDetail` to views under a root, and
 * routes taps on slideImg to `OnTripHistoryBack`; `unbind` undoes both. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set,
 * as `onCreate` does before binding. `unbind` can run only once.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarningTripListDetail_ViewBinding implements Unbinder {
  private EarningTripListDetail target;

  /**
   * Back control view, kept so `unbind` can detach its listener.
   */
  private View view7f0901ea;

  @UiThread
  public EarningTripListDetail_ViewBinding(EarningTripListDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningTripListDetail_ViewBinding(final EarningTripListDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent from source, so a layout
    // missing one fails at binding time rather than in `onCreate`.
    target.tvTripListDetailDate = Utils.findRequiredViewAsType(source, R.id.tvTripListDetailDate, "field 'tvTripListDetailDate'", TextView.class);
    target.tvTripListDetailTripId = Utils.findRequiredViewAsType(source, R.id.tvTripListDetailTripId, "field 'tvTripListDetailTripId'", TextView.class);
    target.tvTripListDetailTotal = Utils.findRequiredViewAsType(source, R.id.tvTripListDetailTotal, "field 'tvTripListDetailTotal'", TextView.class);
    target.tvTripListDetailTripFare = Utils.findRequiredViewAsType(source, R.id.tvTripListDetailTripFare, "field 'tvTripListDetailTripFare'", TextView.class);
    target.tvTripListDetailGst = Utils.findRequiredViewAsType(source, R.id.tvTripListDetailGst, "field 'tvTripListDetailGst'", TextView.class);
    target.tvTripListDetailTaxiFee = Utils.findRequiredViewAsType(source, R.id.tvTripListDetailTaxiFee, "field 'tvTripListDetailTaxiFee'", TextView.class);
    target.tvTripListDetailTripDeduction = Utils.findRequiredViewAsType(source, R.id.tvTripListDetailTripDeduction, "field 'tvTripListDetailTripDeduction'", TextView.class);
    target.tvTripDetailDetailTotalEarning = Utils.findRequiredViewAsType(source, R.id.tvTripDetailDetailTotalEarning, "field 'tvTripDetailDetailTotalEarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'OnTripHistoryBack'");
    view7f0901ea = view;
    // The debouncing listener drops taps that follow too closely on a previous one, which keeps a
    // double tap from running `OnTripHistoryBack` twice.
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
    EarningTripListDetail target = this.target;
    // `target` is cleared before the fields, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTripListDetailDate = null;
    target.tvTripListDetailTripId = null;
    target.tvTripListDetailTotal = null;
    target.tvTripListDetailTripFare = null;
    target.tvTripListDetailGst = null;
    target.tvTripListDetailTaxiFee = null;
    target.tvTripListDetailTripDeduction = null;
    target.tvTripDetailDetailTotalEarning = null;

    // Removing the listener drops the view's reference back into the activity.
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
