/*
 * Connects LoginActivity's annotated fields to views in its layout and routes clicks on the done
 * button to doneClickEvent. unbind reverses this by clearing the fields and the click listener.
 * The constructor needs the layout holding these views to be in place already.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewDoneBtn1;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so views inflated anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEditText'", AppCompatEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordEditText'", AppCompatEditText.class);
    target.mPasswordFrameLayout = Utils.findRequiredViewAsType(source, R.id.login_passwordLayout, "field 'mPasswordFrameLayout'", FrameLayout.class);
    target.mPasswordEnableEye = Utils.findRequiredViewAsType(source, R.id.login_passwordViewEnable, "field 'mPasswordEnableEye'", ImageView.class);
    target.mPasswordRemoveEye = Utils.findRequiredViewAsType(source, R.id.login_passwordViewRemove, "field 'mPasswordRemoveEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.doneBtn1, "method 'doneClickEvent'");
    viewDoneBtn1 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished,
    // so a fast double tap calls doneClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.passwordEditText = null;
    target.mPasswordFrameLayout = null;
    target.mPasswordEnableEye = null;
    target.mPasswordRemoveEye = null;

    viewDoneBtn1.setOnClickListener(null);
    viewDoneBtn1 = null;
  }
}
