/*
 * Connects TripHistory to its layout. The constructor finds each view by id, casts it to the
 * field's type and stores it on the target. It also attaches click listeners that forward the two
 * tab buttons and the back image to the target's handlers. unbind undoes this by nulling the
 * target's view fields and removing the listeners; it can run once, since a second call finds
 * target null and throws.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TripHistory_ViewBinding implements Unbinder {
  private TripHistory target;

  /**
   * Kept so unbind can remove the listeners; the back image has no field on the target, only this
   * reference.
   */
  private View btPendingBookingView;
  private View btPastBookingView;
  private View slideImgView;

  @UiThread
  public TripHistory_ViewBinding(TripHistory target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripHistory_ViewBinding(final TripHistory target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type, so a layout
    // lacking any of these views fails when binding.
    target.historyListView = Utils.findRequiredViewAsType(source, R.id.history_listView, "field 'historyListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnPendingBooking, "field 'btPendingBooking' and method 'OnPendingBooking'");
    target.btPendingBooking = Utils.castView(view, R.id.btnPendingBooking, "field 'btPendingBooking'", TextView.class);
    btPendingBookingView = view;
    // Debounced, so a fast double tap runs the tab handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPendingBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPastBooking, "field 'btPastBooking' and method 'OnPastBookingClick'");
    target.btPastBooking = Utils.castView(view, R.id.btnPastBooking, "field 'btPastBooking'", TextView.class);
    btPastBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPastBookingClick();
      }
    });
    target.txtempty = Utils.findRequiredViewAsType(source, R.id.txtempty, "field 'txtempty'", TextView.class);
    target.refresh_btn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'OnTripHistoryBack'");
    slideImgView = view;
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
    TripHistory target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyListView = null;
    target.btPendingBooking = null;
    target.btPastBooking = null;
    target.txtempty = null;
    target.refresh_btn = null;

    btPendingBookingView.setOnClickListener(null);
    btPendingBookingView = null;
    btPastBookingView.setOnClickListener(null);
    btPastBookingView = null;
    slideImgView.setOnClickListener(null);
    slideImgView = null;
  }
}
