/*
 * Connects the settings layout to a SettingActivity. The constructor finds every required view
 * under source and casts it into the matching target field. It attaches debouncing click listeners
 * that forward to target.onViewClicked for the back icon, the back text, the feedback entry and
 * the clear-cache entry. Those four views are also kept in this object's own fields so unbind can
 * later detach their listeners. unbind reverses the work once; calling it again throws.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value afterwards marks the
   * binding as released.
   */
  protected T target;

  /**
   * Plain reference to the back icon, held only to remove its listener in unbind.
   */
  private View ivBackFinishView;

  private View tvBackFinishView;

  private View userSettingView;

  private View userClearView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This description appears in the exception findRequiredView throws when R.id.iv_back_finish
    // is missing, naming both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a change of view type in the
    // layout surfaces at bind time.
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    ivBackFinishView = view;
    // A click that arrives before the main thread re-enables the debouncing listener is dropped
    // before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_finish, "field 'tvBackFinish' and method 'onViewClicked'");
    target.tvBackFinish = Utils.castView(view, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    tvBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views have fields but no listener, so they need no extra reference here;
    // findRequiredViewAsType does the lookup and the cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.user_cache_size, "field 'tvCache'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_setting_service, "field 'userSetting' and method 'onViewClicked'");
    target.userSetting = Utils.castView(view, R.id.user_setting_service, "field 'userSetting'", LinearLayout.class);
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_clear, "field 'userClear' and method 'onViewClicked'");
    target.userClear = Utils.castView(view, R.id.user_clear, "field 'userClear'", LinearLayout.class);
    userClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, by which time the listener references would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackFinish = null;
    target.tvBackFinish = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.tvCache = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.userSetting = null;
    target.userClear = null;

    // Removing each listener releases the anonymous class that captured target, so the views no
    // longer reference the activity after unbind.
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    tvBackFinishView.setOnClickListener(null);
    tvBackFinishView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    userClearView.setOnClickListener(null);
    userClearView = null;

    this.target = null;
  }
}
