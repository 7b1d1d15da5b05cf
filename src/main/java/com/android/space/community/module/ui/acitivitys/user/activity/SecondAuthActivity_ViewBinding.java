/*
 * Connects the layout of SecondAuthActivity to its fields and to its click handler. The
 * constructor looks up each required view in source, casts it and stores it on the target. For the
 * seven clickable views it also keeps the view in a private field and attaches a debouncing
 * listener that forwards to target.onClick. unbind reverses all of this: it nulls every bound
 * field, detaches the seven listeners and clears target, so it can run successfully only once. The
 * string labels passed to Utils name the field and method in the error raised when a required view
 * is missing or has the wrong type.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class SecondAuthActivity_ViewBinding<T extends SecondAuthActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; this one holds
   * the view found for btn_auth_ok.
   */
  private View view2131296331;

  /**
   * Holds the view found for iv_back_finish.
   */
  private View view2131296601;

  /**
   * Holds the view found for iv_full_face_photo.
   */
  private View view2131296612;

  /**
   * Holds the view found for iv_reverse_photo.
   */
  private View view2131296623;

  /**
   * Holds the view found for iv_hand_photo.
   */
  private View view2131296613;

  /**
   * Holds the view found for btn_auth_cancel.
   */
  private View view2131296330;

  /**
   * Holds the view found for view_btn_ok.
   */
  private View view2131297131;

  /**
   * Must run on the UI thread. It throws if any of the nineteen ids is missing from source or has
   * a different view type, so the layout has to contain all of them.
   */
  @UiThread
  public SecondAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that also need a click listener use findRequiredView followed by castView, so the same
    // view object can receive the listener just below.
    view = Utils.findRequiredView(source, R.id.btn_auth_ok, "field 'btn_auth_ok' and method 'onClick'");
    target.btn_auth_ok = Utils.castView(view, R.id.btn_auth_ok, "field 'btn_auth_ok'", Button.class);
    view2131296331 = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_full_face_photo, "field 'ivFullFacePhoto' and method 'onClick'");
    target.ivFullFacePhoto = Utils.castView(view, R.id.iv_full_face_photo, "field 'ivFullFacePhoto'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_photo, "field 'ivReversePhoto' and method 'onClick'");
    target.ivReversePhoto = Utils.castView(view, R.id.iv_reverse_photo, "field 'ivReversePhoto'", ImageView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_photo, "field 'ivHandPhoto' and method 'onClick'");
    target.ivHandPhoto = Utils.castView(view, R.id.iv_hand_photo, "field 'ivHandPhoto'", ImageView.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHand = Utils.findRequiredViewAsType(source, R.id.rl_hand, "field 'rlHand'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_auth_cancel, "field 'btnAuthCancel' and method 'onClick'");
    target.btnAuthCancel = Utils.castView(view, R.id.btn_auth_cancel, "field 'btnAuthCancel'", Button.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollview'", ScrollView.class);
    // view_ok is declared as a plain View, so no cast is needed.
    target.view_ok = Utils.findRequiredView(source, R.id.view_ok, "field 'view_ok'");
    target.view_iv = Utils.findRequiredViewAsType(source, R.id.view_iv, "field 'view_iv'", ImageView.class);
    target.view_status_title = Utils.findRequiredViewAsType(source, R.id.view_status_title, "field 'view_status_title'", TextView.class);
    target.view_status = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'view_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_btn_ok, "field 'view_btn_ok' and method 'onClick'");
    target.view_btn_ok = Utils.castView(view, R.id.view_btn_ok, "field 'view_btn_ok'", Button.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.btn_auth_ok = null;
    target.iv_back_finish = null;
    target.tv_title = null;
    target.tvBackFinish = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.ivFullFacePhoto = null;
    target.ivReversePhoto = null;
    target.ivHandPhoto = null;
    target.rlHand = null;
    target.btnAuthCancel = null;
    target.mScrollview = null;
    target.view_ok = null;
    target.view_iv = null;
    target.view_status_title = null;
    target.view_status = null;
    target.view_btn_ok = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;

    this.target = null;
  }
}
