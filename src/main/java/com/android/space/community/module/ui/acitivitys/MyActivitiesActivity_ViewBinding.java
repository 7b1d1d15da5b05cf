/*
 * Binds MyActivitiesActivity's list, title and back icon with ButterKnife. Only the back icon gets
 * a debounced click listener, and it calls target.onClick. unbind clears the three fields and that
 * listener, and it may run only once.
 */
package com.android.space.community.module.ui.acitivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyActivitiesActivity_ViewBinding<T extends MyActivitiesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View ivBackFinishView;

  @UiThread
  public MyActivitiesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerview, "field 'mSuperRecyclerView'", SuperRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found separately from the cast so the same View can take the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSuperRecyclerView = null;
    target.tv_title = null;
    target.iv_back_finish = null;

    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;

    this.target = null;
  }
}
