/*
 * Wires an AboutActivity to its layout: the constructor finds each required view by id in source,
 * stores four of them in the activity's fields, and attaches ButterKnife debouncing listeners that
 * pass clicks on four views to the activity's onClick. The views that hold listeners are kept in
 * private fields so unbind can detach them, clear the activity's fields and drop the target. A
 * second unbind throws because target is already null.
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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this listener; the other three view fields do the same job.
   */
  private View viewIvBackFinish;

  private View viewRlXadhelp;

  private View viewRlAboutHelp;

  private View viewRlPrivacyHelp;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click listener; findRequiredView throws if the id
    // is absent from source, and this description goes into the message.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    viewIvBackFinish = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one,
    // before the activity's own rapid-click guard runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.scroll_ll = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scroll_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_xadhelp, "method 'onClick'");
    viewRlXadhelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_help, "method 'onClick'");
    viewRlAboutHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_help, "method 'onClick'");
    viewRlPrivacyHelp = view;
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
    // A null target marks an instance that is already unbound, so calling unbind twice fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_back_finish = null;
    target.tv_version = null;
    target.scroll_ll = null;

    viewIvBackFinish.setOnClickListener(null);
    viewIvBackFinish = null;
    viewRlXadhelp.setOnClickListener(null);
    viewRlXadhelp = null;
    viewRlAboutHelp.setOnClickListener(null);
    viewRlAboutHelp = null;
    viewRlPrivacyHelp.setOnClickListener(null);
    viewRlPrivacyHelp = null;

    // Cleared last, after the listeners, so this binding no longer holds the activity.
    this.target = null;
  }
}
