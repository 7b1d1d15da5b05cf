/*
 * Binds an XADOUTActivity to its layout. Seven view fields are found by id and type-checked.
 * iv_back_finish and btn_commit get debouncing listeners that forward to target.onClick, and
 * unbind reverses all of this. edit_send_account is checked as a TextView, matching its field
 * type, while the other three input fields must be EditText. A second unbind throws because the
 * first sets target to null.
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

public class XADOUTActivity_ViewBinding<T extends XADOUTActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can detach its listener after target.iv_back_finish has been
   * nulled.
   */
  private View ivBackFinishView;

  private View btnCommitView;

  @UiThread
  public XADOUTActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit_send_account = Utils.findRequiredViewAsType(source, R.id.edit_send_account, "field 'edit_send_account'", TextView.class);
    target.edit_receive_account = Utils.findRequiredViewAsType(source, R.id.edit_receive_account, "field 'edit_receive_account'", EditText.class);
    target.edit_send_count = Utils.findRequiredViewAsType(source, R.id.edit_send_count, "field 'edit_send_count'", EditText.class);
    target.edit_remarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'edit_remarks'", EditText.class);
    target.report_tv_number = Utils.findRequiredViewAsType(source, R.id.report_tv_number, "field 'report_tv_number'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btn_commit has no field on the target and is kept only in btnCommitView so its listener can
    // be removed; binding fails if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    // Debouncing means a fast double tap on commit reaches onClick once, before the activity's own
    // RapidCallGuard check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_send_account = null;
    target.edit_receive_account = null;
    target.edit_send_count = null;
    target.edit_remarks = null;
    target.report_tv_number = null;
    target.tv_title = null;
    target.iv_back_finish = null;

    // Removing listeners after the fields are nulled works because these views are held here and
    // not reached through the target.
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
