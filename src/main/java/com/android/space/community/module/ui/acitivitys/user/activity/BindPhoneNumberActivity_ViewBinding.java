/*
 * Wires BindPhoneNumberActivity's layout to the activity. The constructor looks up each required
 * view in source, stores the five typed ones in the activity's fields, and gives eight views a
 * debounced click listener that forwards to onViewClicked. unbind undoes this by clearing those
 * fields and listeners. A second unbind throws, because target is already null. Every lookup
 * throws if its ID is missing, so the layout must contain all eight clickable IDs plus the title.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class BindPhoneNumberActivity_ViewBinding<T extends BindPhoneNumberActivity> implements Unbinder {
    protected T target;

    /**
     * These views keep their listeners here so unbind can detach them, including views for which
     * the activity has no field.
     */
    private View phoneView;
    private View phoneCodeView;
    private View getCodeView;
    private View changePwdView;
    private View finishView;
    private View userPwdView;
    private View lookPasswordView;
    private View lookOkPasswordView;

    @UiThread
    public BindPhoneNumberActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.find_pwd_phone, "field 'findPwdPhone' and method 'onViewClicked'");
        // castView checks that the view is an EditText before it is assigned to the activity's
        // field.
        target.findPwdPhone = Utils.castView(view, R.id.find_pwd_phone, "field 'findPwdPhone'", EditText.class);
        phoneView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap on get-code sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_pwd_phone_code, "field 'findPwdPhoneCode' and method 'onViewClicked'");
        target.findPwdPhoneCode = Utils.castView(view, R.id.find_pwd_phone_code, "field 'findPwdPhoneCode'", EditText.class);
        phoneCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClicked'");
        target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.find_pwd_but_change_pwd, "field 'findPwdButChagePwd' and method 'onViewClicked'");
        target.findPwdButChagePwd = Utils.castView(view, R.id.find_pwd_but_change_pwd, "field 'findPwdButChagePwd'", Button.class);
        changePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title has no click handler, so it is found and cast in one call and needs no stored
        // view.
        target.tv_find_pwd_title = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd_title, "field 'tv_find_pwd_title'", TextView.class);

        // The back arrow has no field in the activity, so only its listener is attached and kept.
        view = Utils.findRequiredView(source, R.id.iv_finish_left, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // This view and the two below must exist in the layout and do receive clicks, but
        // onViewClicked has no case for their IDs, so tapping them does nothing.
        view = Utils.findRequiredView(source, R.id.find_pwd_user_pwd, "method 'onViewClicked'");
        userPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.look_password, "method 'onViewClicked'");
        lookPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.look_ok_password, "method 'onViewClicked'");
        lookOkPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the activity's view fields are null, so any later use of them throws
        // NullPointerException.
        target.findPwdPhone = null;
        target.findPwdPhoneCode = null;
        target.btn_get_code = null;
        target.findPwdButChagePwd = null;
        target.tv_find_pwd_title = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // callbacks into the activity.
        phoneView.setOnClickListener(null);
        phoneView = null;
        phoneCodeView.setOnClickListener(null);
        phoneCodeView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        changePwdView.setOnClickListener(null);
        changePwdView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        userPwdView.setOnClickListener(null);
        userPwdView = null;
        lookPasswordView.setOnClickListener(null);
        lookPasswordView = null;
        lookOkPasswordView.setOnClickListener(null);
        lookOkPasswordView = null;
        this.target = null;
    }
}
