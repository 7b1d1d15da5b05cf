/*
 * Connects FindPwdActivity's fields and click handler to the inflated layout. The constructor
 * looks up each required view by id, casts it into the matching target field, and for eight ids
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. The views that carry
 * listeners are also kept in private fields so unbind can detach them. unbind nulls every target
 * field, clears those listeners and drops target; a second call throws because target is already
 * null.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can remove the click listeners set on them.
   */
  private View viewFindPwdPhone;

  private View viewFindPwdPhoneCode;

  private View viewBtnGetCode;

  private View viewFindPwdUserPwd;

  private View viewChangePwd;

  private View viewLookPassword;

  private View viewLookOkPassword;

  private View viewFinishLeft;

  @UiThread
  public FindPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method, and it appears in that error.
    view = Utils.findRequiredView(source, R.id.find_pwd_phone, "field 'findPwdPhone' and method 'onViewClicked'");
    target.findPwdPhone = Utils.castView(view, R.id.find_pwd_phone, "field 'findPwdPhone'", EditText.class);
    viewFindPwdPhone = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession across all views
    // using it, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_pwd_phone_code, "field 'findPwdPhoneCode' and method 'onViewClicked'");
    target.findPwdPhoneCode = Utils.castView(view, R.id.find_pwd_phone_code, "field 'findPwdPhoneCode'", EditText.class);
    viewFindPwdPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClicked'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_pwd_user_pwd, "field 'findPwdUserPwd' and method 'onViewClicked'");
    target.findPwdUserPwd = Utils.castView(view, R.id.find_pwd_user_pwd, "field 'findPwdUserPwd'", EditText.class);
    viewFindPwdUserPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_pwd_but_change_pwd, "field 'findPwdButChagePwd' and method 'onViewClicked'");
    target.findPwdButChagePwd = Utils.castView(view, R.id.find_pwd_but_change_pwd, "field 'findPwdButChagePwd'", Button.class);
    viewChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirmation field has no click listener, so it is looked up and cast in one step and is
    // not tracked for unbind.
    target.find_pwd_user_ok_pwd = Utils.findRequiredViewAsType(source, R.id.find_pwd_user_ok_pwd, "field 'find_pwd_user_ok_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.look_password, "field 'iv_lock_password' and method 'onViewClicked'");
    target.iv_lock_password = Utils.castView(view, R.id.look_password, "field 'iv_lock_password'", ImageView.class);
    viewLookPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_ok_password, "field 'iv_lock_ok_password' and method 'onViewClicked'");
    target.iv_lock_ok_password = Utils.castView(view, R.id.look_ok_password, "field 'iv_lock_ok_password'", ImageView.class);
    viewLookOkPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.rl_ok_password = Utils.findRequiredViewAsType(source, R.id.rl_ok_password, "field 'rl_ok_password'", RelativeLayout.class);
    // The back icon has no field on the activity; it is looked up only to carry the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_finish_left, "method 'onViewClicked'");
    viewFinishLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may be called at most once; after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.findPwdPhone = null;
    target.findPwdPhoneCode = null;
    target.btn_get_code = null;
    target.findPwdUserPwd = null;
    target.findPwdButChagePwd = null;
    target.find_pwd_user_ok_pwd = null;
    target.iv_lock_password = null;
    target.iv_lock_ok_password = null;
    target.rl_password = null;
    target.rl_ok_password = null;

    // Detaching the listeners lets the views stop referencing the activity through the anonymous
    // listener objects.
    viewFindPwdPhone.setOnClickListener(null);
    viewFindPwdPhone = null;
    viewFindPwdPhoneCode.setOnClickListener(null);
    viewFindPwdPhoneCode = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewFindPwdUserPwd.setOnClickListener(null);
    viewFindPwdUserPwd = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewLookPassword.setOnClickListener(null);
    viewLookPassword = null;
    viewLookOkPassword.setOnClickListener(null);
    viewLookOkPassword = null;
    viewFinishLeft.setOnClickListener(null);
    viewFinishLeft = null;

    this.target = null;
  }
}
