/*
 * Connects a DeductionHistory activity's four view fields and seven click handlers to views under
 * a root view, and undoes that link in unbind. The one-argument constructor takes the window's
 * decor view as the root and hands off to the two-argument constructor. That constructor assigns
 * the two date TextViews, the no-data label and the list, and then finds each clickable view. Each
 * clickable view gets a debouncing listener that calls the matching activity method and is kept in
 * its own field. unbind clears the activity fields and then detaches and drops every kept view; it
 * may run only once.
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

public class DeductionHistory_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private DeductionHistory target;

  /**
   * The seven View fields below hold the clickable views so unbind can remove their listeners; the
   * clickable views have no activity field of their own.
   */
  private View view2131296468;

  private View view2131296469;

  private View view2131296620;

  private View view2131296621;

  private View view2131296356;

  private View view2131296355;

  private View view2131296978;

  @UiThread
  public DeductionHistory_ViewBinding(DeductionHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeductionHistory_ViewBinding(final DeductionHistory target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing under source or has the wrong type, naming
    // the field in the message.
    target.tvDeductionHistoryFromDate = Utils.findRequiredViewAsType(source, R.id.tvDeductionHistoryFromDate, "field 'tvDeductionHistoryFromDate'", TextView.class);
    target.tvDeductionHistoryToDate = Utils.findRequiredViewAsType(source, R.id.tvDeductionHistoryToDate, "field 'tvDeductionHistoryToDate'", TextView.class);
    target.tvDeductionHistoryNoData = Utils.findRequiredViewAsType(source, R.id.tvDeductionHistoryNoData, "field 'tvDeductionHistoryNoData'", TextView.class);
    target.rvDeductionHistoryList = Utils.findRequiredViewAsType(source, R.id.rvDeductionHistoryList, "field 'rvDeductionHistoryList'", RecyclerView.class);
    // Looked up only for its click handler; the description names the method, which appears in the
    // error if the id is absent.
    view = Utils.findRequiredView(source, R.id.cvDeductionHistoryFromDate, "method 'onClickDeductionFromDate'");
    view2131296468 = view;
    // The debouncing listener ignores a repeat click before it resets, so one tap opens a single
    // date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeductionFromDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDeductionHistoryToDate, "method 'onClickDeductionToDate'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeductionToDate();
      }
    });
    // The icon beside the from card calls a separate handler that also targets the from TextView.
    view = Utils.findRequiredView(source, R.id.imgDeductionHistoryFromDate, "method 'onClickImageDeductionFrom'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageDeductionFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDeductionHistoryToDate, "method 'onClickImageDeductionTo'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageDeductionTo();
      }
    });
    // Submit and reset are bound like the others; their checks and clearing happen in the
    // activity.
    view = Utils.findRequiredView(source, R.id.btDeductionHistorySubmit, "method 'onClickDeductionSubmit'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeductionSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDeductionHistoryReset, "method 'onClickDeductionReset'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeductionReset();
      }
    });
    // slideImg calls OnTripHistoryBack, which leaves the screen through the back action.
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'OnTripHistoryBack'");
    view2131296978 = view;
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
    DeductionHistory target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first; the listeners on the kept views are detached after
    // that.
    target.tvDeductionHistoryFromDate = null;
    target.tvDeductionHistoryToDate = null;
    target.tvDeductionHistoryNoData = null;
    target.rvDeductionHistoryList = null;

    // Each kept view loses its listener before the reference is dropped, so the listeners stop
    // pointing at the activity.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
