/*
 * Drives the phone registration screen: it checks the form, asks the presenter for an SMS
 * verification code, submits the registration and then moves the new user into the main screens.
 * getVerificationCode checks the phone number and passes it to requestUser; showUser then starts a
 * 60-second countdown, which countdownTask and resetCountdown share through handler and
 * remainingSeconds. btnRegisterOk runs checkAndRegister, which stores the trimmed form values in
 * fields that doRegister reads later. showToken saves the returned token and sends a follow-up
 * request, and showUpdatedUser stores the user and opens MainActivity and CompulsoryGuiActivity.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import app.permission.helper.PermissionHelper;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.android.space.community.module.entity.RegisterData;
import com.android.space.community.module.entity.TokenEntity;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.module.ui.mainactivity.CompulsoryGuiActivity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.presenter.LoginPresenterImpl;
import com.android.space.community.util.ActivityNavigator;
import com.android.space.community.util.RapidCallGuard;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements LoginContract.LoginView {
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.user_nickname)
    EditText user_nickname;
    @BindView(R.id.user_password)
    EditText user_password;
    @BindView(R.id.user_phone_number)
    EditText user_phone_number;
    @BindView(R.id.user_VerificationCode)
    EditText user_VerificationCode;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.look_password)
    ImageView iv_lock_password;//密码框右侧的明暗眼
    @BindView(R.id.look_ok_password)
    ImageView iv_lock_ok_password;//确认密码框右侧的明暗眼
    @BindView(R.id.iv_finish_left)
    ImageView iv_finish_left;//左上角的返回键
    @BindView(R.id.user_invitation)
    EditText user_invitation;//“填写邀请码”
    @BindView(R.id.user_ok_password)
    EditText user_ok_password;//确认密码输入框
    /**
     * Trimmed form values are captured by checkAndRegister, and phoneNumber also by
     * getVerificationCode. doRegister and requestVerificationCode read them later, so they hold
     * what was typed at the last check, not the live text.
     */
    private String phoneNumber;
    private String password;
    private String nickname;
    private String invitation;
    private boolean passwordVisible = false;
    private boolean okPasswordVisible = false;
    /**
     * Set false when a countdown starts, and true when it ends or is reset.
     */
    private boolean canRequestCode;//是否可以请求验证码
    private Handler handler = new Handler();
    private final int countdownSeconds = 60;  //倒计时秒数
    /**
     * Counts down from countdownSeconds and goes back to 60 whenever a countdown finishes or is
     * reset, so each new send starts from the full 60.
     */
    private int remainingSeconds = countdownSeconds;
    /**
     * Starts true and follows the checkbox only through its change listener, so the agreement
     * check passes until the user unchecks the box.
     */
    private boolean agreementChecked = true;  //是否阅读协议
    private AlertDialog.Builder dialogBuilder;  //动态填写额邀请码
    private boolean showInviterDialog = true;  //是否填写邀请码，默认为填写

    /**
     * Returns the LoginPresenterImpl built by createPresenter. The request methods cast the
     * inherited presenter field to LoginContract.LoginPresenter, so that field has to hold a
     * presenter of this kind.
     */
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The init steps use bound views such as cb_agreement and user_nickname, so they run after
        // setContentView.
        initViews();
        initAgreementCheckBox();
        // One builder is kept and reused. Each registration attempt without an invitation code
        // sets the same message and buttons on it again before a new dialog is created.
        dialogBuilder = new AlertDialog.Builder(this);
        initNicknameFilter();
    }

    private void initAgreementCheckBox() {
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });
    }

    private void initViews() {
    }

    /**
     * 点击注册按钮，增加限制条件
     *
     * @param v
     */
    public void btnRegisterOk(View v) {
        checkAndRegister();
    }

    private void checkAndRegister() {
        // Checks run in a fixed order and stop at the first failure, showing one toast: phone
        // empty, phone format, code, nickname, password empty, password format, confirmation
        // empty, confirmation mismatch, agreement. For example, a valid phone with an empty code
        // shows only hint_code, even if the nickname is also empty.
        phoneNumber = user_phone_number.getText().toString().trim();
        String userCode = user_VerificationCode.getText().toString().trim();
        password = user_password.getText().toString().trim();
        nickname = user_nickname.getText().toString().trim();
        invitation = user_invitation.getText().toString().trim();
        String okPassword = user_ok_password.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
        } else if (!ActivityStack.isMobileNumber(phoneNumber)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_phonenumber_not_right), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(userCode)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_code), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_nickname), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_password_not_empty), Toast.LENGTH_LONG).show();
        } else if (!ActivityStack.isPassword(password)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_password_not_right), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(okPassword)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_ok_passwords), Toast.LENGTH_LONG).show();
        } else if (!okPassword.equals(password)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.two_hint_not_same), Toast.LENGTH_LONG).show();
        } else if (!agreementChecked) {
            ToastUtils.show(this, getString(R.string.agreement), 2000);
        } else {
            // Exactly one of this block and the next one runs, because their tests are opposites.
            // Without an invitation code the user is asked first, and only the negative button
            // registers; with a code, registration starts at once.
            if (!ObjectUtils.isNotEmpty(invitation)) {  //动态填写邀请码
                dialogBuilder.setMessage("填写邀请码可获得更多XAD，考虑下吧").setPositiveButton("填写邀请码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // This button only clears showInviterDialog and closes the dialog; no
                        // registration request is sent, so the user stays on the form.
                        showInviterDialog = false;
                    }
                }).setNegativeButton("不考虑了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        doRegister(userCode);
                    }
                }).create().show();
            }
            if (ObjectUtils.isNotEmpty(invitation)) {
                doRegister(userCode);
            }
        }
    }

    /**
     * 禁止在昵称中输入表情
     */
    private void initNicknameFilter() {
        InputFilter emojiFilter = new InputFilter() {
            // The pattern covers two surrogate-pair ranges and the U+2600 to U+27FF symbol block.
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int sourceBegin, int sourceEnd, Spanned destination, int destinationBegin, int destinationEnd) {
                // The whole inserted text is scanned. If any character matches, returning an empty
                // string drops the entire insertion, so pasting "ab" followed by an emoji inserts
                // nothing. Returning null keeps the input unchanged.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(RegisterActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        };
        // This replaces any filters the view already had with this single filter.
        user_nickname.setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * 注册操作
     *
     * @param userCode 用户验证码
     */
    private void doRegister(String userCode) {
        // The phone number goes under the key "mumber", the same key requestVerificationCode uses.
        // "inviter" is added only when a code was typed.
        Map<String, String> params = new HashMap<>();
        params.put("username", nickname);
        params.put("password", password);
        params.put("mumber", phoneNumber);
        params.put("code", userCode);
        if (!TextUtils.isEmpty(invitation)) {
            params.put("inviter", invitation + "");//填写邀请码
        }
        ((LoginContract.LoginPresenter) presenter).requestToken(params);
    }

    private boolean smsPermissionGranted = false;

    /**
     * 动态请求短信权限
     */
    private void requestSmsPermission() {
        // smsPermissionGranted becomes true only when READ_SMS is already held. Otherwise the
        // method starts a request with code 100 and records false, because the user's answer
        // arrives later.
        String[] smsPermissions = {Manifest.permission.READ_SMS};
        if (PermissionHelper.hasPermissions(this, smsPermissions)) {
            smsPermissionGranted = true;
        } else {
            PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, smsPermissions);
            smsPermissionGranted = false;
        }
    }

    /**
     * 获取验证码
     *
     * @param v
     */
    public void getVerificationCode(View v) {
        // Only the phone number is checked here. A valid number is stored in phoneNumber and sent
        // by requestVerificationCode with type "1".
        phoneNumber = user_phone_number.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
        } else if (!ActivityStack.isMobileNumber(phoneNumber)) {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.hint_phonenumber_not_right), Toast.LENGTH_LONG).show();
        } else {
            requestVerificationCode();
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerificationCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mumber", phoneNumber);
        params.put("type", "1");
        ((LoginContract.LoginPresenter) presenter).requestUser(params);
    }

    /**
     * 倒计时
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread through handler once a second. Starting from 60, the first
            // run shows 已发送(59) and the 59th run shows (1). The 60th run reaches 0, restores the
            // button text, re-enables the button and stops reposting.
            remainingSeconds--;
            if (remainingSeconds == 0) {
                remainingSeconds = countdownSeconds;
                btn_get_code.setText(getResources().getString(R.string.get_code));
                btn_get_code.setClickable(true);
                btn_get_code.setEnabled(true);
                canRequestCode = true;
            } else {
                btn_get_code.setText("已发送(" + remainingSeconds + ")");
                btn_get_code.setClickable(false);
                btn_get_code.setEnabled(false);
                // Reposting itself keeps the countdown going; removing countdownTask from handler
                // stops it.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * 停止倒计时并重置获取验证码按钮
     */
    public void resetCountdown() {
        if (handler != null) {
            // Pending runs are removed first, so a tick that is already queued cannot disable the
            // button again after it has been restored.
            handler.removeCallbacks(countdownTask);
            btn_get_code.setText(getResources().getString(R.string.get_code));
            btn_get_code.setClickable(true);
            btn_get_code.setEnabled(true);
            remainingSeconds = countdownSeconds;
            canRequestCode = true;
        }
    }

    @Override
    public void onLoginComplete() {
    }

    @OnClick({R.id.iv_finish_left, R.id.look_password, R.id.look_ok_password, R.id.tv_login, R.id.tv_read_agreement})
    public void onClick(View view) {
        // Taps that RapidCallGuard reports as rapid repeats for the same view id are ignored. This
        // is in addition to the binding's debouncing listener.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }

        Intent intent = new Intent();
        switch (view.getId()) {
            //点击左上角叉叉，关闭Activity
            case R.id.iv_finish_left:
                finish();
                break;
            case R.id.look_password: //点击设置密码框右侧的明暗眼
                // Each eye toggles its own flag, icon and transformation. With the flag false, the
                // first tap shows plain text and the show_pad icon, and the next tap hides the
                // text again.
                if (passwordVisible) {
                    iv_lock_password.setImageResource(R.mipmap.hide_pad);
                    passwordVisible = false;
                    user_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_lock_password.setImageResource(R.mipmap.show_pad);
                    passwordVisible = true;
                    user_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                user_password.setSelection(user_password.getText().length());
                break;
            case R.id.look_ok_password://点击确认密码框右侧的明暗眼
                if (okPasswordVisible) {
                    iv_lock_ok_password.setImageResource(R.mipmap.hide_pad);
                    okPasswordVisible = false;
                    user_ok_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_lock_ok_password.setImageResource(R.mipmap.show_pad);
                    okPasswordVisible = true;
                    user_ok_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                user_ok_password.setSelection(user_ok_password.getText().length());
                break;
            case R.id.tv_read_agreement:
                intent.setClass(this, AgreementActivity.class);
                intent.putExtra("AboutFlag", "1");
                startActivity(intent);
                break;
            case R.id.tv_login:
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    protected LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenterImpl(this, this);
    }

    @Override
    public void showCodeSent(String message) {
        // An empty server message falls back to the generic request_error text.
        if(TextUtils.isEmpty(message)){
            Toast.makeText(this,getResources().getString(R.string.request_error),Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this,message,Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showRefreshToken(TokenEntity token) {

    }

    @Override
    public void showToken(TokenEntity token) {
        // Success needs both msg == 1 and a non-empty token. The token is then saved under
        // "pre_user_token" and reused to request the user. Any other result shows the
        // server's zh text.
        if (token.getMsg() == 1) {
            String atoken = token.getData().getToken();
            if (ObjectUtils.isNotEmpty(atoken)) {
                PreferenceUtils.putString(this,"pre_user_token",token.getData().getToken());
                Map<String, String> params = new HashMap<>();
                params.put("token", token.getData().getToken());
                //请求用户信息
                ((LoginContract.LoginPresenter) presenter).requestSendCode(params);
            } else {
                ToastUtils.show(this, token.getZh(), 2000);
            }
        } else {
            ToastUtils.show(this, token.getZh(), 1);
        }

    }

    /**
     * 验证码发送成功后开始倒计时
     */
    @Override
    public void showUser(User user) {
        // Any pending run is removed before the task is posted, so only one countdown runs at a
        // time. A failed send leaves the button usable.
        if (user.getMsg() == 1) {
            ToastUtils.show(this, getResources().getString(R.string.code_send_sucess), 1);
            // Shows the full count before the first tick, for example 已发送(60) on a fresh start.
            // The button is disabled so no second request can be made while the countdown runs.
            btn_get_code.setText("已发送" + "(" + remainingSeconds + ")");
            btn_get_code.setClickable(false);
            btn_get_code.setEnabled(false);
            canRequestCode = false;
            handler.removeCallbacks(countdownTask);
            handler.postDelayed(countdownTask, 1000);
        } else {
            ToastUtils.show(this, user.getZh(), 1);
        }
    }

    @Override
    public void showUpdatedUser(User user) {
        // Acts only when msg is 1 and data is present; a success with no data does nothing.
        if (user.getMsg() == 1) {
            if (user.getData() != null) {
                MessageHolder messageHolder = new MessageHolder();
                // A MessageHolder with code -2 is posted to current subscribers, and then
                // user.toString() is saved under "pre_user".
                messageHolder.setCode(-2);
                EventBus.getDefault().post(messageHolder);
                PreferenceUtils.putString(this,"pre_user",user.toString());
                // MainActivity is started before CompulsoryGuiActivity, so the second one opens on
                // top. Both events posted here are sticky, so subscribers that register after this
                // point still receive UpdateUserInfo and the RegisterData carrying msg and zh.
                ActivityNavigator.getInstance().start(this, MainActivity.class);
                EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateUserInfo"));
                ActivityNavigator.getInstance().start(this, CompulsoryGuiActivity.class);
                EventBus.getDefault().postSticky(new RegisterData(user.getMsg(), user.getZh()));

            }
        } else {
            ToastUtils.show(this, user.getZh(), 1);
        }
    }

    @Override
    public void showPhoneBindStatus(PhoneBindStatusEntity phoneBindStatus) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no queued tick runs against the closed screen, then drops the
        // dialog builder.
        resetCountdown();
        if (dialogBuilder != null) {
            dialogBuilder = null;
        }
    }
}
