/*
 * Binds the views of SelectActivities to its fields by id and routes clicks on the back icon and
 * the next button to its onClick. unbind clears every binding and listener, and it may run only
 * once.
 */
package com.android.space.community.module.ui.acitivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;
import com.android.space.community.view.MyProgress;

/**
 * Keeps target and the two clickable views in fields so unbind can clear them later.
 */
public class SelectActivities_ViewBinding<T extends SelectActivities> implements Unbinder {
  protected T target;

  private View viewBackFinish;

  private View viewNext;

  @UiThread
  public SelectActivities_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType needs the id to exist under source and the view to have the given
    // class; the quoted text names the field in the resulting error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mMyProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mMyProgress'", MyProgress.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back and next views are kept in viewBackFinish and viewNext so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    viewBackFinish = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession before calling
    // target.onClick, which applies its own RapidCallGuard check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_budget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tv_budget'", TextView.class);
    target.tv_surplus_budget = Utils.findRequiredViewAsType(source, R.id.tv_surplus_budget, "field 'tv_surplus_budget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_activity_money = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tv_activity_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.mMyProgress = null;
    target.tv_title = null;
    target.iv_back_finish = null;
    target.tv_budget = null;
    target.tv_surplus_budget = null;
    target.btn_next = null;
    target.ll_price = null;
    target.tv_activity_money = null;

    // Listeners are removed so the views no longer reach target after unbind.
    viewBackFinish.setOnClickListener(null);
    viewBackFinish = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
