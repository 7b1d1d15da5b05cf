/*
 * Binds the back arrow, title and recycler view of MyInformationActivity by id, failing at bind
 * time if any of them is missing or has the wrong type. Only the back arrow gets a listener, a
 * debounced one that passes the clicked view to onClick(View). unbind nulls the three fields,
 * detaches that listener, and throws if it is called a second time.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyInformationActivity_ViewBinding<T extends MyInformationActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the click listener after the target's iv_back_finish has already
     * been set to null.
     */
    private View viewBackFinish;

    @UiThread
    public MyInformationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        viewBackFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerview, "field 'mSuperRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back_finish = null;
        target.tv_title = null;
        target.mSuperRecyclerView = null;

        viewBackFinish.setOnClickListener(null);
        viewBackFinish = null;

        this.target = null;
    }
}
