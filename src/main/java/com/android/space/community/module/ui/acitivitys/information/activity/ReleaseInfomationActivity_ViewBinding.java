/*
 * Connects a release-information screen's layout to its activity and clears that connection again.
 * The constructor looks up each of twelve views in the given root by id, casts it to the activity
 * field's widget type and stores it in that field. It also keeps the raw view privately and gives
 * it a click listener that forwards to the activity's onViewClicked. unbind reverses this and may
 * run only once per instance: it nulls the activity fields, detaches every listener it attached,
 * and drops the target.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

/**
 * The type parameter lets the same binding serve ReleaseInfomationActivity or any subclass of it,
 * with fields typed to the subclass.
 */
public class ReleaseInfomationActivity_ViewBinding<T extends ReleaseInfomationActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses a null value to detect a second call.
   */
  protected T target;

  /**
   * Each private view field keeps the exact view that got a click listener, so unbind can detach
   * it even after the activity's own field has been cleared.
   */
  private View viewIvBackFinish;

  private View viewTvBackFinish;

  private View viewTvTitle;

  private View viewTvMore;

  private View viewIvRight;

  private View viewIv;

  private View viewViewHeadRl;

  private View viewReleaseInfomationTitle;

  private View viewReleaseInfomationContent;

  private View viewReleaseInfomationImg;

  private View viewReleaseInfomationBut;

  private View viewReleaseInfomationLayout;

  /**
   * Must run on the UI thread, and source must already contain every id looked up here; a missing
   * id or a view of the wrong widget type stops construction with an exception naming the field.
   */
  @UiThread
  public ReleaseInfomationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the failure message, so it names both the field and
    // the handler method that this id serves.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    viewIvBackFinish = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view shares this one handler, so onViewClicked must switch on v.getId() to
        // tell the twelve sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_finish, "field 'tvBackFinish' and method 'onViewClicked'");
    target.tvBackFinish = Utils.castView(view, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    viewTvBackFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_head_rl, "field 'viewHeadRl' and method 'onViewClicked'");
    target.viewHeadRl = Utils.castView(view, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    viewViewHeadRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text fields and the outer layout get click listeners too, so taps on them also reach
    // onViewClicked and are not only consumed by text editing.
    view = Utils.findRequiredView(source, R.id.release_infomation_title, "field 'releaseInfomationTitle' and method 'onViewClicked'");
    target.releaseInfomationTitle = Utils.castView(view, R.id.release_infomation_title, "field 'releaseInfomationTitle'", EditText.class);
    viewReleaseInfomationTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_infomation_content, "field 'releaseInfomationContent' and method 'onViewClicked'");
    target.releaseInfomationContent = Utils.castView(view, R.id.release_infomation_content, "field 'releaseInfomationContent'", EditText.class);
    viewReleaseInfomationContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_infomation_img, "field 'releaseInfomationImg' and method 'onViewClicked'");
    target.releaseInfomationImg = Utils.castView(view, R.id.release_infomation_img, "field 'releaseInfomationImg'", ImageView.class);
    viewReleaseInfomationImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_infomation_but, "field 'releaseInfomationBut' and method 'onViewClicked'");
    target.releaseInfomationBut = Utils.castView(view, R.id.release_infomation_but, "field 'releaseInfomationBut'", Button.class);
    viewReleaseInfomationBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_infomation_layout, "field 'releaseInfomationLayout' and method 'onViewClicked'");
    target.releaseInfomationLayout = Utils.castView(view, R.id.release_infomation_layout, "field 'releaseInfomationLayout'", LinearLayout.class);
    viewReleaseInfomationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, because it is what releases the
   * fields and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here, before it can dereference view
    // fields that are also null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the view objects be collected even if the activity
    // object itself lives on.
    target.ivBackFinish = null;
    target.tvBackFinish = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.releaseInfomationTitle = null;
    target.releaseInfomationContent = null;
    target.releaseInfomationImg = null;
    target.releaseInfomationBut = null;
    target.releaseInfomationLayout = null;

    // Each anonymous listener captures target, so a view that outlived the activity would keep the
    // activity reachable until its listener is removed.
    viewIvBackFinish.setOnClickListener(null);
    viewIvBackFinish = null;
    viewTvBackFinish.setOnClickListener(null);
    viewTvBackFinish = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
    viewViewHeadRl.setOnClickListener(null);
    viewViewHeadRl = null;
    viewReleaseInfomationTitle.setOnClickListener(null);
    viewReleaseInfomationTitle = null;
    viewReleaseInfomationContent.setOnClickListener(null);
    viewReleaseInfomationContent = null;
    viewReleaseInfomationImg.setOnClickListener(null);
    viewReleaseInfomationImg = null;
    viewReleaseInfomationBut.setOnClickListener(null);
    viewReleaseInfomationBut = null;
    viewReleaseInfomationLayout.setOnClickListener(null);
    viewReleaseInfomationLayout = null;

    // Cleared last, so that the null check above stays the single signal that unbinding has
    // already happened.
    this.target = null;
  }
}
