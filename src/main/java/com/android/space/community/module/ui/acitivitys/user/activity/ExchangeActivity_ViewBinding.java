/*
 * Looks up each view ExchangeActivity declares by id, casts it to the field's type and stores it.
 * Taps on the back icon and the convert button are routed to onViewClicked, which branches on the
 * view id. Each lookup passes a description of the field or method, so a missing or wrongly typed
 * view fails with a message naming it. unbind reverses the constructor: it nulls every field set
 * here, detaches both listeners and clears target, so a second call throws IllegalStateException.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  protected T target;

  private View viewBackFinish;

  private View viewExchageBut;

  @UiThread
  public ExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so it is fetched once with
    // findRequiredView and then cast, and not looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    viewBackFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    target.exchageEdit = Utils.findRequiredViewAsType(source, R.id.exchage_edit, "field 'exchageEdit'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchage_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The convert button is handled the same way as the back icon, and it is kept in
    // viewExchageBut so unbind can reach its listener.
    view = Utils.findRequiredView(source, R.id.exchage_but, "field 'exchageBut' and method 'onViewClicked'");
    target.exchageBut = Utils.castView(view, R.id.exchage_but, "field 'exchageBut'", Button.class);
    viewExchageBut = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same ten fields the constructor set, so the activity keeps no view references
    // after unbind.
    target.ivBackFinish = null;
    target.tvBackFinish = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.exchageEdit = null;
    target.mRecyclerView = null;
    target.exchageBut = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    viewBackFinish.setOnClickListener(null);
    viewBackFinish = null;
    viewExchageBut.setOnClickListener(null);
    viewExchageBut = null;

    this.target = null;
  }
}
