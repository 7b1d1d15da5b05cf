/*
 * Connects ActivityFragment's annotated view fields and its onClick handler to the views of an
 * inflated layout. The constructor looks up each required id and stores the view in the target's
 * field. For the five clickable ids it attaches a DebouncingOnClickListener that forwards to
 * target.onClick, and it keeps those views in private fields. unbind reverses this: it nulls the
 * target's view fields, detaches every listener it attached and drops target, so it can run only
 * once.
 */
package com.android.space.community.module.ui.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class ActivityFragment_ViewBinding<T extends ActivityFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on it; the other private view fields below
   * follow the same pattern.
   */
  private View viewIvRight;

  private View viewActivitysOne;

  private View viewActivitysTwo;

  private View viewIv;

  private View viewRlSearch;

  @UiThread
  public ActivityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_trigger' and method 'onClick'");
    target.iv_trigger = Utils.castView(view, R.id.iv_right, "field 'iv_trigger'", ImageView.class);
    viewIvRight = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // one tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv_my_activities' and method 'onClick'");
    target.iv_my_activities = Utils.castView(view, R.id.iv, "field 'iv_my_activities'", ImageView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    view = Utils.findRequiredView(source, R.id.home_activitys_one, "field 'activitys_one' and method 'onClick'");
    target.activitys_one = view;
    viewActivitysOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_activitys_two, "field 'activitys_two' and method 'onClick'");
    target.activitys_two = view;
    viewActivitysTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_search has no field on the target, only a click handler, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    viewRlSearch = view;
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
    // A second call throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_trigger = null;
    target.iv_my_activities = null;
    target.fake_status_bar = null;
    target.activitys_one = null;
    target.activitys_two = null;

    // Removing the listeners releases the anonymous listener objects, which capture target.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
    viewActivitysOne.setOnClickListener(null);
    viewActivitysOne = null;
    viewActivitysTwo.setOnClickListener(null);
    viewActivitysTwo = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;

    this.target = null;
  }
}
