/*
 * Connects LoginActivity's fields and click handler to the inflated layout. The constructor looks
 * up each view by id in source and casts it into the matching target field. For the seven
 * clickable ids it also sets a debouncing listener that forwards to target.onClick, and it keeps
 * those views in private fields. unbind reverses all of this by nulling the target's fields,
 * removing the listeners and dropping the target, so it can succeed only once.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as the already-cleared marker.
   */
  protected T target;

  /**
   * This and the six view fields below are kept only so unbind can detach their listeners.
   */
  private View viewForgetPassword;

  private View viewNewUserRegister;

  private View viewLookPassword;

  private View viewFinish;

  private View viewWxLogin;

  private View viewQqLogin;

  private View viewSinaweiboLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or has
    // another type, so the layout and the fields must agree.
    target.login_user_phone_number = Utils.findRequiredViewAsType(source, R.id.login_user_phone_number, "field 'login_user_phone_number'", EditText.class);
    target.login_user_password = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'login_user_password'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forget_password' and method 'onClick'");
    target.forget_password = Utils.castView(view, R.id.forget_password, "field 'forget_password'", TextView.class);
    viewForgetPassword = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick;
    // LoginActivity.onClick adds its own RapidCallGuard check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user_register, "field 'new_user_register' and method 'onClick'");
    target.new_user_register = Utils.castView(view, R.id.new_user_register, "field 'new_user_register'", TextView.class);
    viewNewUserRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ImageViews get fields but no listeners; social-login clicks are wired on the
    // viewgroup_ll ids below instead.
    target.wx_login = Utils.findRequiredViewAsType(source, R.id.wx_login, "field 'wx_login'", ImageView.class);
    target.qq_login = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qq_login'", ImageView.class);
    target.sina_login = Utils.findRequiredViewAsType(source, R.id.sina_login, "field 'sina_login'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.look_password, "field 'look_password' and method 'onClick'");
    target.look_password = Utils.castView(view, R.id.look_password, "field 'look_password'", ImageView.class);
    viewLookPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onClick'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sc_agreement = Utils.findRequiredViewAsType(source, R.id.tv_sc_agreement, "field 'tv_sc_agreement'", TextView.class);
    // Ids with no field: only a listener is attached, and the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.viewgroup_ll_wx_login, "method 'onClick'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewgroup_ll_qq_login, "method 'onClick'");
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewgroup_ll_sinaweibo_login, "method 'onClick'");
    viewSinaweiboLogin = view;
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
    // A second unbind throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_user_phone_number = null;
    target.login_user_password = null;
    target.forget_password = null;
    target.new_user_register = null;
    target.wx_login = null;
    target.qq_login = null;
    target.sina_login = null;
    target.look_password = null;
    target.iv_finish = null;
    target.tv_sc_agreement = null;

    // Removing the listeners stops the views from holding references to the target.
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewNewUserRegister.setOnClickListener(null);
    viewNewUserRegister = null;
    viewLookPassword.setOnClickListener(null);
    viewLookPassword = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewSinaweiboLogin.setOnClickListener(null);
    viewSinaweiboLogin = null;

    // Cleared last, since it is the marker checked at the start.
    this.target = null;
  }
}
