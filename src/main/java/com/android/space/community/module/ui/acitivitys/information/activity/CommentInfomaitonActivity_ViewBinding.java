/*
 * Wires the views of a CommentInfomaitonActivity layout into the activity's fields, routes two
 * clicks to it, and later takes that wiring down. The constructor looks up each view by id under
 * the given source view and casts it to the field's type. It also attaches debouncing click
 * listeners to the back-finish text and the send button, and both forward to target.onViewClicked.
 * Those two views are kept in view2 and view4 so unbind can detach their listeners. unbind clears
 * every bound field and the target reference, so it can run once only, and a second call throws
 * IllegalStateException.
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

public class CommentInfomaitonActivity_ViewBinding<T extends CommentInfomaitonActivity> implements Unbinder {
    @UiThread
    public CommentInfomaitonActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view has another type, so binding stops at the first missing or mismatched view.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back_finish = Utils.findRequiredViewAsType(source, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        // tv_pinglun is filled from R.id.tv, whose id does not match the field name.
        target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv_pinglun'", TextView.class);
        // Fetched as a plain View first so the same reference can be cast into the field and also
        // stored for removing the listener in unbind.
        view = Utils.findRequiredView(source, R.id.tv_back_finish, "field 'tvBackFinish' and method 'onViewClicked'");
        target.tvBackFinish = Utils.castView(view, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
        view2 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // posted back, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.itemRlComment = Utils.findRequiredViewAsType(source, R.id.item_rl_comment, "field 'itemRlComment'", RelativeLayout.class);
        target.editDetailsComment = Utils.findRequiredViewAsType(source, R.id.edit_details_comment, "field 'editDetailsComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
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

        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the activity reachable.
        view2.setOnClickListener(null);
        view2 = null;
        view4.setOnClickListener(null);
        view4 = null;

        // Cleared last, which is what makes a repeated unbind fail the null check at its top.
        this.target = null;
    }

    protected T target;

    private View view2, view4;
}
