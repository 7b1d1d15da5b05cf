/*
 * Binds the views of the bind-mode selection layout onto a SelectBindModeActivity and later
 * releases them. The constructor looks up each required view under source, casts it into the
 * target's field, and on clickable views installs a debouncing listener that forwards to
 * target.onClick. It keeps its own reference to every clickable view so unbind can detach those
 * listeners. unbind may run only once after construction: it nulls the target's fields, clears the
 * four listeners and drops target.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

/**
 * The type bound T lets a subclass of SelectBindModeActivity use this binding, since every
 * assignment goes through target.
 */
public class SelectBindModeActivity_ViewBinding<T extends SelectBindModeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the target holds its own typed
   * field.
   */
  private View finishLeftView;

  private View bindOldAccountView;

  private View bindNewAccountView;

  private View nextView;

  @UiThread
  public SelectBindModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent from source, so a layout missing any of these ids fails at bind time rather than with
    // a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_finish_left, "field 'iv_finish_left' and method 'onClick'");
    target.iv_finish_left = Utils.castView(view, R.id.iv_finish_left, "field 'iv_finish_left'", ImageView.class);
    finishLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_old_account, "field 'rl_bind_old_account' and method 'onClick'");
    target.rl_bind_old_account = Utils.castView(view, R.id.rl_bind_old_account, "field 'rl_bind_old_account'", RelativeLayout.class);
    bindOldAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_new_account, "field 'rl_bind_new_account' and method 'onClick'");
    target.rl_bind_new_account = Utils.castView(view, R.id.rl_bind_new_account, "field 'rl_bind_new_account'", RelativeLayout.class);
    bindNewAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons get fields but no listener, so unbind only nulls them.
    target.rb_new_account = Utils.findRequiredViewAsType(source, R.id.rb_new_account, "field 'rb_new_account'", RadioButton.class);
    target.rb_old_account = Utils.findRequiredViewAsType(source, R.id.rb_old_account, "field 'rb_old_account'", RadioButton.class);
    // btn_next is wired to onClick only; it has no field on the target, and nextView is the sole
    // reference used to detach it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching
    // references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_finish_left = null;
    target.rl_bind_old_account = null;
    target.rl_bind_new_account = null;
    target.rb_new_account = null;
    target.rb_old_account = null;

    finishLeftView.setOnClickListener(null);
    finishLeftView = null;
    bindOldAccountView.setOnClickListener(null);
    bindOldAccountView = null;
    bindNewAccountView.setOnClickListener(null);
    bindNewAccountView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Clearing target last makes it the marker that the null check above relies on.
    this.target = null;
  }
}
