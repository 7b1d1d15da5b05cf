/*
 * Binds MyInvitationActivity's view fields from a source view tree and routes clicks on the back
 * arrow to onViewClicked. The constructor looks up and casts every view, keeping the back arrow in
 * backFinishView so unbind can detach its listener. unbind nulls the activity's fields, removes
 * that listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyInvitationActivity_ViewBinding<T extends MyInvitationActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back arrow gets a listener, so it is the one view the binding keeps for unbind.
   */
  private View backFinishView;

  @UiThread
  public MyInvitationActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // If an id is missing or a view has the wrong class, Utils throws, and its message includes
    // the description text naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list is found under the fans_follow_recyclerview id, which must exist in the layout the
    // activity sets before binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fans_follow_recyclerview, "field 'mRecyclerView'", SuperRecyclerView.class);
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackFinish = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvBackFinish = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;

    backFinishView.setOnClickListener(null);
    backFinishView = null;

    this.target = null;
  }
}
