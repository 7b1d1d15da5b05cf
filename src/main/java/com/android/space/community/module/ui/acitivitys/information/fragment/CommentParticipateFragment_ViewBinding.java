/*
 * Binds the recycler view and refresh layout of CommentParticipateFragment by id from the inflated
 * layout and sets both fields back to null on unbind.
 */
package com.android.space.community.module.ui.acitivitys.information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class CommentParticipateFragment_ViewBinding<T extends CommentParticipateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommentParticipateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or has a different view type, naming the field in the
    // message.
    target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerview, "field 'mSuperRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSuperRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
