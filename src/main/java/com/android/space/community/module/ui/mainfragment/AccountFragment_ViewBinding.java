/*
 * Connects AccountFragment's bound fields and its click method to the views of the fragment's
 * layout. The constructor finds each view by id in the source view, casts it to the field's
 * declared type and stores it on the target. For every clickable id, the constructor also installs
 * a DebouncingOnClickListener that forwards the tap to target.onClick. The binding keeps its own
 * reference to each clickable view so that unbind can remove those listeners later. unbind runs
 * once after the constructor: it nulls every field it set, clears the listeners and drops the
 * target, and a second call throws.
 */
package com.android.space.community.module.ui.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

/**
 * The type parameter T lets the same binding serve any AccountFragment subclass that inherits
 * these fields and onClick.
 */
public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
    /**
     * Cleared last in unbind; a null target is how a repeated unbind call is detected.
     */
    protected T            target;
    /**
     * One reference per clickable view, kept only so unbind can detach its listener. Views that
     * are also fields are stored here too, because unbind nulls the target's fields before it
     * clears the listeners.
     */
    private   View         settingView;
    private   View         authView;
    private   View         myActivityView;
    private   View         walletView;
    private   View         usernameView;
    private   View         fansView;
    private   View         followView;
    private   View         xadView;
    private   View         invitationCodeView;
    private   View         headView;
    private   View         myInfoView;
    private   View         phoneNumberView;
    private   View         aboutUsView;
    private   View         brandRegisterView;
    private   View         accountInvitationView;
    private   View         customerServiceView;
    private   View         exchangeZoneView;

    /**
     * Must run on the UI thread. If any id is missing from source, the Utils lookups throw with
     * the quoted field or method description in the message, so a layout that drops one of these
     * ids fails at bind time rather than on first use.
     */
    @UiThread
    public AccountFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast with castView. The field and the listener therefore share the same object.
        view = Utils.findRequiredView(source, R.id.user_tv_phoneNumber, "field 'user_tv_phoneNumber' and method 'onClick'");
        target.user_tv_phoneNumber = Utils.castView(view, R.id.user_tv_phoneNumber, "field 'user_tv_phoneNumber'", TextView.class);
        phoneNumberView = view;
        // DebouncingOnClickListener lets one click through, then ignores further clicks until a
        // re-enable runnable it posts has run. Two taps in the same frame therefore reach onClick
        // once, and RapidCallGuard in onClick filters again by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only fields use findRequiredViewAsType, which finds and casts in one step. No
        // extra reference is kept because there is no listener to remove.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onClick'");
        target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
        usernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_user_integral = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'tv_user_integral'", TextView.class);
        target.tv_user_fans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'tv_user_fans'", TextView.class);
        target.tv_user_concern = Utils.findRequiredViewAsType(source, R.id.tv_user_concern, "field 'tv_user_concern'", TextView.class);
        // Field names need not match ids: user_headIv binds to user_img, and iv_right below binds
        // to user_setting.
        view = Utils.findRequiredView(source, R.id.user_headIv, "field 'user_img' and method 'onClick'");
        target.user_img = Utils.castView(view, R.id.user_headIv, "field 'user_img'", ImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'user_setting' and method 'onClick'");
        target.user_setting = Utils.castView(view, R.id.iv_right, "field 'user_setting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.user_invitation_code, "field 'user_invitation_code' and method 'onClick'");
        target.user_invitation_code = Utils.castView(view, R.id.user_invitation_code, "field 'user_invitation_code'", Button.class);
        invitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_xad, "field 'account_xad' and method 'onClick'");
        target.account_xad = Utils.castView(view, R.id.account_xad, "field 'account_xad'", RelativeLayout.class);
        xadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_fans, "field 'account_fans' and method 'onClick'");
        target.account_fans = Utils.castView(view, R.id.account_fans, "field 'account_fans'", RelativeLayout.class);
        fansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_follow, "field 'account_follow' and method 'onClick'");
        target.account_follow = Utils.castView(view, R.id.account_follow, "field 'account_follow'", RelativeLayout.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.user_Invitationcode = Utils.findRequiredViewAsType(source, R.id.user_Invitationcode, "field 'user_Invitationcode'", TextView.class);
        target.tv_user_invitation = Utils.findRequiredViewAsType(source, R.id.tv_user_invitation, "field 'tv_user_invitation'", TextView.class);
        // fake_status_bar is declared as a plain View, so it is found without a cast.
        target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
        target.user_id = Utils.findRequiredViewAsType(source, R.id.user_tv_id, "field 'user_id'", TextView.class);
        // From here on the ids carry only the click method. No target field receives these views,
        // so the private reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.user_ll_myInfo, "method 'onClick'");
        myInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_ll_auth, "method 'onClick'");
        authView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_ll_wallet, "method 'onClick'");
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_ll_myActivity, "method 'onClick'");
        myActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_ll_about_us, "method 'onClick'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_brand_register, "method 'onClick'");
        brandRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_ll_customer_service, "method 'onClick'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_invitation, "method 'onClick'");
        accountInvitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_exchange_zone, "method 'onClick'");
        exchangeZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second call finds the target already null and throws instead of touching the views
        // again.
        if(t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fields are nulled first so the fragment can no longer reach the views of a
            // destroyed layout through them.
            t.user_tv_phoneNumber = null;
            t.tv_title = null;
            t.username = null;
            t.tv_user_integral = null;
            t.tv_user_fans = null;
            t.tv_user_concern = null;
            t.user_img = null;
            t.user_setting = null;
            t.mScrollView = null;
            t.user_invitation_code = null;
            t.account_xad = null;
            t.account_fans = null;
            t.account_follow = null;
            t.user_Invitationcode = null;
            t.tv_user_invitation = null;
            t.fake_status_bar = null;
            t.user_id = null;
            // Each stored view loses its listener before its reference is dropped. Each anonymous
            // listener captures the target, so clearing it removes that path from the view tree
            // back to the fragment.
            phoneNumberView.setOnClickListener(null);
            this.phoneNumberView = null;
            usernameView.setOnClickListener(null);
            this.usernameView = null;
            headView.setOnClickListener(null);
            this.headView = null;
            settingView.setOnClickListener(null);
            this.settingView = null;
            invitationCodeView.setOnClickListener(null);
            this.invitationCodeView = null;
            xadView.setOnClickListener(null);
            this.xadView = null;
            fansView.setOnClickListener(null);
            this.fansView = null;
            followView.setOnClickListener(null);
            this.followView = null;
            myInfoView.setOnClickListener(null);
            this.myInfoView = null;
            authView.setOnClickListener(null);
            this.authView = null;
            walletView.setOnClickListener(null);
            this.walletView = null;
            myActivityView.setOnClickListener(null);
            this.myActivityView = null;
            aboutUsView.setOnClickListener(null);
            this.aboutUsView = null;
            brandRegisterView.setOnClickListener(null);
            this.brandRegisterView = null;
            customerServiceView.setOnClickListener(null);
            this.customerServiceView = null;
            accountInvitationView.setOnClickListener(null);
            this.accountInvitationView = null;
            exchangeZoneView.setOnClickListener(null);
            this.exchangeZoneView = null;
            // Nulling the target last marks this binding as cleared for the check at the top of
            // unbind.
            this.target = null;
        }
    }
}
