/*
 * Binds the activity detail screen's layout views into an ActivitiesDetailsActivity's fields and
 * wires five of them to its onClick. The constructor has to run on the UI thread once the layout
 * exists, because every lookup starts from the given source view. unbind reverses the work: it
 * nulls each bound field, removes the five click listeners and drops the target, and a second call
 * throws.
 */
package com.android.space.community.module.ui.acitivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class ActivitiesDetailsActivity_ViewBinding<T extends ActivitiesDetailsActivity> implements Unbinder {

    /**
     * Kept so unbind can null the activity's fields; it is set to null at the end of unbind, which
     * is how a repeated call is detected.
     */
    protected T target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener without looking the
     * view up again.
     */
    private View backView;
    private View callView;
    private View entryView;
    private View shareView;
    private View ruleView;

    @UiThread
    public ActivitiesDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Clickable views are first found as plain View, so one reference serves both the cast
        // field and the listener that is attached next.
        View view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a second click that arrives before its reset, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same target.onClick with the clicked view, so the
                // activity has to tell them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'call' and method 'onClick'");
        target.call = Utils.castView(view, R.id.iv_right, "field 'call'", ImageView.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.activities_big_iv = Utils.findRequiredViewAsType(source, R.id.activities_big_iv, "field 'activities_big_iv'", ImageView.class);
        target.tv_activities_title = Utils.findRequiredViewAsType(source, R.id.tv_activities_title, "field 'tv_activities_title'", TextView.class);
        target.tv_activities_content = Utils.findRequiredViewAsType(source, R.id.tv_activities_content, "field 'tv_activities_content'", TextView.class);
        target.tv_activities_sponsor = Utils.findRequiredViewAsType(source, R.id.tv_activities_sponsor, "field 'tv_activities_sponsor'", TextView.class);
        target.tv_vote_popularity = Utils.findRequiredViewAsType(source, R.id.tv_vote_popularity, "field 'tv_vote_popularity'", TextView.class);
        target.tv_activities_rule = Utils.findRequiredViewAsType(source, R.id.tv_activities_rule, "field 'tv_activities_rule'", TextView.class);
        target.tv_activities_adress = Utils.findRequiredViewAsType(source, R.id.tv_activities_adress, "field 'tv_activities_adress'", TextView.class);
        target.tv_activities_time = Utils.findRequiredViewAsType(source, R.id.tv_activities_time, "field 'tv_activities_time'", TextView.class);
        target.tv_activities_status = Utils.findRequiredViewAsType(source, R.id.tv_activities_status, "field 'tv_activities_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_entry, "field 'btn_entry' and method 'onClick'");
        target.btn_entry = Utils.castView(view, R.id.btn_entry, "field 'btn_entry'", Button.class);
        entryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onClick'");
        target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xad_rule, "field 'xad_rule' and method 'onClick'");
        target.xad_rule = Utils.castView(view, R.id.xad_rule, "field 'xad_rule'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ScrollView is bound last and gets no listener, so unbind only nulls its field.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of running on a target whose fields were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_title = null;
        target.iv_back_finish = null;
        target.call = null;
        target.activities_big_iv = null;
        target.tv_activities_title = null;
        target.tv_activities_content = null;
        target.tv_activities_sponsor = null;
        target.tv_vote_popularity = null;
        target.tv_activities_rule = null;
        target.tv_activities_adress = null;
        target.tv_activities_time = null;
        target.tv_activities_status = null;
        target.btn_entry = null;
        target.btn_share = null;
        target.xad_rule = null;
        target.mScrollView = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the target.
        backView.setOnClickListener(null);
        backView = null;
        callView.setOnClickListener(null);
        callView = null;
        entryView.setOnClickListener(null);
        entryView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;

        // Clearing the target last is what makes the guard at the top reject any further unbind.
        this.target = null;
    }
}
