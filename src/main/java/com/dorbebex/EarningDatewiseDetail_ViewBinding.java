/*
 * Sends taps on EarningDatewiseDetail's slideImg view to onBackClickEarnings through a debouncing
 * listener. No fields are bound here, since the activity finds its views itself. unbind removes
 * the listener and throws if it has already run.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarningDatewiseDetail_ViewBinding implements Unbinder {
  private EarningDatewiseDetail target;

  private View slideImgView;

  @UiThread
  public EarningDatewiseDetail_ViewBinding(EarningDatewiseDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningDatewiseDetail_ViewBinding(final EarningDatewiseDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.slideImg, "method 'onBackClickEarnings'");
    slideImgView = view;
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
    // The null target acts as the cleared flag, so a second call fails before touching
    // slideImgView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class's reference to the activity from the view.
    slideImgView.setOnClickListener(null);
    slideImgView = null;
  }
}
