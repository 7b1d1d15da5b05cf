/*
 * Connects CreateActivitiesActivity to its layout. The constructor resolves every required view by
 * id, casts it to the field's widget type and assigns it into the activity. It also attaches click
 * listeners to seven views, all of which forward to the activity's single onClick. Those seven
 * clickable views are also kept in private fields so that unbind can detach their listeners.
 * unbind reverses the constructor: it nulls each activity field, clears each listener, then drops
 * target, and it throws if called a second time.
 */
package com.android.space.community.module.ui.acitivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class CreateActivitiesActivity_ViewBinding<T extends CreateActivitiesActivity> implements Unbinder {
    protected T target;

    /**
     * viewBackFinish through viewCommit hold the clickable views apart from the activity's fields.
     * viewBtnOk and viewCommit have no activity field at all, so these references are the only way
     * unbind can reach those two views.
     */
    private View viewBackFinish;

    private View viewStartDate;

    private View viewEndDate;

    private View viewUploadPicture;

    private View viewUploadPicTmp;

    private View viewBtnOk;

    private View viewCommit;

    /**
     * Every lookup is required, so a layout that lacks any of these ids, or holds a different
     * widget type under one, fails during construction instead of leaving a null field.
     */
    @UiThread
    public CreateActivitiesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Clickable views are found as plain Views first and then cast, because the same object is
        // both stored in the field and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
        target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
        viewBackFinish = view;
        // All seven listeners forward to the same target.onClick, so the activity tells them apart
        // only by view id. DebouncingOnClickListener decides when doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain lookups bind a field without a listener; the class argument is the type the found
        // view is cast to.
        target.edit_activities_name = Utils.findRequiredViewAsType(source, R.id.edit_activities_name, "field 'edit_activities_name'", EditText.class);
        target.edit_activities_rule = Utils.findRequiredViewAsType(source, R.id.edit_activities_rule, "field 'edit_activities_rule'", EditText.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        // view_ok is bound as a plain View with no cast, so any widget type under that id is
        // accepted.
        target.view_ok = Utils.findRequiredView(source, R.id.view_ok, "field 'view_ok'");
        // rg_line, rg_activity_reward_trigger, rg_activity_function and radioGroup are each bound
        // along with their buttons. Every lookup is independent, so reordering these lines changes
        // only which missing view is reported first.
        target.rg_line = Utils.findRequiredViewAsType(source, R.id.rg_line, "field 'rg_line'", RadioGroup.class);
        target.rb_online = Utils.findRequiredViewAsType(source, R.id.rb_online, "field 'rb_online'", RadioButton.class);
        target.rb_offline = Utils.findRequiredViewAsType(source, R.id.rb_offline, "field 'rb_offline'", RadioButton.class);
        target.rg_activity_reward_trigger = Utils.findRequiredViewAsType(source, R.id.rg_activity_reward_trigger, "field 'rg_activity_reward_trigger'", RadioGroup.class);
        target.rb_vote = Utils.findRequiredViewAsType(source, R.id.rb_vote, "field 'rb_vote'", RadioButton.class);
        target.rb_buy_product = Utils.findRequiredViewAsType(source, R.id.rb_buy_product, "field 'rb_buy_product'", RadioButton.class);
        target.rb_offline_scavenging = Utils.findRequiredViewAsType(source, R.id.rb_offline_scavenging, "field 'rb_offline_scavenging'", RadioButton.class);
        target.rg_activity_function = Utils.findRequiredViewAsType(source, R.id.rg_activity_function, "field 'rg_activity_function'", RadioGroup.class);
        target.rb_upload_text = Utils.findRequiredViewAsType(source, R.id.rb_upload_text, "field 'rb_upload_text'", RadioButton.class);
        target.rb_upload_photo = Utils.findRequiredViewAsType(source, R.id.rb_upload_photo, "field 'rb_upload_photo'", RadioButton.class);
        target.rb_relevance_product = Utils.findRequiredViewAsType(source, R.id.rb_relevance_product, "field 'rb_relevance_product'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rb_integral = Utils.findRequiredViewAsType(source, R.id.rb_integral, "field 'rb_integral'", RadioButton.class);
        target.rb_coupons = Utils.findRequiredViewAsType(source, R.id.rb_coupons, "field 'rb_coupons'", RadioButton.class);
        target.rb_money = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rb_money'", RadioButton.class);
        target.rb_vip = Utils.findRequiredViewAsType(source, R.id.rb_vip, "field 'rb_vip'", RadioButton.class);
        target.rb_other = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", RadioButton.class);
        // The CheckBoxes cb_integral, cb_coupons and cb_vip are separate ids from the rb_integral,
        // rb_coupons and rb_vip buttons, and each gets its own field.
        target.cb_integral = Utils.findRequiredViewAsType(source, R.id.cb_integral, "field 'cb_integral'", CheckBox.class);
        target.cb_coupons = Utils.findRequiredViewAsType(source, R.id.cb_coupons, "field 'cb_coupons'", CheckBox.class);
        target.cb_vip = Utils.findRequiredViewAsType(source, R.id.cb_vip, "field 'cb_vip'", CheckBox.class);
        // tv_startDate and tv_endDate are each stored as a TextView field and made clickable, with
        // a listener instance and saved View of their own.
        view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'tv_startDate' and method 'onClick'");
        target.tv_startDate = Utils.castView(view, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
        viewStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'tv_endDate' and method 'onClick'");
        target.tv_endDate = Utils.castView(view, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Field names here must match the activity's fields exactly, since the binding writes them
        // directly. Renaming one means changing the activity, this line and the matching unbind
        // line together.
        target.rl_line_adress = Utils.findRequiredViewAsType(source, R.id.rl_line_adress, "field 'rl_line_adress'", RelativeLayout.class);
        target.edit_line_adress = Utils.findRequiredViewAsType(source, R.id.edit_line_adress, "field 'edit_line_adress'", EditText.class);
        target.rl_votes = Utils.findRequiredViewAsType(source, R.id.rl_votes, "field 'rl_votes'", RelativeLayout.class);
        target.edit_votes = Utils.findRequiredViewAsType(source, R.id.edit_votes, "field 'edit_votes'", EditText.class);
        target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
        // rl_upload_picture and rl_upload_pic_tmp are clickable containers. The images
        // activities_big_iv and activities_pic_tmp are bound as plain fields without listeners.
        view = Utils.findRequiredView(source, R.id.rl_upload_picture, "field 'rl_upload_picture' and method 'onClick'");
        target.rl_upload_picture = Utils.castView(view, R.id.rl_upload_picture, "field 'rl_upload_picture'", RelativeLayout.class);
        viewUploadPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activities_big_iv = Utils.findRequiredViewAsType(source, R.id.activities_big_iv, "field 'activities_big_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_upload_pic_tmp, "field 'rl_upload_pic_tmp' and method 'onClick'");
        target.rl_upload_pic_tmp = Utils.castView(view, R.id.rl_upload_pic_tmp, "field 'rl_upload_pic_tmp'", RelativeLayout.class);
        viewUploadPicTmp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edit_activities_content = Utils.findRequiredViewAsType(source, R.id.edit_activities_content, "field 'edit_activities_content'", EditText.class);
        target.activities_pic_tmp = Utils.findRequiredViewAsType(source, R.id.activities_pic_tmp, "field 'activities_pic_tmp'", ImageView.class);
        target.edit_extension_link = Utils.findRequiredViewAsType(source, R.id.edit_extension_link, "field 'edit_extension_link'", EditText.class);
        // view_btn_ok and btn_commit are bound only for clicks. The description names just the
        // method, and the found view goes into viewBtnOk or viewCommit instead of into the
        // activity.
        view = Utils.findRequiredView(source, R.id.view_btn_ok, "method 'onClick'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The local copy of target lets the null check and the clearing below work on the same
     * reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field set in the constructor is nulled here. A field added above needs a matching
        // line here, or the activity keeps holding that view after unbind.
        target.tv_title = null;
        target.iv_back_finish = null;
        target.edit_activities_name = null;
        target.edit_activities_rule = null;
        target.mScrollView = null;
        target.view_ok = null;
        target.rg_line = null;
        target.rb_online = null;
        target.rb_offline = null;
        target.rg_activity_reward_trigger = null;
        target.rb_vote = null;
        target.rb_buy_product = null;
        target.rb_offline_scavenging = null;
        target.rg_activity_function = null;
        target.rb_upload_text = null;
        target.rb_upload_photo = null;
        target.rb_relevance_product = null;
        target.radioGroup = null;
        target.rb_integral = null;
        target.rb_coupons = null;
        target.rb_money = null;
        target.rb_vip = null;
        target.rb_other = null;
        target.cb_integral = null;
        target.cb_coupons = null;
        target.cb_vip = null;
        target.tv_startDate = null;
        target.tv_endDate = null;
        target.rl_line_adress = null;
        target.edit_line_adress = null;
        target.rl_votes = null;
        target.edit_votes = null;
        target.ll_upload = null;
        target.rl_upload_picture = null;
        target.activities_big_iv = null;
        target.rl_upload_pic_tmp = null;
        target.edit_activities_content = null;
        target.activities_pic_tmp = null;
        target.edit_extension_link = null;

        // Listeners are cleared through the saved views, because the activity fields are already
        // null at this point and two of these views never had a field.
        viewBackFinish.setOnClickListener(null);
        viewBackFinish = null;
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewUploadPicture.setOnClickListener(null);
        viewUploadPicture = null;
        viewUploadPicTmp.setOnClickListener(null);
        viewUploadPicTmp = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;

        // Dropping target last makes any later unbind throw.
        this.target = null;
    }
}
