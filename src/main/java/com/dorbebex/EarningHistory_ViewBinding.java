/*
 * Binds a tap on slideImg to the onBackClickEarnings method of EarningHistory for ButterKnife. The
 * constructor searches the given root view, keeps the view it finds and sets a debouncing listener
 * that forwards each tap. unbind detaches that listener.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarningHistory_ViewBinding implements Unbinder {
  private EarningHistory target;

  private View view2131296978;

  @UiThread
  public EarningHistory_ViewBinding(EarningHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningHistory_ViewBinding(final EarningHistory target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.slideImg, "method 'onBackClickEarnings'");
    view2131296978 = view;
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
    // Reading and then clearing target first makes a repeated unbind fail fast with
    // IllegalStateException instead of touching the view again.
    EarningHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
