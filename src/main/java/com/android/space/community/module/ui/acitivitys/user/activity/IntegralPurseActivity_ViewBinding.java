/*
 * Copies IntegralPurseActivity's views from the source hierarchy into its fields and routes clicks
 * on two of them to target.onClick through debouncing listeners. The binder keeps private
 * references to those two clickable views so unbind can detach their listeners after the target's
 * fields are cleared. unbind may run only once per binder.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;
import com.flyco.tablayout.CommonTabLayout;

public class IntegralPurseActivity_ViewBinding<T extends IntegralPurseActivity> implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already unbound.
   */
  protected T target;

  /**
   * Binder-owned references to the clickable views, kept for listener removal in unbind.
   */
  private View ivBackFinishView;

  private View btnAssetSwapView;

  @UiThread
  public IntegralPurseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back and asset buttons are found as plain Views and then cast, so the listener is
    // attached to the same instance the target stores.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back text, more text, right icon, image and integral views are bound even though
    // onCreate does not use them; a missing id would still throw here.
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAssetSwap, "field 'btnAssetSwap' and method 'onClick'");
    target.btnAssetSwap = Utils.castView(view, R.id.btnAssetSwap, "field 'btnAssetSwap'", Button.class);
    btnAssetSwapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both views must exist in the layout, because initViewPager uses them right after binding.
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTablayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.iv_back_finish = null;
    target.tvBackFinish = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.tvIntegral = null;
    target.btnAssetSwap = null;
    target.mCommonTabLayout = null;
    target.mViewPager = null;

    // The target's fields are already null at this point, so the binder's own references are used.
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    btnAssetSwapView.setOnClickListener(null);
    btnAssetSwapView = null;

    this.target = null;
  }
}
