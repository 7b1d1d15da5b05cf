/*
 * Binds the All_BrandActivity layout's title, back button, brand name and tag texts and
 * SuperRecyclerView into the activity's fields, and routes back-button clicks to its onClick.
 * unbind undoes this once and throws if it is called again.
 */
package com.android.space.community.module.ui.acitivitys;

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

public class All_BrandActivity_ViewBinding<T extends All_BrandActivity> implements Unbinder {

    protected T target;

    /**
     * Held only so unbind can detach the back button's listener.
     */
    private View backView;

    @UiThread
    public All_BrandActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back button is found as a plain View, so one reference serves both the cast field
        // and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
        target.tv_brand_tag = Utils.findRequiredViewAsType(source, R.id.tv_brand_tag, "field 'tv_brand_tag'", TextView.class);
        // Each required lookup throws if the id is missing from source or the view has another
        // type, and the error names the field from the quoted text.
        target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerview, "field 'mSuperRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_title = null;
        target.iv_back_finish = null;
        target.tv_brand_name = null;
        target.tv_brand_tag = null;
        target.mSuperRecyclerView = null;

        // The listener is removed before the reference is dropped, so the view no longer holds an
        // anonymous listener that captures the target.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
