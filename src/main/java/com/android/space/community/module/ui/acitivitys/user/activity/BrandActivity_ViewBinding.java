/*
 * Binds BrandActivity's title and back-arrow fields and routes clicks on the back arrow and both
 * brand rows to onClick through debounced listeners. unbind clears the two fields and all three
 * listeners, and throws if called again once target is null.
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

public class BrandActivity_ViewBinding<T extends BrandActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listeners. The two brand rows are held only here, because
     * the activity has no fields for them.
     */
    private View backView;
    private View communityView;
    private View independentView;

    @UiThread
    public BrandActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        // castView checks that the view is an ImageView before assigning it to the activity's
        // field.
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        backView = view;
        // The debounced listener ignores a tap that follows another too quickly, so a double tap
        // on a brand row opens one registration screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_brand_community, "method 'onClick'");
        communityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_brand_independent, "method 'onClick'");
        independentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null at the end of unbind, so a second call throws here instead of
        // touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_title = null;
        target.iv_back_finish = null;

        backView.setOnClickListener(null);
        backView = null;
        communityView.setOnClickListener(null);
        communityView = null;
        independentView.setOnClickListener(null);
        independentView = null;
        this.target = null;
    }
}
