/*
 * Drives account sign-in through two paths that meet at one presenter. Phone sign-in checks the
 * fields in btnLogin and requests a token. Once showRefreshToken gets a token, it stores it and
 * continues with requestSendCode. Social sign-in sets loginType, shows a loading dialog and starts
 * a platform login. That login's listener builds a ThreeLoginUserInfo and asks for the phone bind
 * status, and showPhoneBindStatus then either continues with the returned token or hands the
 * stored profile to a bind-mode screen. showUpdatedUser ends a successful sign-in by saving the
 * user, posting an update event and opening the main screen.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ActivityStack;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.LoginContract;
import com.android.space.community.module.entity.TokenEntity;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.ThreeLoginUserInfo;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.presenter.LoginPresenterImpl;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.ShareHelper;
import com.android.space.community.util.UserManager;
import com.android.space.community.view.dialog.ConvertConfirmDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the ConvertConfirmDialog listener: onOk and onCancel both open the phone-binding
 * screen, with different isNew flags.
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView, ConvertConfirmDialog.ConfirmListener {

    @BindView(R.id.login_user_phone_number)
    EditText login_user_phone_number;

    @BindView(R.id.login_user_password)
    EditText login_user_password;

    @BindView(R.id.forget_password)
    TextView forget_password;

    @BindView(R.id.new_user_register)
    TextView new_user_register;

    @BindView(R.id.wx_login)
    ImageView wx_login;

    @BindView(R.id.qq_login)
    ImageView qq_login;

    @BindView(R.id.sina_login)
    ImageView sina_login;

    @BindView(R.id.look_password)
    ImageView look_password;

    @BindView(R.id.iv_finish)
    ImageView iv_finish;

    @BindView(R.id.tv_sc_agreement)
    TextView tv_sc_agreement;

    /**
     * Whether the password field shows plain text; it starts hidden and only the look_password
     * click toggles it.
     */
    private boolean passwordVisible;

    private ConvertConfirmDialog dialog;
    /**
     * Hold the trimmed input of the latest btnLogin call; they are set even when validation then
     * rejects it.
     */
    private String phoneNumber, password;

    final LoginHandler handler = new LoginHandler(this);

    /**
     * Holds the activity through a WeakReference so queued messages do not keep a destroyed
     * activity reachable; handleMessage finishes it on any message and does nothing once it has
     * been collected.
     */
    static class LoginHandler extends Handler {
        private final WeakReference<LoginActivity> activityRef;


        public LoginHandler(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            LoginActivity a = activityRef.get();
            if (a != null) {
                a.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registered here and unregistered in onDestroy, so onExitEvent only receives events while
        // the activity exists.
        EventBus.getDefault().register(this);
        initAgreementText();
        setStatusBarDark(false);
    }

    /**
     * Returns a new LoginPresenterImpl on every call. The casts of presenter in this class expect a
     * LoginContract.LoginPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the agreement sentence with two tappable grey ranges. The offsets count characters of
     * the 25-character literal: 12 to 18 covers the six characters of the first title, and 19 to
     * the end covers the six of the second, which leaves the joining character at index 18 plain.
     * Changing the text means recomputing these offsets.
     */
    private void initAgreementText() {
        SpannableString mStringBuffer = new SpannableString("登录即代表您已阅读并同意太空社区协议和隐私保护声明");
        // The URL strings are only keys matched in MyClickableSpan.onClick, so they must stay
        // identical to the literals there; the first key is longer than the text it spans.
        mStringBuffer.setSpan(new MyClickableSpan("同意太空社区协议"), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mStringBuffer.setSpan(new MyClickableSpan("隐私保护声明"), 19, mStringBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mStringBuffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_8b8b88)), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mStringBuffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_8b8b88)), 19, mStringBuffer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the URLSpans receive taps; the transparent highlight
        // suppresses the pressed-state colour.
        tv_sc_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_sc_agreement.setHighlightColor(getResources().getColor(R.color.transparent));
        tv_sc_agreement.setText(mStringBuffer);

    }

    /**
     * Overrides URLSpan so a tap opens AgreementActivity with AboutFlag 1 or 2, chosen by the URL
     * key, instead of resolving a link; any other key does nothing.
     */
    public class MyClickableSpan extends URLSpan {
        public MyClickableSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (TextUtils.equals("同意太空社区协议", getURL())) {
                Bundle bundle = new Bundle();
                bundle.putString("AboutFlag", "1");
                openActivity(AgreementActivity.class, bundle);
            } else if (TextUtils.equals("隐私保护声明", getURL())) {
                Bundle bundle = new Bundle();
                bundle.putString("AboutFlag", "2");
                openActivity(AgreementActivity.class, bundle);
            }

        }
    }


    /**
     * Checks in order: empty phone, phone format, empty password, then password format, and shows
     * a toast for the first failure (the first two share one message). Only when all checks pass
     * does it send username and password to requestRefreshToken; showRefreshToken handles the
     * reply.
     */
    public void btnLogin(View view) {
        phoneNumber = login_user_phone_number.getText().toString().trim();
        password = login_user_password.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(this, getResources().getString(R.string.hint_username_not_empty), 1);
        } else if (!ActivityStack.isValidPhone(phoneNumber)) {
            ToastUtils.showToast(this, getResources().getString(R.string.hint_username_not_empty), 1);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, getResources().getString(R.string.hint_password_not_empty), 1);
        } else if (!ActivityStack.isValidPassword(password)) {
            ToastUtils.showToast(this, getResources().getString(R.string.hint_password_not_right), 1);
        } else {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("username", phoneNumber);
            requestParams.put("password", password);
            ((LoginContract.LoginPresenter) presenter).requestRefreshToken(requestParams);
        }
    }


    @Override
    public void onLoginComplete() {

    }

    /**
     * Handles the clickable views wired in LoginActivity_ViewBinding; social clicks arrive from
     * the viewgroup_ll ids, not from the bound ImageViews.
     */
    @OnClick({R.id.iv_finish, R.id.look_password, R.id.new_user_register, R.id.forget_password, R.id.viewgroup_ll_wx_login, R.id.viewgroup_ll_qq_login, R.id.viewgroup_ll_sinaweibo_login})
    public void onClick(View view) {
        // Returns early when RapidCallGuard reports a repeat call for the same view id.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.viewgroup_ll_qq_login:
                ToastUtils.showToast(this, "暂未开通", 2000);
                break;
            case R.id.viewgroup_ll_wx_login:
                // Set before the platform login starts because platformListener reads it later,
                // both into ThreeLoginUserInfo and into the bind-status request.
                loginType = 1;
                showLoginDialog();
                ShareHelper.loginWithWechat(this, platformListener);
                break;
            case R.id.viewgroup_ll_sinaweibo_login:
                loginType = 2;
                showLoginDialog();
                ShareHelper.loginWithWeibo(this, platformListener);
                break;
            case R.id.forget_password:
                openActivity(FindPwdActivity.class);
                break;
            case R.id.new_user_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.iv_finish:
                // With a stored token the user is already signed in, so only this screen closes;
                // without one, System.exit ends the whole process.
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                    finish();
                } else {
                    System.exit(0);
                }
                break;
            case R.id.look_password:
                if (passwordVisible) {
                    look_password.setImageResource(R.mipmap.hide_pad);
                    passwordVisible = false;
                    login_user_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    look_password.setImageResource(R.mipmap.show_pad);
                    passwordVisible = true;
                    login_user_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Swapping the transformation method resets the caret, so it is moved back to the
                // end of the text.
                login_user_password.setSelection(login_user_password.getText().length());
                break;
        }
    }

    private static void showMessageDialog(Context context, String messageString) {
        ProgressDialog.show(context, "提示", messageString, true, true, null);
    }

    /**
     * Factory behind createPresenter; the activity passes itself as both constructor arguments.
     */
    protected LoginContract.LoginPresenter newPresenter() {
        return new LoginPresenterImpl(this, this);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showCodeSent(String devMessage) {
        // Dismisses the loading dialog, then shows devMessage, or the request_error string when
        // devMessage is null or empty.
        dismissLoginDialog();
        if (TextUtils.isEmpty(devMessage)) {
            Toast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.request_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(LoginActivity.this, devMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToken(TokenEntity tokenEntity) {

    }

    /**
     * Only msg 1 with a non-empty token counts as success. The token is saved under
     * "pre_user_token" before the user request that sends it. Any other reply shows the
     * server's zh text.
     */
    @Override
    public void showRefreshToken(TokenEntity tokenEntity) {
        if (tokenEntity.getMsg() == 1) {
            if (ObjectUtils.isNotEmpty(tokenEntity.getData().getToken())) {
                PreferenceUtils.putString(this, "pre_user_token", tokenEntity.getData().getToken());
                Map<String, String> tokenParams = new HashMap<>();
                tokenParams.put("token", String.valueOf(tokenEntity.getData().getToken()));
                ((LoginContract.LoginPresenter) presenter).requestSendCode(tokenParams);
            } else {
                ToastUtils.showToast(this, tokenEntity.getZh(), 2000);
            }
        } else {
            ToastUtils.showToast(this, tokenEntity.getZh(), 2000);
        }

    }

    @Override
    public void showUser(User userEntity) {

    }


    @Override
    public void showUpdatedUser(User user) {
        // A null getData() is ignored and the screen stays open. On success, the user's toString()
        // is saved under pre_user, UpdateUserInfo is posted, and this activity finishes after
        // starting MainActivity.
        if (user.getData() != null) {
            ToastUtils.showToast(this, "登录成功", 2000);
            PreferenceUtils.putString(this, "pre_user", user.toString());
            EventBus.getDefault().post(new InfoMessageEvent("UpdateUserInfo"));
            openActivity(MainActivity.class);
            finish();
        }

    }

    @Override
    public void showPhoneBindStatus(PhoneBindStatusEntity phoneBindStatusEntity) {
        if (phoneBindStatusEntity != null) {
            // Any non-null reply dismisses the loading dialog and shows zh when present. msg 1
            // with a token follows the same path as showRefreshToken; msg 2 passes the profile
            // captured in onComplete to SelectBindModeActivity; other values stop here.
            dismissLoginDialog();
            if (!TextUtils.isEmpty(phoneBindStatusEntity.getZh())) {
                ToastUtils.showToast(this, phoneBindStatusEntity.getZh(), 2000);
            }
            if (phoneBindStatusEntity.getMsg() == 1) {
                if (phoneBindStatusEntity.getData() != null && !TextUtils.isEmpty(phoneBindStatusEntity.getData().getToken())) {
                    PreferenceUtils.putString(this, "pre_user_token", phoneBindStatusEntity.getData().getToken());
                    Map<String, String> tokenParams = new HashMap<>();
                    tokenParams.put("token", String.valueOf(phoneBindStatusEntity.getData().getToken()));
                    ((LoginContract.LoginPresenter) presenter).requestSendCode(tokenParams);
                    // dismissLoginDialog nulls its field, so repeated calls after the first do
                    // nothing.
                    dismissLoginDialog();
                }
            } else if (phoneBindStatusEntity.getMsg() == 2) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", threeLoginUserInfo);
                openActivity(SelectBindModeActivity.class, bundle);
                dismissLoginDialog();
            }
        }
    }

    /**
     * Delivered on the main thread; only code -2 closes the screen, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(MessageHolder holder) {
        if (holder.getCode() == -2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (handler != null) {
            // Drops pending LoginHandler messages so none can finish an already destroyed
            // activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Set by showLoginDialog and cleared by dismissLoginDialog; null means no dialog is being
     * tracked.
     */
    private ProgressDialog loadingDialog;


    private int loginType = 1;//微信登录

    /**
     * 显示 Loading Dialog
     */
    private void showLoginDialog() {
        // The dialog is indeterminate and cancelable but has no cancel listener, so cancelling it
        // only closes the dialog and leaves the platform login running.
        loadingDialog = ProgressDialog.show(this, "提示", "登录中", true, true, null);
    }

    /**
     * 隐藏 Loading Dialog
     */
    private void dismissLoginDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Filled by platformListener.onComplete and read later by showPhoneBindStatus and onOk; it
     * stays null until a social login completes.
     */
    private ThreeLoginUserInfo threeLoginUserInfo = null;

    /**
     * Each callback moves to the UI thread with runOnUiThread before touching dialogs, toasts or
     * the presenter.
     */
    public PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onComplete(final Platform plat, int action, HashMap<String, Object> hashMap) {
            LoginActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        // The unionid entry is preferred as the account key; if it is empty, the
                        // platform user id is used for both the object and the request.
                        String userId = plat.getDb().get("unionid");
                        threeLoginUserInfo = new ThreeLoginUserInfo();
                        threeLoginUserInfo.setLogin_type(loginType);
                        if (!TextUtils.isEmpty(plat.getDb().getUserName())) {
                            threeLoginUserInfo.setUsername(plat.getDb().getUserName());
                        }
                        if (!TextUtils.isEmpty(plat.getDb().getUserIcon())) {
                            threeLoginUserInfo.setImg(plat.getDb().getUserIcon());
                        }
                        if (!TextUtils.isEmpty(plat.getDb().getUserGender())) {
                            // Gender "m" maps to 1 and any other non-empty value to 2; an empty
                            // gender leaves sex unset.
                            threeLoginUserInfo.setSex(plat.getDb().getUserGender().equals("m") ? 1 : 2);
                        }
                        if (!TextUtils.isEmpty(userId)) {
                            threeLoginUserInfo.setUnionid(userId);
                        } else {
                            if (!TextUtils.isEmpty(plat.getDb().getUserId())) {
                                userId = plat.getDb().getUserId();
                                threeLoginUserInfo.setUnionid(plat.getDb().getUserId());
                            }
                        }
                        Map<String, String> requestParams = new HashMap<>();
                        requestParams.put("login_type", "" + loginType);
                        // When neither id is present, this sends whatever the unionid lookup
                        // returned.
                        requestParams.put("unionid", userId);
                        ((LoginContract.LoginPresenter) presenter).requestPhoneBindStatus(requestParams);
                    } catch (Exception e) {
                    }
                }
            });
        }

        @Override
        public void onCancel(Platform plat, int action) {
            LoginActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    dismissLoginDialog();
                    Toast.makeText(LoginActivity.this, "登录取消", Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onError(Platform plat, int action, Throwable t) {
            LoginActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    dismissLoginDialog();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                }
            });
        }
    };

    /**
     * 按返回键直接退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls releaseAll and then ends the process, so the false return is never acted on;
        // every other key gets the default handling.
        boolean bool = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseAll();
            System.exit(0);
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    @Override
    public void onOk(View view) {
        // Confirm path: opens phone binding with isNew 0 and the captured social profile.
        Bundle bundle = new Bundle();
        bundle.putInt("isNew", 0);
        bundle.putParcelable("data", threeLoginUserInfo);
        openActivity(BindPhoneNumberActivity.class, bundle);

    }

    @Override
    public void onCancel(View view) {
        // Cancel path: opens phone binding with isNew 1 and no profile data.
        Bundle bundle = new Bundle();
        bundle.putInt("isNew", 1);
        openActivity(BindPhoneNumberActivity.class, bundle);
    }
}
