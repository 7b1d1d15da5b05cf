/*
 * Binds the views of an information comment screen to fields of an InformationCommentActivity and
 * sends clicks on six of them to the activity's single onClick method. The constructor finds each
 * view by resource id inside the given source view, casts it to the expected widget type and
 * stores it on the target. Clickable views are also kept in private fields so their listeners can
 * be removed later. unbind undoes all of this by nulling every target field, clearing the six
 * listeners and dropping the target, so each binding can be unbound only once.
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
 * The bound type is generic so the same binding works for any subclass of the activity, since it
 * only touches fields and onClick declared there.
 */
public class InformationCommentActivity_ViewBinding<T extends InformationCommentActivity> implements Unbinder {
    protected T target;
    /**
     * These six fields are the only handles to views that got click listeners; unbind needs them
     * to detach those listeners after the target fields are nulled.
     */
    private View backFinishView;
    private View likeView;
    private View noLikeView;
    private View sendView;
    private View followView;
    private View rightView;

    /**
     * Must run on the UI thread because it reads and changes views; any required id missing from
     * source makes the lookup fail here rather than later.
     */
    @UiThread
    public InformationCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // A single lookup serves both the field and the listener, and the description string names
        // both so a failed lookup reports which binding broke.
        View view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        backFinishView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every handler forwards the clicked view itself, so the activity's onClick must
                // tell the six sources apart by view id.
                target.onClick(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_details_title = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tv_details_title'", TextView.class);
        target.iv_details_publish_headIv = Utils.findRequiredViewAsType(source, R.id.iv_details_publish_headIv, "field 'iv_details_publish_headIv'", ImageView.class);
        target.iv_details_publish_name = Utils.findRequiredViewAsType(source, R.id.iv_details_publish_name, "field 'iv_details_publish_name'", TextView.class);
        target.iv_details_publish_original = Utils.findRequiredViewAsType(source, R.id.iv_details_publish_original, "field 'iv_details_publish_original'", TextView.class);
        target.iv_details_publish_time = Utils.findRequiredViewAsType(source, R.id.iv_details_publish_time, "field 'iv_details_publish_time'", TextView.class);
        target.tv_details_content = Utils.findRequiredViewAsType(source, R.id.tv_details_content, "field 'tv_details_content'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        // The local view variable is reused for each clickable view; its value is copied into the
        // matching private field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.rl_details_like, "field 'mLikedetails' and method 'onClick'");
        target.mLikedetails = Utils.castView(view, R.id.rl_details_like, "field 'mLikedetails'", RelativeLayout.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_details_no_like, "field 'mNoLikedetails' and method 'onClick'");
        target.mNoLikedetails = Utils.castView(view, R.id.rl_details_no_like, "field 'mNoLikedetails'", RelativeLayout.class);
        noLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mNoImg_black = Utils.findRequiredViewAsType(source, R.id.iv_like_no_black, "field 'mNoImg_black'", ImageView.class);
        target.mNoLikenumber = Utils.findRequiredViewAsType(source, R.id.iv_like_black_no_number, "field 'mNoLikenumber'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_details_comment, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_details_send, "field 'mBut_send_text' and method 'onClick'");
        target.mBut_send_text = Utils.castView(view, R.id.btn_details_send, "field 'mBut_send_text'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_details_concern, "field 'mBut_follow' and method 'onClick'");
        target.mBut_follow = Utils.castView(view, R.id.btn_details_concern, "field 'mBut_follow'", Button.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mText_like_nubmer = Utils.findRequiredViewAsType(source, R.id.iv_like_black_number, "field 'mText_like_nubmer'", TextView.class);
        target.mText_like_img = Utils.findRequiredViewAsType(source, R.id.iv_like_black, "field 'mText_like_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mRight_img' and method 'onClick'");
        target.mRight_img = Utils.castView(view, R.id.iv_right, "field 'mRight_img'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so the target's fields and listeners
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is set to null as the last step, so a second call lands here and throws
        // instead of acting on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every view field lets the activity stop holding its views once the binding is
        // released.
        target.tv_title = null;
        target.iv_back_finish = null;
        target.mRecyclerView = null;
        target.tv_details_title = null;
        target.iv_details_publish_headIv = null;
        target.iv_details_publish_name = null;
        target.iv_details_publish_original = null;
        target.iv_details_publish_time = null;
        target.tv_details_content = null;
        target.mScrollView = null;
        target.mLikedetails = null;
        target.mNoLikedetails = null;
        target.mNoImg_black = null;
        target.mNoLikenumber = null;
        target.mEditText = null;
        target.mBut_send_text = null;
        target.mBut_follow = null;
        target.mText_like_nubmer = null;
        target.mText_like_img = null;
        target.mRight_img = null;

        // Each anonymous listener captures the target, so removing the listeners drops the views'
        // references back to the activity.
        backFinishView.setOnClickListener(null);
        backFinishView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        noLikeView.setOnClickListener(null);
        noLikeView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        followView.setOnClickListener(null);
        followView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        // This is done last so the null check above stays false until every field and listener has
        // been cleared.
        this.target = null;
    }
}
