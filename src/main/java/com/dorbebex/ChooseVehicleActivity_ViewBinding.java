/*
 * Connects a ChooseVehicleActivity's view fields and click handlers to views found under a root
 * view, and undoes that link in unbind. The one-argument constructor uses the activity window's
 * decor view as that root and hands off to the two-argument constructor. That constructor looks up
 * each required view by id and assigns it to the matching activity field. For the search button
 * and the back icon it also keeps the view and installs a debouncing click listener that calls the
 * activity. unbind clears the fields, detaches both listeners and may run only once.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ChooseVehicleActivity target;

  /**
   * Search button view, kept so unbind can remove its click listener.
   */
  private View view2131296440;

  /**
   * Back icon view, kept for the same reason as the search button.
   */
  private View view2131296336;

  @UiThread
  public ChooseVehicleActivity_ViewBinding(ChooseVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseVehicleActivity_ViewBinding(final ChooseVehicleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.shiftOfflineOrOnline = Utils.findRequiredViewAsType(source, R.id.shift_checkbox_id, "field 'shiftOfflineOrOnline'", CheckBox.class);
    target.chooseVehicleLabelTv = Utils.findRequiredViewAsType(source, R.id.choose_vehicle_label_id, "field 'chooseVehicleLabelTv'", TextView.class);
    target.vehicleListView = Utils.findRequiredViewAsType(source, R.id.vehicle_list_view_id, "field 'vehicleListView'", ListView.class);
    target.mVehicleSearch = Utils.findRequiredViewAsType(source, R.id.chooseVehicle_search, "field 'mVehicleSearch'", EditText.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.chooseVehicle_searchButton, "field 'mSearchButton' and method 'clickSerchButton'");
    target.mSearchButton = Utils.castView(view, R.id.chooseVehicle_searchButton, "field 'mSearchButton'", Button.class);
    view2131296440 = view;
    // The debouncing listener drops a further click that arrives before its reset runs, so a fast
    // double tap triggers clickSerchButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSerchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.backicon, "field 'mBackImageView' and method 'closeChooseVehicle'");
    target.mBackImageView = Utils.castView(view, R.id.backicon, "field 'mBackImageView'", ImageView.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeChooseVehicle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseVehicleActivity target = this.target;
    // Guards against a second unbind, since the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiftOfflineOrOnline = null;
    target.chooseVehicleLabelTv = null;
    target.vehicleListView = null;
    target.mVehicleSearch = null;
    target.mSearchButton = null;
    target.mBackImageView = null;

    // Removing the listeners stops them from holding the activity through target after unbinding.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
