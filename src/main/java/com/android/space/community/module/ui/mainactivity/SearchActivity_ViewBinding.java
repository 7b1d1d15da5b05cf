/*
 * Looks up each annotated view of a SearchActivity in the source view, casts it to the field's
 * type and stores it on the target. Clicks on the edit field, the cancel view and the clear view
 * are routed to onViewClicked. The three clickable views are also kept in fields here so that
 * unbind can detach their listeners. unbind clears the target's fields and listeners and then
 * drops the target, so it works once; a second call throws.
 */
package com.android.space.community.module.ui.mainactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T accepts any subclass of SearchActivity, so a subclass can be bound through the same
 * constructor.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View searchEditContentView;

  private View searchTvCancelView;

  private View searchTvClearView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout, so
    // a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.search_edit_content, "field 'searchEditContent' and method 'onViewClicked'");
    target.searchEditContent = Utils.castView(view, R.id.search_edit_content, "field 'searchEditContent'", EditText.class);
    searchEditContentView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_cancel, "field 'searchTvCancel' and method 'onViewClicked'");
    target.searchTvCancel = Utils.castView(view, R.id.search_tv_cancel, "field 'searchTvCancel'", TextView.class);
    searchTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views need only a reference, so each is found and cast in one step, with no
    // listener.
    target.searchHotRecylcerview = Utils.findRequiredViewAsType(source, R.id.search_hot_recylcerview, "field 'searchHotRecylcerview'", TagFlowLayout.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'searchHistoryLayout'", LinearLayout.class);
    target.searchHistoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_history_recyclerview, "field 'searchHistoryRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_tv_clear, "field 'searchTvClear' and method 'onViewClicked'");
    target.searchTvClear = Utils.castView(view, R.id.search_tv_clear, "field 'searchTvClear'", TextView.class);
    searchTvClearView = view;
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
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEditContent = null;
    target.searchTvCancel = null;
    target.searchHotRecylcerview = null;
    target.searchHistoryLayout = null;
    target.searchHistoryRecyclerview = null;
    target.searchTvClear = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    searchEditContentView.setOnClickListener(null);
    searchEditContentView = null;
    searchTvCancelView.setOnClickListener(null);
    searchTvCancelView = null;
    searchTvClearView.setOnClickListener(null);
    searchTvClearView = null;

    this.target = null;
  }
}
