/*
 * Connects InformationFragment's title, menu and search icons, recycler view and fake status bar
 * to the inflated layout. Clicks on iv_right and iv go through a DebouncingOnClickListener to
 * target.onClicks. Those two views are kept so unbind can detach their listeners. unbind also
 * nulls the five view fields and clears target, so it may run only once.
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
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
  protected T target;

  private View viewIvRight;

  private View viewIv;

  @UiThread
  public InformationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_menu' and method 'onClicks'");
    target.iv_menu = Utils.castView(view, R.id.iv_right, "field 'iv_menu'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv_search' and method 'onClicks'");
    target.iv_search = Utils.castView(view, R.id.iv, "field 'iv_search'", ImageView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerview, "field 'mSuperRecyclerView'", SuperRecyclerView.class);
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws, since target is cleared below; InformationFragment calls unbind once
    // per view, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_menu = null;
    target.iv_search = null;
    target.mSuperRecyclerView = null;
    target.fake_status_bar = null;

    // Detaching the listeners frees the anonymous listener objects that hold target.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIv.setOnClickListener(null);
    viewIv = null;

    this.target = null;
  }
}
