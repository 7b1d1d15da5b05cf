/*
 * Binds the three view fields of a TransactionRecordActivity by id from source, checks that each
 * is present and of its declared type, and clears them in unbind. No click listeners are set, so
 * unbind only nulls fields. A second unbind throws because the first sets target to null.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.space.community.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class TransactionRecordActivity_ViewBinding<T extends TransactionRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if mSuperRecyclerview is missing or is not a
    // SuperRecyclerView.
    target.mSuperRecyclerview = Utils.findRequiredViewAsType(source, R.id.mSuperRecyclerview, "field 'mSuperRecyclerview'", SuperRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back_finish = Utils.findRequiredViewAsType(source, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSuperRecyclerview = null;
    target.tv_title = null;
    target.iv_back_finish = null;

    this.target = null;
  }
}
