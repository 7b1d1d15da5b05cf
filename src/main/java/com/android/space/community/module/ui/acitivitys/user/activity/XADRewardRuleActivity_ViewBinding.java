/*
 * Connects XADRewardRuleActivity's annotated fields to views inside a source view and routes
 * back-button clicks to its onClick. The constructor looks up each required id, fills the three
 * fields and keeps the back view so unbind can detach its listener later. unbind clears every
 * field and the listener and can run only once; a second call throws IllegalStateException.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class XADRewardRuleActivity_ViewBinding<T extends XADRewardRuleActivity> implements Unbinder {
  protected T target;

  private View viewIvBackFinish;

  @UiThread
  public XADRewardRuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerview, "field 'mSuperRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button is first found as a plain View so the same reference can be cast into the
    // field and also hold the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    viewIvBackFinish = view;
    // DebouncingOnClickListener forwards the click to onClick, which then applies its own
    // RapidCallGuard check as well.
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

    target.mSuperRecyclerView = null;
    target.tv_title = null;
    target.iv_back_finish = null;

    // Removing the listener drops the anonymous listener's hold on target.
    viewIvBackFinish.setOnClickListener(null);
    viewIvBackFinish = null;

    this.target = null;
  }
}
