/*
 * Binds ExchangeZoneActivity's views with ButterKnife. The constructor finds each required view
 * under source by id, casts it to the field's type and stores it on target. Clicks on the back
 * icon and the back text both go to target.onViewClicked through debouncing listeners. unbind
 * reverses this once, clearing the fields and the listeners, and the object cannot be used again
 * after that.
 */
package com.android.space.community.module.ui.acitivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class ExchangeZoneActivity_ViewBinding<T extends ExchangeZoneActivity> implements Unbinder {
  /**
   * Held until unbind so the bound fields can be cleared; a null value afterwards marks the
   * binding as finished.
   */
  protected T target;

  /**
   * The two back views are kept here only so unbind can detach their click listeners.
   */
  private View ivBackFinishView;

  private View tvBackFinishView;

  @UiThread
  public ExchangeZoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error ButterKnife raises when this
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    ivBackFinishView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_finish, "field 'tvBackFinish' and method 'onViewClicked'");
    target.tvBackFinish = Utils.castView(view, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    tvBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchageezone_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackFinish = null;
    target.tvBackFinish = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable.
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    tvBackFinishView.setOnClickListener(null);
    tvBackFinishView = null;

    this.target = null;
  }
}
