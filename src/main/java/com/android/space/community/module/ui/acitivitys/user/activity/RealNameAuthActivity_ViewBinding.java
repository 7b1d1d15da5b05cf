/*
 * Connects a RealNameAuthActivity to its inflated layout. The constructor looks up four text views
 * and the back image by id and writes them into the activity's fields. It also attaches a
 * debounced click listener to the back image and to three auth rows, and all four listeners
 * forward to the activity's single onClick. unbind reverses all of this and may run only once per
 * instance.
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

public class RealNameAuthActivity_ViewBinding<T extends RealNameAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept in its own field only so that unbind can later remove its listener.
   * The three auth rows have no matching field in the activity.
   */
  private View backFinishView;

  private View firstAuthView;

  private View secondAuthView;

  private View threeAuthView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not a TextView, so a
    // layout missing any of these views fails here at bind time.
    target.tv_first_agree = Utils.findRequiredViewAsType(source, R.id.tv_first_agree, "field 'tv_first_agree'", TextView.class);
    target.tv_second_agree = Utils.findRequiredViewAsType(source, R.id.tv_second_agree, "field 'tv_second_agree'", TextView.class);
    target.tv_three_agree = Utils.findRequiredViewAsType(source, R.id.tv_three_agree, "field 'tv_three_agree'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back image needs both a field and a click handler. It is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first_auth, "method 'onClick'");
    firstAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_auth, "method 'onClick'");
    secondAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three_auth, "method 'onClick'");
    threeAuthView = view;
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
    // A second unbind fails here with an exception instead of reaching the already-null listener
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_first_agree = null;
    target.tv_second_agree = null;
    target.tv_three_agree = null;
    target.tv_title = null;
    target.iv_back_finish = null;

    backFinishView.setOnClickListener(null);
    backFinishView = null;
    firstAuthView.setOnClickListener(null);
    firstAuthView = null;
    secondAuthView.setOnClickListener(null);
    secondAuthView = null;
    threeAuthView.setOnClickListener(null);
    threeAuthView = null;

    // Clearing target last is what lets the check above detect a repeated call.
    this.target = null;
  }
}
