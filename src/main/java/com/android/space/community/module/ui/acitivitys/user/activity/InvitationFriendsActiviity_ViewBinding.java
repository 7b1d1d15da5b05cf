/*
 * Attaches the activity's annotated fields to views found under a root view and sends clicks from
 * five views to the activity's onClick. The constructor fills the fields and sets the listeners.
 * unbind undoes both, and it can run only once. It keeps its own references to the clickable
 * views, so it can detach their listeners after the activity's fields are cleared.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class InvitationFriendsActiviity_ViewBinding<T extends InvitationFriendsActiviity> implements Unbinder {
    protected T target;

    /**
     * Clickable views kept here so unbind can remove their listeners.
     */
    private View copyCodeView;

    private View shareView;

    private View copyLinkView;

    private View copyLinkButtonView;

    private View backFinishView;

    @UiThread
    public InvitationFriendsActiviity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type fails at once, with the quoted field name in
        // the message.
        target.user_invitation_code = Utils.findRequiredViewAsType(source, R.id.user_invitation_code, "field 'user_invitation_code'", TextView.class);
        target.userinfo = Utils.findRequiredViewAsType(source, R.id.userinfo, "field 'userinfo'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        backFinishView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick,
        // which adds its own guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_share' and method 'onClick'");
        target.iv_share = Utils.castView(view, R.id.iv_right, "field 'iv_share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy_link, "field 'btn_copy_link' and method 'onClick'");
        target.btn_copy_link = Utils.castView(view, R.id.btn_copy_link, "field 'btn_copy_link'", Button.class);
        copyLinkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy_code, "field 'btn_copy_code' and method 'onClick'");
        target.btn_copy_code = Utils.castView(view, R.id.btn_copy_code, "field 'btn_copy_code'", Button.class);
        copyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
        // iv_copy_link has no field and only gets a listener. onClick handles it in the same
        // branch as btn_copy_link.
        view = Utils.findRequiredView(source, R.id.iv_copy_link, "method 'onClick'");
        copyLinkView = view;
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
        // A second call throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.user_invitation_code = null;
        target.userinfo = null;
        target.tv_title = null;
        target.iv_back_finish = null;
        target.iv_share = null;
        target.btn_copy_link = null;
        target.btn_copy_code = null;
        target.tv_link = null;

        // Listeners are removed so the views no longer reference the activity through these
        // anonymous classes.
        backFinishView.setOnClickListener(null);
        backFinishView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        copyCodeView.setOnClickListener(null);
        copyCodeView = null;
        copyLinkView.setOnClickListener(null);
        copyLinkView = null;
        copyLinkButtonView.setOnClickListener(null);
        copyLinkButtonView = null;

        // Setting the target to null is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
