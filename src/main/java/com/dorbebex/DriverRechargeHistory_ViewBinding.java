/*
 * Binds the recharge-history screen's layout into the target's fields: submit and reset buttons,
 * from-date and to-date cards and icons, the date labels, the list, the empty-list text and the
 * total. Seven views get debounced click listeners that call handler methods on the target. Six of
 * those views are also stored in target fields; the back view is wired only for its click. Each
 * clickable view is kept in a private field as well, so that unbind can detach every listener and
 * null every target field. unbind must run exactly once, after construction.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DriverRechargeHistory_ViewBinding implements Unbinder {
  private DriverRechargeHistory target;

  /**
   * These private view fields hold the clickable views only for unbind; nothing else in this class
   * reads them.
   */
  private View view7f090066;

  private View view7f090065;

  private View view7f0900d8;

  private View view7f0900d9;

  private View view7f090172;

  private View view7f090173;

  private View view7f0902d2;

  @UiThread
  public DriverRechargeHistory_ViewBinding(DriverRechargeHistory target) {
    // Searches the whole window, so setContentView must already have run on the target before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverRechargeHistory_ViewBinding(final DriverRechargeHistory target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference serves for the cast into the target's
    // TextView field and for registering the listener.
    view = Utils.findRequiredView(source, R.id.btRechargeHistorySubmit, "field 'btRechargeHistorySubmit' and method 'onRechargeHistorySubmit'");
    target.btRechargeHistorySubmit = Utils.castView(view, R.id.btRechargeHistorySubmit, "field 'btRechargeHistorySubmit'", TextView.class);
    view7f090066 = view;
    // The debounced listener drops clicks that arrive right after one already handled, so a quick
    // double tap calls onRechargeHistorySubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeHistorySubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRechargeHistoryReset, "field 'btRechargeHistoryReset' and method 'onRechargeHistoryReset'");
    target.btRechargeHistoryReset = Utils.castView(view, R.id.btRechargeHistoryReset, "field 'btRechargeHistoryReset'", TextView.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeHistoryReset();
      }
    });
    // Each date has two tappable views, its card and its icon, and each calls its own handler on
    // the target (onCardViewFromDate here, onImageFromDate for the icon).
    view = Utils.findRequiredView(source, R.id.cvRechargeHistoryFromDate, "field 'cvRechargeHistoryFromDate' and method 'onCardViewFromDate'");
    target.cvRechargeHistoryFromDate = Utils.castView(view, R.id.cvRechargeHistoryFromDate, "field 'cvRechargeHistoryFromDate'", CardView.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewFromDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvRechargeHistoryToDate, "field 'cvRechargeHistoryToDate' and method 'onCardViewToDate'");
    target.cvRechargeHistoryToDate = Utils.castView(view, R.id.cvRechargeHistoryToDate, "field 'cvRechargeHistoryToDate'", CardView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewToDate();
      }
    });
    // The date labels are bound without listeners, so no private field tracks them and unbind only
    // nulls the target's fields.
    target.tvRechargeHistoryFromDate = Utils.findRequiredViewAsType(source, R.id.tvRechargeHistoryFromDate, "field 'tvRechargeHistoryFromDate'", TextView.class);
    target.tvRechargeHistoryToDate = Utils.findRequiredViewAsType(source, R.id.tvRechargeHistoryToDate, "field 'tvRechargeHistoryToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgRechargeHistoryFromDate, "field 'imgRechargeHistoryFromDate' and method 'onImageFromDate'");
    target.imgRechargeHistoryFromDate = Utils.castView(view, R.id.imgRechargeHistoryFromDate, "field 'imgRechargeHistoryFromDate'", ImageView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFromDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRechargeHistoryToDate, "field 'imgRechargeHistoryToDate' and method 'onImageToDate'");
    target.imgRechargeHistoryToDate = Utils.castView(view, R.id.imgRechargeHistoryToDate, "field 'imgRechargeHistoryToDate'", ImageView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageToDate();
      }
    });
    // The list, the no-data text and the total are also plain bindings with no handlers.
    target.rvRechargeHistory = Utils.findRequiredViewAsType(source, R.id.rvRechargeHistory, "field 'rvRechargeHistory'", RecyclerView.class);
    target.tvRechargeHistoryNoData = Utils.findRequiredViewAsType(source, R.id.tvRechargeHistoryNoData, "field 'tvRechargeHistoryNoData'", TextView.class);
    target.tvRechargeHistoryTotal = Utils.findRequiredViewAsType(source, R.id.tvRechargeHistoryTotal, "field 'tvRechargeHistoryTotal'", TextView.class);
    // The back view has no target field; only its listener is wired and tracked in a private
    // field.
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'OnTripHistoryBack'");
    view7f0902d2 = view;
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
    DriverRechargeHistory target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btRechargeHistorySubmit = null;
    target.btRechargeHistoryReset = null;
    target.cvRechargeHistoryFromDate = null;
    target.cvRechargeHistoryToDate = null;
    target.tvRechargeHistoryFromDate = null;
    target.tvRechargeHistoryToDate = null;
    target.imgRechargeHistoryFromDate = null;
    target.imgRechargeHistoryToDate = null;
    target.rvRechargeHistory = null;
    target.tvRechargeHistoryNoData = null;
    target.tvRechargeHistoryTotal = null;

    // Clearing each listener breaks the reference that the anonymous listener held from the view
    // back to the target; each private field is then nulled.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
  }
}
