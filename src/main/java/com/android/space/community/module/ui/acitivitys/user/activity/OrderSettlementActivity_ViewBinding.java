/*
 * Binds the order-settlement screen's views into the fields of an OrderSettlementActivity and
 * connects its back icon to the activity's onClick. The constructor resolves each id against the
 * source view, checks the view's type and stores it on the target. The back icon's View is also
 * kept here so that unbind can later detach its listener. unbind reverses all of this, may run
 * only once, and leaves every bound field on the target null.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class OrderSettlementActivity_ViewBinding<T extends OrderSettlementActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener installed in the constructor.
   */
  private View ivBackFinishView;

  @UiThread
  public OrderSettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field description, if the id
    // is missing or the view has another type, so a layout without any of these ids fails here
    // rather than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.good_xad_price = Utils.findRequiredViewAsType(source, R.id.good_xad_price, "field 'good_xad_price'", TextView.class);
    target.freight_xad_price = Utils.findRequiredViewAsType(source, R.id.freight_xad_price, "field 'freight_xad_price'", TextView.class);
    target.service_charge_xad_price = Utils.findRequiredViewAsType(source, R.id.service_charge_xad_price, "field 'service_charge_xad_price'", TextView.class);
    target.rl_xad_pay = Utils.findRequiredViewAsType(source, R.id.rl_xad_pay, "field 'rl_xad_pay'", RelativeLayout.class);
    target.rl_cusd_pay = Utils.findRequiredViewAsType(source, R.id.rl_cusd_pay, "field 'rl_cusd_pay'", RelativeLayout.class);
    target.rb_xad_pay = Utils.findRequiredViewAsType(source, R.id.rb_xad_pay, "field 'rb_xad_pay'", RadioButton.class);
    target.rb_cusd_pay = Utils.findRequiredViewAsType(source, R.id.rb_cusd_pay, "field 'rb_cusd_pay'", RadioButton.class);
    // The back icon is fetched as a plain View first because the same instance serves both as the
    // typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    // The debouncing listener drops a rapid repeat click before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.good_xad_price = null;
    target.freight_xad_price = null;
    target.service_charge_xad_price = null;
    target.rl_xad_pay = null;
    target.rl_cusd_pay = null;
    target.rb_xad_pay = null;
    target.rb_cusd_pay = null;
    target.iv_back_finish = null;
    target.tv_title = null;

    // The listener is removed through the stored reference because the target's field was already
    // cleared above.
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;

    this.target = null;
  }
}
