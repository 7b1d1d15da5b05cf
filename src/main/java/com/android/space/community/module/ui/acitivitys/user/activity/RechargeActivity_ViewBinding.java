/*
 * Connects a RechargeActivity to its layout. The constructor finds the radio group, both radio
 * buttons, the amount field, the title and the back image, plus both channel rows, and writes them
 * into the activity's fields. It attaches a debounced listener to the back image, both channel
 * rows and the refill button, and each listener forwards to the activity's onClick. unbind clears
 * the fields, detaches the listeners and may run only once.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. The refill button is
   * not stored in any activity field.
   */
  private View backFinishView;

  private View payZfbView;

  private View payWxView;

  private View refillView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any missing id, or a view of the wrong class, throws here. The activity then never sees
    // half-bound fields.
    target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", RadioGroup.class);
    target.rb_zfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
    target.rb_wx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
    target.refill_rule = Utils.findRequiredViewAsType(source, R.id.refill_rule, "field 'refill_rule'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that need both a field and a click handler are found once as a View, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.lin_pay_zfb, "field 'linPayZfb' and method 'onClick'");
    target.linPayZfb = Utils.castView(view, R.id.lin_pay_zfb, "field 'linPayZfb'", LinearLayout.class);
    payZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pay_wx, "field 'linPayWx' and method 'onClick'");
    target.linPayWx = Utils.castView(view, R.id.lin_pay_wx, "field 'linPayWx'", LinearLayout.class);
    payWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refill button has only a click handler; the activity reads no field for it.
    view = Utils.findRequiredView(source, R.id.btn_refill, "method 'onClick'");
    refillView = view;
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
    // A repeated unbind throws here before it can reach the already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_pay = null;
    target.rb_zfb = null;
    target.rb_wx = null;
    target.refill_rule = null;
    target.iv_back_finish = null;
    target.tvTitle = null;
    target.linPayZfb = null;
    target.linPayWx = null;

    backFinishView.setOnClickListener(null);
    backFinishView = null;
    payZfbView.setOnClickListener(null);
    payZfbView = null;
    payWxView.setOnClickListener(null);
    payWxView = null;
    refillView.setOnClickListener(null);
    refillView = null;

    // Clearing target last lets the check above detect a second call.
    this.target = null;
  }
}
