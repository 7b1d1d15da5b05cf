/*
 * Links CommentActivity's view fields to the views in its inflated layout and routes clicks on the
 * back text and the send button to onViewClicked. The constructor looks up each view by id and
 * throws if one is missing or has the wrong type. unbind reverses this by nulling every field and
 * detaching the two click listeners, and a second call throws.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

/**
 * T is CommentActivity or a subclass, so the same binding serves both.
 */
public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvBackFinishView;

  private View btnSendView;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted name is used in that error message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back_finish = Utils.findRequiredViewAsType(source, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    // The layout id "tv" fills the field named tv_pinglun.
    target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv_pinglun'", TextView.class);
    // Views that also take a click are looked up untyped first, then cast, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_back_finish, "field 'tvBackFinish' and method 'onViewClicked'");
    target.tvBackFinish = Utils.castView(view, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    tvBackFinishView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so each
    // accepted tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.itemRlComment = Utils.findRequiredViewAsType(source, R.id.item_rl_comment, "field 'itemRlComment'", RelativeLayout.class);
    target.editDetailsComment = Utils.findRequiredViewAsType(source, R.id.edit_details_comment, "field 'editDetailsComment'", EditText.class);
    // The send button is bound the same way as the back text: typed field, stored view, debounced
    // click.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. This guard makes a second unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollView = null;
    target.headIv = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.mRecyclerView = null;
    target.tv_title = null;
    target.iv_back_finish = null;
    target.tv_pinglun = null;
    target.tvBackFinish = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.itemRlComment = null;
    target.editDetailsComment = null;
    target.btnSend = null;
    target.bottomLayout = null;

    // Removing the listeners drops their references to the target activity.
    tvBackFinishView.setOnClickListener(null);
    tvBackFinishView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    this.target = null;
  }
}
