/*
 * Connects BrandDetailsActivity's view fields to the views under a layout root, and undoes that on
 * unbind. The constructor looks up each id under source, casts it to the field's type and stores
 * it on target. The back icon also gets a debounced listener that calls target.onClick. unbind
 * clears the fields and that listener, and a second call throws IllegalStateException, so it must
 * run at most once per binding.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class BrandDetailsActivity_ViewBinding<T extends BrandDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon apart from target's field, so unbind can still detach its listener after
   * that field is nulled.
   */
  private View viewBackFinish;

  @UiThread
  public BrandDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found and cast in two steps because the uncast view is needed both for the field and for the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    viewBackFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.brand_logo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'brand_logo'", ImageView.class);
    target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand_name'", TextView.class);
    target.brand_xad = Utils.findRequiredViewAsType(source, R.id.brand_xad, "field 'brand_xad'", TextView.class);
    target.brand_type = Utils.findRequiredViewAsType(source, R.id.brand_type, "field 'brand_type'", TextView.class);
    target.tv_brand_descr = Utils.findRequiredViewAsType(source, R.id.tv_brand_descr, "field 'tv_brand_descr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_back_finish = null;
    target.brand_logo = null;
    target.brand_name = null;
    target.brand_xad = null;
    target.brand_type = null;
    target.tv_brand_descr = null;

    // Removing the listener drops the anonymous listener's hold on target once the binding is
    // cleared.
    viewBackFinish.setOnClickListener(null);
    viewBackFinish = null;

    this.target = null;
  }
}
