/*
 * Binds a trip details screen's views to fields of its DriverTripDetails target and sends taps on
 * the back view to OnTripDetailsBack. The one-argument constructor uses the window's decor view as
 * the search root and passes it to the two-argument constructor, which looks up each view by id
 * and fails during construction if a view is absent or has the wrong type. unbind clears every
 * bound field and the back view's listener, and may run only once per binding.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverTripDetails_ViewBinding implements Unbinder {
  private DriverTripDetails target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View tvTripDetailsBackImgView;

  @UiThread
  public DriverTripDetails_ViewBinding(DriverTripDetails target) {
    // All lookups start from the decor view, so the activity must have set its content view before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverTripDetails_ViewBinding(final DriverTripDetails target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error raised for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.tvTripDetailsBackImg, "field 'tvTripDetailsBackImg' and method 'OnTripDetailsBack'");
    // castView type-checks the view already found, so one view serves as both the TextView field
    // and the click source.
    target.tvTripDetailsBackImg = Utils.castView(view, R.id.tvTripDetailsBackImg, "field 'tvTripDetailsBackImg'", TextView.class);
    tvTripDetailsBackImgView = view;
    // The debouncing listener ignores further clicks until its debounce resets, so a fast double
    // tap runs the back handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTripDetailsBack();
      }
    });
    target.tvTripDetailsDate = Utils.findRequiredViewAsType(source, R.id.tvTripDetailsDate, "field 'tvTripDetailsDate'", TextView.class);
    target.tvTripDetailsTripId = Utils.findRequiredViewAsType(source, R.id.tvTripDetailsTripId, "field 'tvTripDetailsTripId'", TextView.class);
    target.tvTripDetailsPassengerName = Utils.findRequiredViewAsType(source, R.id.tvTripDetailsPassengerName, "field 'tvTripDetailsPassengerName'", TextView.class);
    target.tvTripDetailsPickupLocation = Utils.findRequiredViewAsType(source, R.id.tvTripDetailsPickupLocation, "field 'tvTripDetailsPickupLocation'", TextView.class);
    target.tvTripDetailsDropLocation = Utils.findRequiredViewAsType(source, R.id.tvTripDetailsDropLocation, "field 'tvTripDetailsDropLocation'", TextView.class);
    target.tvTripDetailsFare = Utils.findRequiredViewAsType(source, R.id.tvTripDetailsFare, "field 'tvTripDetailsFare'", TextView.class);
    target.tvTripDetailsTotalFare = Utils.findRequiredViewAsType(source, R.id.tvTripDetailsTotalFare, "field 'tvTripDetailsTotalFare'", TextView.class);
    target.tvTripDetailsDeductionFare = Utils.findRequiredViewAsType(source, R.id.tvTripDetailsDeductionFare, "field 'tvTripDetailsDeductionFare'", TextView.class);
    target.tvTripDetailStartTime = Utils.findRequiredViewAsType(source, R.id.tvTripDetailStartTime, "field 'tvTripDetailStartTime'", TextView.class);
    target.tvTripDetailEndTime = Utils.findRequiredViewAsType(source, R.id.tvTripDetailEndTime, "field 'tvTripDetailEndTime'", TextView.class);
    target.imgTripDetailsProfilePic = Utils.findRequiredViewAsType(source, R.id.imgTripDetailsProfilePic, "field 'imgTripDetailsProfilePic'", CircleImageView.class);
    // These three are bound as plain View, so no type check is made and any view with the id is
    // accepted.
    target.viewLinePickDrop = Utils.findRequiredView(source, R.id.viewLinePickDrop, "field 'viewLinePickDrop'");
    target.view_start_point = Utils.findRequiredView(source, R.id.view_start_point, "field 'view_start_point'");
    target.view_end_point = Utils.findRequiredView(source, R.id.view_end_point, "field 'view_end_point'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverTripDetails target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTripDetailsBackImg = null;
    target.tvTripDetailsDate = null;
    target.tvTripDetailsTripId = null;
    target.tvTripDetailsPassengerName = null;
    target.tvTripDetailsPickupLocation = null;
    target.tvTripDetailsDropLocation = null;
    target.tvTripDetailsFare = null;
    target.tvTripDetailsTotalFare = null;
    target.tvTripDetailsDeductionFare = null;
    target.tvTripDetailStartTime = null;
    target.tvTripDetailEndTime = null;
    target.imgTripDetailsProfilePic = null;
    target.viewLinePickDrop = null;
    target.view_start_point = null;
    target.view_end_point = null;

    // Removing the listener drops the anonymous class's reference to the target from the view.
    tvTripDetailsBackImgView.setOnClickListener(null);
    tvTripDetailsBackImgView = null;
  }
}
