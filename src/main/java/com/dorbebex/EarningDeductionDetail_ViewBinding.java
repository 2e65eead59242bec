/*
 * Wires the annotated fields of EarningDeductionDetail and its back-button click for ButterKnife.
 * The constructor looks up each view under the source view, assigns it into the activity and then
 * attaches a click listener on slideImg that forwards to onBackClickEarnings. unbind reverses this
 * by nulling every field and detaching the listener. The binding is single-use: unbind clears the
 * target reference, and a second unbind throws.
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

public class EarningDeductionDetail_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EarningDeductionDetail target;

  /**
   * Keeps the slideImg view so that unbind can remove the listener set on it.
   */
  private View view2131296978;

  @UiThread
  public EarningDeductionDetail_ViewBinding(EarningDeductionDetail target) {
    // When only the activity is given, its window's decor view is the root searched for every
    // view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningDeductionDetail_ViewBinding(final EarningDeductionDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or has
    // the wrong type, so a layout that drops any of these ids breaks screen start.
    target.linearDeductionOtherEarnings = Utils.findRequiredViewAsType(source, R.id.linearDeductionOtherEarnings, "field 'linearDeductionOtherEarnings'", LinearLayout.class);
    target.linearDeductionOtherDeductions = Utils.findRequiredViewAsType(source, R.id.linearDeductionOtherDeductions, "field 'linearDeductionOtherDeductions'", LinearLayout.class);
    target.tvEarningDeductionHeader = Utils.findRequiredViewAsType(source, R.id.tvEarningDeductionHeader, "field 'tvEarningDeductionHeader'", TextView.class);
    target.tvLabelEarningDeductionTotal = Utils.findRequiredViewAsType(source, R.id.tvLabelEarningDeductionTotal, "field 'tvLabelEarningDeductionTotal'", TextView.class);
    target.tvEarningDeductionTotal = Utils.findRequiredViewAsType(source, R.id.tvEarningDeductionTotal, "field 'tvEarningDeductionTotal'", TextView.class);
    target.tvDeductionDetailDate = Utils.findRequiredViewAsType(source, R.id.tvDeductionDetailDate, "field 'tvDeductionDetailDate'", TextView.class);
    target.tvEarningDeductionKmBonus = Utils.findRequiredViewAsType(source, R.id.tvEarningDeductionKmBonus, "field 'tvEarningDeductionKmBonus'", TextView.class);
    target.tvEarningDeductionReferral = Utils.findRequiredViewAsType(source, R.id.tvEarningDeductionReferral, "field 'tvEarningDeductionReferral'", TextView.class);
    target.tvEarningDeductionPromotional = Utils.findRequiredViewAsType(source, R.id.tvEarningDeductionPromotional, "field 'tvEarningDeductionPromotional'", TextView.class);
    target.tvEarningDeductionMobileRent = Utils.findRequiredViewAsType(source, R.id.tvEarningDeductionMobileRent, "field 'tvEarningDeductionMobileRent'", TextView.class);
    target.tvEarningDeductionCancelFee = Utils.findRequiredViewAsType(source, R.id.tvEarningDeductionCancelFee, "field 'tvEarningDeductionCancelFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'onBackClickEarnings'");
    view2131296978 = view;
    // The DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on slideImg
    // does not trigger two back presses in a row.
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
    EarningDeductionDetail target = this.target;
    // Guards against a second unbind, which would otherwise work on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearDeductionOtherEarnings = null;
    target.linearDeductionOtherDeductions = null;
    target.tvEarningDeductionHeader = null;
    target.tvLabelEarningDeductionTotal = null;
    target.tvEarningDeductionTotal = null;
    target.tvDeductionDetailDate = null;
    target.tvEarningDeductionKmBonus = null;
    target.tvEarningDeductionReferral = null;
    target.tvEarningDeductionPromotional = null;
    target.tvEarningDeductionMobileRent = null;
    target.tvEarningDeductionCancelFee = null;

    // Detaching the listener lets the view drop the anonymous listener, which holds a reference to
    // the activity.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
