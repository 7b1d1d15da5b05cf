/*
 * Binds and releases SimpleFragment's RecyclerView field. The constructor looks the view up by id,
 * requiring it to exist and be a RecyclerView; unbind clears the field and the stored target.
 */
package com.android.space.community.module.ui.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class SimpleFragment_ViewBinding<T extends SimpleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SimpleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.homeActivitysRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_activitys_recyclerview, "field 'homeActivitysRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeActivitysRecyclerview = null;

    this.target = null;
  }
}
