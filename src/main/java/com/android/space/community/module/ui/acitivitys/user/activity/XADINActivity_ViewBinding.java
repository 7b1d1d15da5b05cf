/*
 * Binds an XADINActivity to its layout. Four view fields are looked up by id and type-checked. Two
 * views, iv_back_finish and btn_copy, get debouncing listeners that forward to target.onClick.
 * btn_copy has no field on the target and is kept only in btnCopyView so unbind can remove its
 * listener. unbind nulls the fields, detaches both listeners and clears target, so a second call
 * throws.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class XADINActivity_ViewBinding<T extends XADINActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener after target.iv_back_finish has been nulled.
   */
  private View ivBackFinishView;

  private View btnCopyView;

  @UiThread
  public XADINActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_QR_code = Utils.findRequiredViewAsType(source, R.id.iv_QR_code, "field 'iv_QR_code'", ImageView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    // The listener captures the final target parameter and holds that reference until unbind sets
    // the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The description names only the method because btn_copy is looked up just for its click; no
    // cast is done and nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    btnCopyView = view;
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

    target.iv_QR_code = null;
    target.tv_account_name = null;
    target.tv_title = null;
    target.iv_back_finish = null;

    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;

    this.target = null;
  }
}
