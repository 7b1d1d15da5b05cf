/*
 * Binds the contact mail screen's title, back icon and scroll container to an activity's fields,
 * and sends taps on the back icon to its onClick. unbind undoes all of this, and it can run only
 * once: a second call finds target already null and throws.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class ContactMailActivity_ViewBinding<T extends ContactMailActivity> implements Unbinder {
  protected T target;

  private View viewBackFinish;

  @UiThread
  public ContactMailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back icon is both a field and a click source, so it is looked up once and then cast. It
    // is also kept in viewBackFinish so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_finish_left' and method 'onClick'");
    target.iv_finish_left = Utils.castView(view, R.id.iv_back_finish, "field 'iv_finish_left'", ImageView.class);
    viewBackFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scroll_ll = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scroll_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_finish_left = null;
    target.scroll_ll = null;

    // Removing the listener drops the anonymous class's hold on the activity through target.
    // Nulling target last is what makes any later unbind throw.
    viewBackFinish.setOnClickListener(null);
    viewBackFinish = null;

    this.target = null;
  }
}
