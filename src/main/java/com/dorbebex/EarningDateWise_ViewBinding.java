/*
 * Binds EarningDateWise's RecyclerView field and sends taps on the slideImg view to
 * onBackClickEarnings through a debouncing listener. unbind nulls the field and removes the
 * listener, and throws if the binding was already cleared.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarningDateWise_ViewBinding implements Unbinder {
  private EarningDateWise target;

  private View slideImgView;

  @UiThread
  public EarningDateWise_ViewBinding(EarningDateWise target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningDateWise_ViewBinding(final EarningDateWise target, View source) {
    this.target = target;

    View view;
    target.rvEarningDateWise = Utils.findRequiredViewAsType(source, R.id.rvEarningDateWise, "field 'rvEarningDateWise'", RecyclerView.class);
    // slideImg is bound only for its click, so the target gets no field for it and only this class
    // keeps a reference.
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
    EarningDateWise target = this.target;
    // A null target means unbind already ran, so a repeat call fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEarningDateWise = null;

    slideImgView.setOnClickListener(null);
    slideImgView = null;
  }
}
