/*
 * Connects a HomeScreenActivity's views to its fields and handler methods, then undoes that
 * connection later. The constructor finds each required view under a root view and stores typed
 * references in the activity's fields. It keeps its own reference to every view that gets a
 * listener, and those listeners forward checkbox changes and clicks to the activity's methods.
 * unbind is meant to run once, after binding: it nulls the activity's fields and detaches every
 * listener through the stored views, and a second call throws.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeScreenActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null it is set to afterwards marks the binding as cleared, which is
   * what makes a second unbind throw.
   */
  private HomeScreenActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. Views bound only to fields,
   * such as the balance bar and text views, carry no listener and so are not kept.
   */
  private View shiftCheckBoxView;
  private View selectVehicleButtonView;
  private View locateVehicleView;
  private View deductionHistoryView;
  private View earningHistoryView;
  private View profileView;
  private View tripHistoryView;
  private View rechargeHistoryView;
  private View statisticsView;
  private View rechargeButtonView;

  @UiThread
  public HomeScreenActivity_ViewBinding(HomeScreenActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScreenActivity_ViewBinding(final HomeScreenActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.shift_checkbox_id, "field 'shiftCheckBox' and method 'shiftCheckBoxChanged'");
    target.shiftCheckBox = Utils.castView(view, R.id.shift_checkbox_id, "field 'shiftCheckBox'", CheckBox.class);
    shiftCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes on both the checkbox and its new state. Android also fires this listener when
        // code calls setChecked, not only when the user taps.
        target.shiftCheckBoxChanged(p0, p1);
      }
    });
    target.selectVehicleParentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.select_vehicle_lyt_id, "field 'selectVehicleParentRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_vehicle_button_id, "field 'selectvehicleButton' and method 'selectVehicleClickEvent'");
    target.selectvehicleButton = Utils.castView(view, R.id.select_vehicle_button_id, "field 'selectvehicleButton'", Button.class);
    selectVehicleButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap runs selectVehicleClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVehicleClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.locate_vehicle_lyt_id, "field 'locateDriverRelativeLayout' and method 'goToMapEvent'");
    target.locateDriverRelativeLayout = Utils.castView(view, R.id.locate_vehicle_lyt_id, "field 'locateDriverRelativeLayout'", RelativeLayout.class);
    locateVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMapEvent();
      }
    });
    // Only ProgressBar is required here, so the layout view can be a SeekBar or any other
    // ProgressBar subclass.
    target.driverBalanceSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbarRecharge, "field 'driverBalanceSeekbar'", ProgressBar.class);
    target.driverBalanceTextView = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'driverBalanceTextView'", TextView.class);
    target.driverBalanceAlert = Utils.findRequiredViewAsType(source, R.id.taxiHome_alert, "field 'driverBalanceAlert'", TextView.class);
    target.mTxtReset = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'mTxtReset'", TextView.class);
    target.go_home = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'go_home'", ImageView.class);
    // This view and the ones after it bind only a click handler, so no activity field is set; the
    // view is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.txtdeduction_history, "method 'onClickDeductionHistory'");
    deductionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeductionHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtearning, "method 'onClickEarningHistory'");
    earningHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEarningHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtprofile, "method 'profileClickEvent'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtmyjobs, "method 'onTripHistory'");
    tripHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTripHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtrecharge_history, "method 'onRechargeHistory'");
    rechargeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtstatistics, "method 'onStatisticsClicked'");
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatisticsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rechargeButton, "method 'onRechargeClicked'");
    rechargeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenActivity target = this.target;
    // Rejects a second unbind and any unbind after the binding was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later call stops at the guard above.
    this.target = null;

    // After these lines, code in the activity that dereferences these fields fails with a
    // NullPointerException.
    target.shiftCheckBox = null;
    target.selectVehicleParentRelativeLayout = null;
    target.selectvehicleButton = null;
    target.locateDriverRelativeLayout = null;
    target.driverBalanceSeekbar = null;
    target.driverBalanceTextView = null;
    target.driverBalanceAlert = null;
    target.mTxtReset = null;
    target.go_home = null;

    ((CompoundButton) shiftCheckBoxView).setOnCheckedChangeListener(null);
    shiftCheckBoxView = null;
    // The checkbox above is the only view bound with a checked-change listener. Each view from
    // here on had a click listener, so each one is detached the same way and then its reference is
    // dropped.
    selectVehicleButtonView.setOnClickListener(null);
    selectVehicleButtonView = null;
    locateVehicleView.setOnClickListener(null);
    locateVehicleView = null;
    deductionHistoryView.setOnClickListener(null);
    deductionHistoryView = null;
    earningHistoryView.setOnClickListener(null);
    earningHistoryView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    tripHistoryView.setOnClickListener(null);
    tripHistoryView = null;
    rechargeHistoryView.setOnClickListener(null);
    rechargeHistoryView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
    rechargeButtonView.setOnClickListener(null);
    rechargeButtonView = null;
  }
}
