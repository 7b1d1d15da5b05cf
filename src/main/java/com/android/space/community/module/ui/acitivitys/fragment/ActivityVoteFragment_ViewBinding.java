/*
 * Binds the recycler view, empty container and empty-state text of an ActivityVoteFragment from
 * its layout by id, and clears them on unbind. No listeners are attached, so unbind only nulls the
 * three fields. After the first unbind, target is null and any further call throws
 * IllegalStateException.
 */
package com.android.space.community.module.ui.acitivitys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.space.community.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ActivityVoteFragment_ViewBinding<T extends ActivityVoteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityVoteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSuperRcyclerview = Utils.findRequiredViewAsType(source, R.id.superRecyclerview, "field 'mSuperRcyclerview'", SuperRecyclerView.class);
    // The empty container is bound as a plain View, so no cast is done.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSuperRcyclerview = null;
    target.view_empty = null;
    target.tv_empty = null;

    this.target = null;
  }
}
