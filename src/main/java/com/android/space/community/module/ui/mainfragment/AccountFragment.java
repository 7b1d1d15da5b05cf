/*
 * Shows the signed-in user's profile on the account tab and sends each tap to another screen, most
 * of them only after a login check. initView binds the views, sets the title and settings icon,
 * and registers with EventBus. loadData, and every event other than ClearUserInfo, then sends the
 * stored token to the UserInfoContract presenter. ClearUserInfo instead resets the header locally.
 * The presenter's answers come back through showUserInfo, showError and showResult, which fill or
 * hide views and cache the profile in preferences. onDestroyView must undo both the binding and
 * the EventBus registration made in initView.
 */
package com.android.space.community.module.ui.mainfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.UserInfoContract;
import com.android.space.community.presenter.UserInfoPresenter;
import com.android.space.community.util.ActivityNavigator;
import com.android.space.community.util.JsonUtil;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.ui.acitivitys.MyActivitiesActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.AboutActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.BrandActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.IntegralPurseActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.InvitationFriendsActiviity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.MyFansActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.MyFollowActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.MyInfoEditActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.MyInvitationActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.RealNameAuthActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.SettingActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Account tab of the main screen. It shows the signed-in user's profile and counters, and routes
 * taps on its rows to other screens. Results come back through the UserInfoContract.View
 * callbacks below.
 */
public class AccountFragment extends BaseFragmentNoLazy implements UserInfoContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.user_tv_id)
    TextView user_id;
    @BindView(R.id.username)
    TextView username;
    /**
     * This button shows whenever user_Invitationcode does: both appear on a successful profile
     * load. Both hide on ClearUserInfo or a null profile, and this one alone also hides on
     * showError.
     */
    @BindView(R.id.user_invitation_code)
    Button user_invitation_code;
    @BindView(R.id.tv_user_integral)
    TextView tv_user_integral;
    @BindView(R.id.tv_user_fans)
    TextView tv_user_fans;
    @BindView(R.id.tv_user_concern)
    TextView tv_user_concern;
    @BindView(R.id.tv_user_invitation)
    TextView tv_user_invitation;
    @BindView(R.id.user_headIv)
    ImageView user_img;
    @BindView(R.id.iv_right)
    ImageView user_setting;
    /**
     * Text view for the formatted invitation code, separate from the user_invitation_code button
     * despite the similar name.
     */
    @BindView(R.id.user_Invitationcode)
    TextView user_Invitationcode;
    @BindView(R.id.user_tv_phoneNumber)
    TextView user_tv_phoneNumber;
    @BindView(R.id.account_xad)
    RelativeLayout account_xad;
    @BindView(R.id.account_fans)
    RelativeLayout account_fans;
    @BindView(R.id.account_follow)
    RelativeLayout account_follow;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    private Unbinder unbinder;
    private String phoneNumber;
    /**
     * Host activity, captured in initView. onClick and showUserInfo use it for navigation and
     * image loading, so it is set only once the view exists.
     */
    private Context   context;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * initPresenter returns a UserInfoPresenter, which matches the UserInfoContract.Presenter cast
     * in loadUserInfo. Returning another type would make that cast fail.
     */
    @Override
    protected BasePresenter createPresenter() {
        return  initPresenter();
    }

    @Override
    protected void initView(View view) {
        context=getActivity();
        // Scales the content under viewgroup_ll. It finds the group with findViewById, so it does
        // not depend on the bindings made just below.
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_ll));
        // Must run before initTitleBar, the status bar check and the EventBus registration,
        // because all of them touch bound fields.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        // Registering a sticky subscriber makes EventBus deliver the last sticky InfoMessageEvent
        // at once on the main thread. onMessageEvent can therefore run before initView returns.
        EventBus.getDefault().register(this);
        // API level 19 and below (KitKat and older) get a solid black fake status bar; newer
        // levels keep the layout's color.
        if (Build.VERSION.SDK_INT <= 19) {
            fake_status_bar.setBackgroundColor(Color.BLACK);
        }
        user_setting.setVisibility(View.VISIBLE);
        user_setting.setImageResource(R.mipmap.setting_icon);
    }

    /**
     * Sends the first profile request; the same request repeats whenever onMessageEvent receives
     * anything but ClearUserInfo.
     */
    @Override
    protected void loadData() {
        loadUserInfo();
    }
    /**
     * Only sets the title text.
     */
    private void initTitleBar() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("账户");
    }

    private void initPlaceholder() {

    }

    /**
     * Only ClearUserInfo has its own branch, which resets the header to the logged-out state.
     * Every other message, UpdateUserInfo included, reloads. getMessage() must be non-null because
     * equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(InfoMessageEvent event) {
        if (event.getMessage().equals("UpdateUserInfo")) {
            loadUserInfo();
        } else if (event.getMessage().equals("ClearUserInfo")) {
            // Resets to the logged-out look without a server call: the login/register prompt, all
            // four counters at 0, both invitation views hidden and the default avatar. user_id and
            // the phone-number text are not touched.
            username.setText(getResources().getString(R.string.logind_register));
            tv_user_integral.setText("0");
            tv_user_fans.setText("0");
            tv_user_concern.setText("0");
            tv_user_invitation.setText("0");
            user_Invitationcode.setVisibility(View.GONE);
            user_invitation_code.setVisibility(View.GONE);
            user_img.setImageResource(R.mipmap.ic_myinfo);
        }else {
            loadUserInfo();
        }
    }

    /**
     * Builds the parameters once and hands the same map to both presenter calls. A stored token
     * "abc" gives {token=abc}; with no token the map is empty and both requests go out without a
     * token key.
     */
    private void loadUserInfo() {
        //加载基本的信息
        Map<String, String> map = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(getActivity()))) {
            map.put("token", UserManager.getInstance().getToken(getActivity()));
        }
        ((UserInfoContract.Presenter) presenter).loadUserInfo(map);
        ((UserInfoContract.Presenter) presenter).updateUserInfo(map);
    }

    @Override
    public void onDestroyView() {
        // unbind nulls every bound field and clears the click listeners. The null check covers a
        // view that was destroyed before initView assigned the unbinder.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
        // initView registers on every view creation, and EventBus refuses to register a subscriber
        // twice. Without this call, a recreated view would fail in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onViewDestroy() {
    }
    /**
     * The binding class wires each id in this list to this method behind a
     * DebouncingOnClickListener. RapidCallGuard then adds a second, per-id filter before any
     * navigation.
     */
    @OnClick({R.id.username, R.id.user_ll_myInfo, R.id.user_ll_auth, R.id.user_ll_wallet, R.id.user_ll_myActivity, R.id.user_ll_about_us
            , R.id.user_ll_customer_service, R.id.user_headIv, R.id.user_invitation_code, R.id.user_brand_register, R.id.account_invitation,R.id.account_xad,
            R.id.account_fans,R.id.account_follow,R.id.iv_right, R.id.user_exchange_zone, R.id.user_tv_phoneNumber})
    public void onClick(View v) {
        if(RapidCallGuard.isRapidCall(v.getId())){
            return;
        }
        // Shared Intent used only by the two IntegralPurseActivity branches, which differ only in
        // the flag extra: 1 for account_xad, 0 for user_ll_wallet.
        Intent intent = new Intent();
        switch (v.getId()) {
            // The avatar and the profile row share one branch. The edit screen opens only when
            // getTokenOrLogin returns a non-empty token.
            case R.id.user_headIv:
            case R.id.user_ll_myInfo:
                // 没有Token 就使用 LoginActivity 方式打开
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))) {
                    ActivityNavigator.getInstance().start(context,MyInfoEditActivity.class);
                }
                break;

            case R.id.username:
                // 没有就跳转到登录界面, 有就跳转到个人昵称信息界面
                if (!ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(context))) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(MyInfoEditActivity.class);
                }
                break;

            case R.id.account_xad:
                // 没有Token 就使用 LoginActivity 方式打开
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))) {
                    intent.setClass(context, IntegralPurseActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }
                break;

            case R.id.account_fans:
                // 没有Token 就使用 LoginActivity 方式打开
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))) {
                    openActivity(MyFansActivity.class);
                }
                break;

            case R.id.account_follow:
                // 没有Token 就使用 LoginActivity 方式打开
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))) {
                    openActivity(MyFollowActivity.class);
                }
                break;


            case R.id.user_brand_register:
                // 没有Token 就使用 LoginActivity 方式打开
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))) {
                    openActivity(BrandActivity.class);
                }
                break;

            case R.id.user_ll_auth:
                // 没有Token 就使用 LoginActivity 方式打开
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))) {
                    ActivityNavigator.getInstance().start(context,RealNameAuthActivity.class);
                }
                break;

            case R.id.user_ll_wallet:
                // 没有Token 就使用 LoginActivity 方式打开
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))) {
                    intent.setClass(context, IntegralPurseActivity.class);
                    intent.putExtra("flag",0);
                    startActivity(intent);
                }
                break;

            case R.id.user_ll_myActivity:

                /**
                 * 没有登录先去登录
                 */
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))){
                    openActivity(MyActivitiesActivity.class);
                }
                break;

            // About, the invitation button and the settings icon open without any login check.
            case R.id.user_ll_about_us:
                openActivity(AboutActivity.class);
                break;

            case R.id.user_ll_customer_service:
                // Hands off to an email app instead of opening a screen in this app.
                sendFeedbackEmail();
                break;
            case R.id.user_invitation_code:
                openActivity(InvitationFriendsActiviity.class);
                break;
            case R.id.account_invitation:
                // 没有Token 就使用 LoginActivity 方式打开
                if(ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(context,LoginActivity.class))) {
                    openActivity(MyInvitationActivity.class);
                }
                break;
            case R.id.iv_right:
                openActivity(SettingActivity.class);
                break;
            case R.id.user_exchange_zone:
                // The exchange zone opens nothing; it only shows a toast.
                ToastUtils.showToast(getActivity(), "暂未开通", 2000);
                break;
        }
    }

    private void sendFeedbackEmail() {
        // The message/rfc822 type narrows the targets to apps that handle email. The recipient
        // comes from R.string.email, and the subject and body start empty. createChooser makes the
        // user pick an app each time instead of using a remembered default.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(sendIntent, "Select email application."));
    }
    /**
     * 拨号
     * @param phoneNumber 号码
     */
    public void dialPhone(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. For
        // example, "12345" becomes the URI tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    protected UserInfoContract.Presenter initPresenter() {
        // Passes this fragment as the contract's view together with the host activity;
        // createPresenter delegates here.
        return new UserInfoPresenter(this,getActivity());
    }

    @Override
    public void showError(String errorMsg) {
        // A failed request only hides the invitation button; the counters and other text keep what
        // they showed before.
        user_invitation_code.setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(UserInfoEntity userInfoEntity) {
        // A null or empty entity hides both invitation views. Otherwise getMsg() decides: 1 fills
        // the header and caches the profile, and any other code goes to handleLoginError with that
        // code and the zh text.
        if (ObjectUtils.isNotEmpty(userInfoEntity)) {

            if(userInfoEntity.getMsg() == 1){
                user_Invitationcode.setVisibility(View.VISIBLE);
                user_invitation_code.setVisibility(View.VISIBLE);
                // The avatar address is a fixed server prefix with getImg() appended, so "/a.png"
                // becomes the prefix followed by /a.png. ic_myinfo is passed as the default image.
                ImageLoader.loadImage(context, R.mipmap.ic_myinfo,"http://api.space-community.example" + userInfoEntity.getData().getImg(), user_img);

                username.setText(userInfoEntity.getData().getUsername());


                tv_user_invitation.setText(String.valueOf(userInfoEntity.getData().getInvite_number()));

                // Each optional value is written only when ObjectUtils reports it non-empty. A
                // missing value leaves the earlier text on screen, such as the 0 set by
                // ClearUserInfo.
                if (ObjectUtils.isNotEmpty(userInfoEntity.getData().getId())) {
                    user_id.setText("欢迎来到太空社区,您是" + userInfoEntity.getData().getId() + "位太空人");
                }

                if (ObjectUtils.isNotEmpty(userInfoEntity.getData().getAssets())) {
                    tv_user_integral.setText(String.valueOf(userInfoEntity.getData().getAssets()));
                }
                if (ObjectUtils.isNotEmpty(userInfoEntity.getData().getFans())) {
                    tv_user_fans.setText(String.valueOf(userInfoEntity.getData().getFans()));
                }
                if (ObjectUtils.isNotEmpty(userInfoEntity.getData().getAttention())) {
                    tv_user_concern.setText(String.valueOf(userInfoEntity.getData().getAttention()));
                }
                if (ObjectUtils.isNotEmpty(userInfoEntity.getData().getMycode())) {
                    // The code is inserted into the my_invitation_code string resource with
                    // String.format, so that resource must hold a matching placeholder.
                    user_Invitationcode.setText(String.format(getString(R.string.my_invitation_code), userInfoEntity.getData().getMycode()));
                }
                // Caches the whole data object as JSON under pre_user_info, and only on the
                // success branch, after the views have been filled.
                PreferenceUtils.putString(getActivity(),"pre_user_info", JsonUtil.toJson(userInfoEntity.getData()));
            }else {
                UserManager.getInstance().handleLoginError(getActivity(),userInfoEntity.getMsg(),userInfoEntity.getZh());
            }

        } else {
            user_Invitationcode.setVisibility(View.GONE);
            user_invitation_code.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showResult(BaseResponse baseResponse) {
        // The CookieBar with the zh text is built only when msg is 1 and the fragment still has an
        // activity. The getActivity check keeps a response that arrives after detach from building
        // it with null.
        if (ObjectUtils.isNotEmpty(baseResponse) && ObjectUtils.isNotEmpty(baseResponse.getMsg())) {
            if (baseResponse.getMsg()==1&&getActivity()!=null){
                new com.liuguangqiang.cookie.CookieBar.Builder(getActivity()).setDuration(3000L).setMessage(baseResponse.getZh()).show();
            }
        }
    }


}
