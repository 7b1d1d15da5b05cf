/*
 * Links PurseFragment's five annotated TextViews to views inside a source view and sends clicks on
 * the refill, convert and details views to its onClick. For each clickable view the constructor
 * finds the view once, casts it into the field, keeps the reference and sets a debouncing
 * listener, so unbind can later remove all three listeners. unbind nulls the fields, detaches the
 * listeners and clears target; a second call throws IllegalStateException.
 * PurseFragment.onDestroyView reaches it through the Unbinder returned by ButterKnife.bind.
 */
package com.android.space.community.module.ui.acitivitys.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class PurseFragment_ViewBinding<T extends PurseFragment> implements Unbinder {
  protected T target;

  private View viewTvPurseRefill;

  private View viewTvPurseConvert;

  private View viewTvPurseDetailed;

  @UiThread
  public PurseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Title and balance only display text, so each is found and cast in one step with no listener.
    target.purse_title = Utils.findRequiredViewAsType(source, R.id.tv_purse_title, "field 'purse_title'", TextView.class);
    target.purse_num = Utils.findRequiredViewAsType(source, R.id.tv_purse_num, "field 'purse_num'", TextView.class);
    // The description names both the field and onClick, so binding fails with that text if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_purse_refill, "field 'tv_purse_refill' and method 'onClick'");
    target.tv_purse_refill = Utils.castView(view, R.id.tv_purse_refill, "field 'tv_purse_refill'", TextView.class);
    viewTvPurseRefill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purse_convert, "field 'tv_purse_convert' and method 'onClick'");
    target.tv_purse_convert = Utils.castView(view, R.id.tv_purse_convert, "field 'tv_purse_convert'", TextView.class);
    viewTvPurseConvert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field is tv_purse_details but the view id is tv_purse_detailed; only the id has to match
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_purse_detailed, "field 'tv_purse_details' and method 'onClick'");
    target.tv_purse_details = Utils.castView(view, R.id.tv_purse_detailed, "field 'tv_purse_details'", TextView.class);
    viewTvPurseDetailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.purse_title = null;
    target.purse_num = null;
    target.tv_purse_refill = null;
    target.tv_purse_convert = null;
    target.tv_purse_details = null;

    // Listeners are removed through the kept view references, because target's fields were nulled
    // just above.
    viewTvPurseRefill.setOnClickListener(null);
    viewTvPurseRefill = null;
    viewTvPurseConvert.setOnClickListener(null);
    viewTvPurseConvert = null;
    viewTvPurseDetailed.setOnClickListener(null);
    viewTvPurseDetailed = null;

    this.target = null;
  }
}
