/*
 * Looks up the views of a fans screen in a source view, stores them in the fields of a
 * MyFansActivity, and sends clicks on the back image and the header layout to its onViewClicked
 * method. unbind undoes this by clearing every field and removing both click listeners. The
 * constructor has to run first. unbind works only once, because it nulls target and a second call
 * then throws IllegalStateException.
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

public class MyFansActivity_ViewBinding<T extends MyFansActivity> implements Unbinder {
  protected T target;

  /**
   * This view is kept here, apart from the target's field, so unbind can still reach it to remove
   * its click listener.
   */
  private View ivBackFinishView;

  private View viewHeadRlView;

  @UiThread
  public MyFansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This one local is reused for each of the two views that need both a field and a click
    // listener.
    View view;
    // findRequiredView fails, citing this description, when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    ivBackFinishView = view;
    // The debouncing listener ignores a click that comes in before an earlier click has been
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_head_rl, "field 'viewHeadRl' and method 'onViewClicked'");
    target.viewHeadRl = Utils.castView(view, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    viewHeadRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fans_follow_recyclerview, "field 'mRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBackFinish = null;
    target.tvBackFinish = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.mRecyclerView = null;

    // The listener is removed because the anonymous class holds the activity, and the view would
    // otherwise keep it reachable.
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    viewHeadRlView.setOnClickListener(null);
    viewHeadRlView = null;

    // Clearing target turns any later unbind call into the exception above.
    this.target = null;
  }
}
