/*
 * Fills PurseDetailsActivity's view fields, including its SuperRecyclerView, from the layout and
 * routes both back views to the activity's onViewClicked through debounced listeners. The two
 * clickable Views are kept so that unbind can detach their listeners. unbind nulls the eight bound
 * fields, removes the listeners and clears the target, and it throws on a repeat call.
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

public class PurseDetailsActivity_ViewBinding<T extends PurseDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there detects a second call.
   */
  protected T target;

  /**
   * Stored so unbind can clear this view's listener.
   */
  private View ivBackFinishView;

  /**
   * Stored so unbind can clear this view's listener.
   */
  private View tvBackFinishView;

  @UiThread
  public PurseDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so the same instance becomes both the typed field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    ivBackFinishView = view;
    // Rapid repeat clicks are dropped before the click reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_finish, "field 'tvBackFinish' and method 'onViewClicked'");
    target.tvBackFinish = Utils.castView(view, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    tvBackFinishView = view;
    // Uses the same handler as the icon; the activity separates the two by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    // The list view must exist in the layout, since the activity configures it right after
    // setContentView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerview, "field 'mRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackFinish = null;
    target.tvBackFinish = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.mRecyclerView = null;

    // Listeners are detached through the stored references because the target's fields are already
    // null.
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    tvBackFinishView.setOnClickListener(null);
    tvBackFinishView = null;

    this.target = null;
  }
}
