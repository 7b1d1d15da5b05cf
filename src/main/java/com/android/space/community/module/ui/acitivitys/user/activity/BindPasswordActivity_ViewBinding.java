/*
 * Binds a BindPasswordActivity to its layout: three text fields and the submit button are looked
 * up by id and stored on the activity. The submit button and the back icon get debouncing click
 * listeners that call the activity's onClick. Unbind clears those fields, removes both listeners
 * and drops the target, and throws if called again.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class BindPasswordActivity_ViewBinding<T extends BindPasswordActivity> implements Unbinder {
  protected T target;

  private View viewBtnSetPwd;

  private View viewIvFinishLeft;

  @UiThread
  public BindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit_invitation_code = Utils.findRequiredViewAsType(source, R.id.edit_invitation_code, "field 'edit_invitation_code'", EditText.class);
    target.edit_set_user_pwd = Utils.findRequiredViewAsType(source, R.id.edit_set_user_pwd, "field 'edit_set_user_pwd'", EditText.class);
    target.edit_set_user_ok_pwd = Utils.findRequiredViewAsType(source, R.id.edit_set_user_ok_pwd, "field 'edit_set_user_ok_pwd'", EditText.class);
    // The submit button is found once and serves both the field and the listener; the back icon
    // has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.btn_set_pwd, "field 'btn_set_pwd' and method 'onClick'");
    target.btn_set_pwd = Utils.castView(view, R.id.btn_set_pwd, "field 'btn_set_pwd'", Button.class);
    viewBtnSetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish_left, "method 'onClick'");
    viewIvFinishLeft = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one
    // before passing it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_invitation_code = null;
    target.edit_set_user_pwd = null;
    target.edit_set_user_ok_pwd = null;
    target.btn_set_pwd = null;

    viewBtnSetPwd.setOnClickListener(null);
    viewBtnSetPwd = null;
    viewIvFinishLeft.setOnClickListener(null);
    viewIvFinishLeft = null;

    this.target = null;
  }
}
