/*
 * Binds an AgreementActivity to its layout by looking up eight required views by id and storing
 * them in the activity's fields. No click listeners are attached here, since the activity sets its
 * own. Unbind nulls each field and then the target, so a second call throws.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the field name goes into the message.
    target.ivBackFinish = Utils.findRequiredViewAsType(source, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    target.agreementWeb = Utils.findRequiredViewAsType(source, R.id.agreement_web, "field 'agreementWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackFinish = null;
    target.tvBackFinish = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.agreementWeb = null;

    // Dropping the target last releases this binding's reference to the activity.
    this.target = null;
  }
}
