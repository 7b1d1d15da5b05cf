/*
 * Binds the tab layout, view pager, title and back arrow of MyInformationCommentActivity, throwing
 * at bind time if any id is missing or has the wrong type. Only the back arrow gets a debounced
 * listener. It calls the activity's no-argument onClick, so the clicked view is not passed on.
 * unbind nulls the four fields, detaches that listener through the stored reference, and throws
 * IllegalStateException on a second call.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class MyInformationCommentActivity_ViewBinding<T extends MyInformationCommentActivity> implements Unbinder {
    protected T target;

    /**
     * The only clickable view. It is stored here so unbind can detach its listener after the
     * target's field is nulled.
     */
    private View viewBackFinish;

    @UiThread
    public MyInformationCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        viewBackFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The target's onClick takes no parameter, so the clicked view is dropped here.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mViewPager = null;
        target.tv_title = null;
        target.iv_back_finish = null;

        viewBackFinish.setOnClickListener(null);
        viewBackFinish = null;

        this.target = null;
    }
}
