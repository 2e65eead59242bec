/*
 * Connects the `RecyclerView` field and two `TextView` fields of `EarningTripList` to views under
 * a root, and routes taps on the slideImg control to `onBackClickEarnings`. The one-argument
 * constructor takes the window's decor view as the root, so the content view must already be set.
 * `unbind` clears the fields and the listener, and can run only once.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarningTripList_ViewBinding implements Unbinder {
  private EarningTripList target;

  /**
   * Kept only so `unbind` can remove the click listener from the back control.
   */
  private View view7f0901ea;

  @UiThread
  public EarningTripList_ViewBinding(EarningTripList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningTripList_ViewBinding(final EarningTripList target, View source) {
    this.target = target;

    View view;
    target.rvEarningTripList = Utils.findRequiredViewAsType(source, R.id.rvEarningTripList, "field 'rvEarningTripList'", RecyclerView.class);
    target.tvEarningTripListTripDate = Utils.findRequiredViewAsType(source, R.id.tvEarningTripListTripDate, "field 'tvEarningTripListTripDate'", TextView.class);
    target.tvTotalTripListEarningAmt = Utils.findRequiredViewAsType(source, R.id.tvTotalTripListEarningAmt, "field 'tvTotalTripListEarningAmt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'onBackClickEarnings'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClickEarnings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningTripList target = this.target;
    // Because `target` is nulled right after this check, a repeated `unbind` throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEarningTripList = null;
    target.tvEarningTripListTripDate = null;
    target.tvTotalTripListEarningAmt = null;

    // Detaching the listener stops later taps from calling into a released activity.
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
