/*
 * Connects RegisterActivity's annotated fields and click handler to the inflated views, and later
 * undoes that connection. The constructor looks up each required view by id and casts it to the
 * field's type. For the five clickable ids it also keeps the view in a private field and installs
 * a debouncing listener that forwards to target.onClick. unbind works only once: it nulls the
 * activity's fields, detaches those listeners and then clears target.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View viewFinishLeft;

  private View viewLookPassword;

  private View viewLookOkPassword;

  private View viewReadAgreement;

  private View viewLogin;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method for the library's error report when a view
    // is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_finish_left, "field 'iv_finish_left' and method 'onClick'");
    target.iv_finish_left = Utils.castView(view, R.id.iv_finish_left, "field 'iv_finish_left'", ImageView.class);
    viewFinishLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_nickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'user_nickname'", EditText.class);
    target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
    target.user_phone_number = Utils.findRequiredViewAsType(source, R.id.user_phone_number, "field 'user_phone_number'", EditText.class);
    target.user_VerificationCode = Utils.findRequiredViewAsType(source, R.id.user_VerificationCode, "field 'user_VerificationCode'", EditText.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.look_password, "field 'iv_lock_password' and method 'onClick'");
    target.iv_lock_password = Utils.castView(view, R.id.look_password, "field 'iv_lock_password'", ImageView.class);
    viewLookPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_ok_password, "field 'iv_lock_ok_password' and method 'onClick'");
    target.iv_lock_ok_password = Utils.castView(view, R.id.look_ok_password, "field 'iv_lock_ok_password'", ImageView.class);
    viewLookOkPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_get_code, user_invitation and user_ok_password are bound as fields only; no listener is
    // set on them here.
    target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    target.user_invitation = Utils.findRequiredViewAsType(source, R.id.user_invitation, "field 'user_invitation'", EditText.class);
    target.user_ok_password = Utils.findRequiredViewAsType(source, R.id.user_ok_password, "field 'user_ok_password'", EditText.class);
    // tv_read_agreement and tv_login have no matching field, so only their views are kept, for use
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_read_agreement, "method 'onClick'");
    viewReadAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin = view;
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
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_finish_left = null;
    target.user_nickname = null;
    target.user_password = null;
    target.user_phone_number = null;
    target.user_VerificationCode = null;
    target.cb_agreement = null;
    target.iv_lock_password = null;
    target.iv_lock_ok_password = null;
    target.btn_get_code = null;
    target.user_invitation = null;
    target.user_ok_password = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    viewFinishLeft.setOnClickListener(null);
    viewFinishLeft = null;
    viewLookPassword.setOnClickListener(null);
    viewLookPassword = null;
    viewLookOkPassword.setOnClickListener(null);
    viewLookOkPassword = null;
    viewReadAgreement.setOnClickListener(null);
    viewReadAgreement = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    this.target = null;
  }
}
