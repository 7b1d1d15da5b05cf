/*
 * Binds LeaderCandidateActivity's title, back icon, grid and become-leader button with
 * ButterKnife. Clicks on the back icon and the button go to target.onClick through debouncing
 * listeners. unbind clears every field and both listeners, and it can run only once.
 */
package com.android.space.community.module.ui.acitivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class LeaderCandidateActivity_ViewBinding<T extends LeaderCandidateActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  protected T target;

  private View ivBackFinishView;

  private View btnBecomeLeaderView;

  @UiThread
  public LeaderCandidateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without click handling are found and cast in a single call, while clickable ones are
    // found first so the same View can also receive a listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_become_leader, "field 'btn_become_leader' and method 'onClick'");
    target.btn_become_leader = Utils.castView(view, R.id.btn_become_leader, "field 'btn_become_leader'", Button.class);
    // Stored so unbind can remove the listener, which holds a reference to target.
    btnBecomeLeaderView = view;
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
    // Fails on a second call rather than dereferencing listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_back_finish = null;
    target.mRecyclerView = null;
    target.btn_become_leader = null;

    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    btnBecomeLeaderView.setOnClickListener(null);
    btnBecomeLeaderView = null;

    this.target = null;
  }
}
