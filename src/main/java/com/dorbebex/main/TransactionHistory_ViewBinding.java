/*
 * Hooks the TransactionHistory screen's slideImg view to its onBackClickEarnings method through a
 * debouncing click listener, and undoes that hook on unbind.
 */
package com.dorbebex.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbebex.R;

public class TransactionHistory_ViewBinding implements Unbinder {
  private TransactionHistory target;

  private View slideImgView;

  @UiThread
  public TransactionHistory_ViewBinding(TransactionHistory target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionHistory_ViewBinding(final TransactionHistory target, View source) {
    this.target = target;

    View view;
    // Throws if slideImg is absent from the layout.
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clears the listener so the view no longer holds a reference to the target.
    slideImgView.setOnClickListener(null);
    slideImgView = null;
  }
}
