/*
 * Connects the slideImg view of EarningHistoryDetail to its OnTripHistoryBack method for
 * ButterKnife. The constructor finds the view and installs a debouncing click listener. unbind
 * detaches the listener and clears both references, so it can run only once.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarningHistoryDetail_ViewBinding implements Unbinder {
  private EarningHistoryDetail target;

  private View view2131296978;

  @UiThread
  public EarningHistoryDetail_ViewBinding(EarningHistoryDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningHistoryDetail_ViewBinding(final EarningHistoryDetail target, View source) {
    this.target = target;

    // Throws if the searched root has no slideImg view, so the activity must set a layout that
    // contains it before binding.
    View view = Utils.findRequiredView(source, R.id.slideImg, "method 'OnTripHistoryBack'");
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
    EarningHistoryDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
