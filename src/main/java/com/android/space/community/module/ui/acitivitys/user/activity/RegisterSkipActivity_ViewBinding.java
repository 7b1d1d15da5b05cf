/*
 * Binds RegisterSkipActivity's fields to the inflated views and routes clicks on tv_skip,
 * wx_login, qq_login and sina_login to its onClick through debouncing listeners. Each clickable
 * view is also kept in a private field so unbind can detach its listener. unbind nulls the six
 * fields, clears the listeners and target, and throws if it is called again.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class RegisterSkipActivity_ViewBinding<T extends RegisterSkipActivity> implements Unbinder {
  protected T target;

  private View viewSkip;

  private View viewWxLogin;

  private View viewQqLogin;

  private View viewSinaLogin;

  @UiThread
  public RegisterSkipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClick'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone number and verification code inputs are bound as fields only, with no listener.
    target.user_phone_number = Utils.findRequiredViewAsType(source, R.id.user_phone_number, "field 'user_phone_number'", EditText.class);
    target.user_verification_Code = Utils.findRequiredViewAsType(source, R.id.user_verification_Code, "field 'user_verification_Code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wx_login' and method 'onClick'");
    target.wx_login = Utils.castView(view, R.id.wx_login, "field 'wx_login'", ImageView.class);
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qq_login' and method 'onClick'");
    target.qq_login = Utils.castView(view, R.id.qq_login, "field 'qq_login'", ImageView.class);
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_login, "field 'sina_login' and method 'onClick'");
    target.sina_login = Utils.castView(view, R.id.sina_login, "field 'sina_login'", ImageView.class);
    viewSinaLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_skip = null;
    target.user_phone_number = null;
    target.user_verification_Code = null;
    target.wx_login = null;
    target.qq_login = null;
    target.sina_login = null;

    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewSinaLogin.setOnClickListener(null);
    viewSinaLogin = null;

    this.target = null;
  }
}
