/*
 * Looks up each of FirstAuthActivity's views in the source hierarchy by resource id and stores it
 * in the matching target field. For the four clickable views, the binder also keeps its own
 * reference to the view so that unbind can detach the listener later. unbind first nulls the
 * target's fields, then removes the listeners through those private references, and nulls target
 * last. A binder is built once per target and must finish construction before unbind is called.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

/**
 * Binds FirstAuthActivity's layout views into its fields and routes four clicks to
 * target.onClick. unbind() reverses this and may run only once.
 */
public class FirstAuthActivity_ViewBinding<T extends FirstAuthActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * These four fields are the binder's own copies of the clickable views, so listeners can still
   * be removed after the target's fields are cleared.
   */
  private View btnAuthCancelView;

  private View btnAuthOkView;

  private View ivBackFinishView;

  private View viewBtnOkView;

  @UiThread
  public FirstAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // class; the description string names the field in that error.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_id_number = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'edit_id_number'", EditText.class);
    // Clickable views are found as plain View first and then cast, so the same instance goes into
    // both the target field and btnAssetSwapView-style binder field.
    view = Utils.findRequiredView(source, R.id.btn_auth_cancel, "field 'btn_auth_cancel' and method 'onClick'");
    target.btn_auth_cancel = Utils.castView(view, R.id.btn_auth_cancel, "field 'btn_auth_cancel'", Button.class);
    btnAuthCancelView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_ok, "field 'btn_auth_ok' and method 'onClick'");
    target.btn_auth_ok = Utils.castView(view, R.id.btn_auth_ok, "field 'btn_auth_ok'", Button.class);
    btnAuthOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // view_ok is kept as a plain View, so no cast or type check is done.
    target.view_ok = Utils.findRequiredView(source, R.id.view_ok, "field 'view_ok'");
    target.view_iv = Utils.findRequiredViewAsType(source, R.id.view_iv, "field 'view_iv'", ImageView.class);
    target.view_status_title = Utils.findRequiredViewAsType(source, R.id.view_status_title, "field 'view_status_title'", TextView.class);
    target.view_status = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'view_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_btn_ok, "field 'view_btn_ok' and method 'onClick'");
    target.view_btn_ok = Utils.castView(view, R.id.view_btn_ok, "field 'view_btn_ok'", Button.class);
    viewBtnOkView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.edit_name = null;
    target.edit_id_number = null;
    target.btn_auth_cancel = null;
    target.btn_auth_ok = null;
    target.iv_back_finish = null;
    target.tv_title = null;
    target.ll = null;
    target.view_ok = null;
    target.view_iv = null;
    target.view_status_title = null;
    target.view_status = null;
    target.view_btn_ok = null;

    // The binder's own references are used here because the target fields were nulled just above.
    btnAuthCancelView.setOnClickListener(null);
    btnAuthCancelView = null;
    btnAuthOkView.setOnClickListener(null);
    btnAuthOkView = null;
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    viewBtnOkView.setOnClickListener(null);
    viewBtnOkView = null;

    // Cleared last, so any exception above leaves target set and a retry is still possible.
    this.target = null;
  }
}
