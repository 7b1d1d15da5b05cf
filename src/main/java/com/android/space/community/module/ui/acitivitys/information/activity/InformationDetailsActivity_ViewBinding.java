/*
 * Wires the views of the information-details screen into an InformationDetailsActivity. The
 * constructor looks up each view by id in the source hierarchy, stores it in the activity's
 * matching field, and gives six of them debounced click listeners that forward to the activity's
 * onClick(View). unbind undoes this: it nulls the activity's fields and detaches those six
 * listeners. It must be called at most once after construction, because a second call throws. The
 * six private View fields exist so that unbind can still reach the views it attached listeners to.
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

public class InformationDetailsActivity_ViewBinding<T extends InformationDetailsActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Kept apart from the target's typed field because unbind nulls the target's fields before it
     * detaches listeners, so this is the only remaining reference to the clickable view.
     */
    private View viewBackFinish;

    private View viewLike;

    private View viewNoLike;

    private View viewSend;

    private View viewFollow;

    private View viewRight;

    @UiThread
    public InformationDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field from the description
        // string, if the id is absent from source or the view has the wrong type. A layout missing
        // any of these ids therefore fails at bind time rather than later with a
        // NullPointerException.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Clickable views are fetched untyped first so the same reference can be cast into the
        // target field and also given a listener. The description names both the field and the
        // method so an error message points at both.
        view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        viewBackFinish = view;
        // The debouncing listener ignores further clicks until its posted re-enable has run on the
        // main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six clickable views call the same onClick(View), so the activity has to tell
                // them apart by the clicked view's id.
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
        // The like and no-like containers are bound as separate RelativeLayouts, each with its own
        // listener, and both lead to the same onClick.
        view = Utils.findRequiredView(source, R.id.rl_details_like, "field 'mLikedetails' and method 'onClick'");
        target.mLikedetails = Utils.castView(view, R.id.rl_details_like, "field 'mLikedetails'", RelativeLayout.class);
        viewLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_details_no_like, "field 'mNoLikedetails' and method 'onClick'");
        target.mNoLikedetails = Utils.castView(view, R.id.rl_details_no_like, "field 'mNoLikedetails'", RelativeLayout.class);
        viewNoLike = view;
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
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_details_concern, "field 'mBut_follow' and method 'onClick'");
        target.mBut_follow = Utils.castView(view, R.id.btn_details_concern, "field 'mBut_follow'", Button.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mText_like_nubmer = Utils.findRequiredViewAsType(source, R.id.iv_like_black_number, "field 'mText_like_nubmer'", TextView.class);
        target.mText_like_img = Utils.findRequiredViewAsType(source, R.id.iv_like_black, "field 'mText_like_img'", ImageView.class);
        // The right-hand header image is the last binding. Once the constructor returns, every
        // field that unbind clears is non-null.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mRight_img' and method 'onClick'");
        target.mRight_img = Utils.castView(view, R.id.iv_right, "field 'mRight_img'", ImageView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a repeated call throws here instead of reaching
        // view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the activity no longer references its views, and any later use
        // of these fields inside the activity throws NullPointerException.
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

        // Listeners are removed through the stored views, not the target's fields, because those
        // fields were set to null just above.
        viewBackFinish.setOnClickListener(null);
        viewBackFinish = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewNoLike.setOnClickListener(null);
        viewNoLike = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewRight.setOnClickListener(null);
        viewRight = null;

        this.target = null;
    }
}
