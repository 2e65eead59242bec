/*
 * Connects the recharge-detail screen's layout to the target's view fields and its back handler,
 * and later undoes that link. The two-argument constructor finds seven required views and stores
 * them directly in the target's fields. It also attaches a debounced click listener that calls the
 * target's back method. unbind must run once after construction; it clears those fields and
 * detaches the listener.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DriverRechargeHistoryDetails_ViewBinding implements Unbinder {
  private DriverRechargeHistoryDetails target;

  /**
   * Kept only so unbind can detach the click listener from this view; the target has no field for
   * it.
   */
  private View view7f0902d2;

  @UiThread
  public DriverRechargeHistoryDetails_ViewBinding(DriverRechargeHistoryDetails target) {
    // Searches from the window's decor view, so the target's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverRechargeHistoryDetails_ViewBinding(final DriverRechargeHistoryDetails target, View source) {
    this.target = target;

    View view;
    target.tvTotalCreditedAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalCreditedAmount, "field 'tvTotalCreditedAmount'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmount, "field 'tvRechargeAmount'", TextView.class);
    target.tvLabelRechargeServiceTax = Utils.findRequiredViewAsType(source, R.id.tvLabelRechargeServiceTax, "field 'tvLabelRechargeServiceTax'", TextView.class);
    target.tvRechargeServiceTax = Utils.findRequiredViewAsType(source, R.id.tvRechargeServiceTax, "field 'tvRechargeServiceTax'", TextView.class);
    target.tvRechargeCreditedAmt = Utils.findRequiredViewAsType(source, R.id.tvRechargeCreditedAmt, "field 'tvRechargeCreditedAmt'", TextView.class);
    target.tvRechargeDate = Utils.findRequiredViewAsType(source, R.id.tvRechargeDate, "field 'tvRechargeDate'", TextView.class);
    target.linearRechargeServiceTax = Utils.findRequiredViewAsType(source, R.id.linearRechargeServiceTax, "field 'linearRechargeServiceTax'", LinearLayout.class);
    // This view is looked up only for its click handler; none of the target's fields receives it.
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'OnTripHistoryBack'");
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks that arrive right after one already handled are dropped by the debouncing
        // listener, so a double tap runs the back handler once.
        target.OnTripHistoryBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRechargeHistoryDetails target = this.target;
    // A second unbind throws here instead of clearing fields again, because target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCreditedAmount = null;
    target.tvRechargeAmount = null;
    target.tvLabelRechargeServiceTax = null;
    target.tvRechargeServiceTax = null;
    target.tvRechargeCreditedAmt = null;
    target.tvRechargeDate = null;
    target.linearRechargeServiceTax = null;

    // Removing the listener drops the reference from the view back to the target that the
    // anonymous listener held.
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
  }
}
