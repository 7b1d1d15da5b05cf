/*
 * Lets a user reset the login password by phone. The user enters a phone number, asks for an SMS
 * code, then submits the code with a new password typed twice. sendVerifyCode checks the number,
 * sends it to the presenter through updateUser and starts a 60-second countdown on the code
 * button; countdownRunnable runs that countdown on the shared countdownHandler. submitNewPassword
 * checks every field in a fixed order and passes them to requestUser. Replies come back through
 * showUpdatedUser for the code, showUser for the reset and showError for error messages, and
 * onDestroy calls resetCountdown to cancel any pending tick.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.authcode.AuthCodeHelper;
import com.android.librarys.base.authcode.CodeConfig;
import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.librarys.base.utils.ValidateUtils;
import com.android.librarys.base.widget.SmsObserver;
import com.android.space.community.R;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.contract.UserContract;
import com.android.space.community.presenter.UserPresenter;
import com.android.space.community.receiver.SMSBroadcastReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.permission.helper.PermissionHelper;

public class FindPwdActivity extends BaseActivity implements UserContract.UserView {


    @BindView(R.id.find_pwd_phone)
    EditText findPwdPhone;
    @BindView(R.id.find_pwd_phone_code)
    EditText findPwdPhoneCode;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.find_pwd_user_pwd)
    EditText findPwdUserPwd;
    @BindView(R.id.find_pwd_but_change_pwd)
    Button findPwdButChagePwd;
    @BindView(R.id.find_pwd_user_ok_pwd)
    EditText find_pwd_user_ok_pwd;
    @BindView(R.id.look_password)
    ImageView iv_lock_password;
    @BindView(R.id.look_ok_password)
    ImageView iv_lock_ok_password;
    @BindView(R.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R.id.rl_ok_password)
    RelativeLayout rl_ok_password;
    /**
     * True while the new-password field shows plain text; it starts false, so the first tap on the
     * eye icon reveals the text.
     */
    private boolean pwdVisible;
    private boolean okPwdVisible;

    /**
     * Returns a new UserPresenter from createPresenter; the casts of presenter to
     * UserContract.Presenter further down rely on it being that type.
     */
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }


    /**
     * Static, so one handler is shared by every instance of the activity; countdownRunnable is
     * posted to it once a second, and resetCountdown removes both that runnable and MSG_COUNTDOWN
     * messages from it.
     */
    private static Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNTDOWN) {
                String code = (String) msg.obj;

            }
        }
    };
    private static final int MSG_COUNTDOWN = 0;
    /**
     * False while a countdown runs and true once it ends or is reset; sendVerifyCode,
     * countdownRunnable and resetCountdown are the only writers.
     */
    private boolean canResendCode;

    /**
     * Removes pending ticks first, so a runnable already queued on the static handler can't change
     * this button after the activity is gone. Then it restores the get_code label and the enabled
     * state and rewinds countdownSeconds to totalCountdown.
     */
    public void resetCountdown() {

        if (countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler.removeMessages(MSG_COUNTDOWN);
            btn_get_code.setText(getResources().getString(R.string.get_code));
            btn_get_code.setClickable(true);
            btn_get_code.setEnabled(true);
            countdownSeconds = totalCountdown;
            canResendCode = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        rl_ok_password.setVisibility(View.VISIBLE);
        rl_password.setVisibility(View.VISIBLE);
    }


    private SMSBroadcastReceiver smsReceiver;
    private Intent intent;

    private SmsObserver smsCodeHelper;

    /**
     * Builds an SmsObserver whose listener puts a received code into the code field and shows the
     * same code through ToastUtils with duration 3000.
     */
    private void initSmsCodeHelper() {
        smsCodeHelper = new SmsObserver(new Handler(), FindPwdActivity.this, new SmsObserver.CodeListener() {

            @Override
            public void onCodeReceived(String code) {
                findPwdPhoneCode.setText(code);
                ToastUtils.showToast(FindPwdActivity.this, code, 3000);
            }
        });
    }

    protected UserContract.Presenter createPresenter() {
        return new UserPresenter(this, this);
    }

    /**
     * One click handler for eight ids wired by the view binding; the three text-field ids have no
     * case and fall to default, so tapping those fields does nothing here.
     */
    @OnClick({R.id.btn_get_code, R.id.look_password, R.id.look_ok_password, R.id.iv_finish_left, R.id.find_pwd_but_change_pwd, R.id.find_pwd_user_pwd, R.id.find_pwd_phone_code, R.id.find_pwd_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                sendVerifyCode();

                break;
            case R.id.look_password:
                // When the text is visible, mask it again with PasswordTransformationMethod and
                // show the hide icon; otherwise reveal it with HideReturnsTransformationMethod and
                // show the show icon.
                if (pwdVisible) {
                    iv_lock_password.setImageResource(R.mipmap.hide_pad);
                    pwdVisible = false;
                    findPwdUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_lock_password.setImageResource(R.mipmap.show_pad);
                    pwdVisible = true;
                    findPwdUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // 保持光标在最后
                int index2 = findPwdUserPwd.getText().length();
                findPwdUserPwd.setSelection(index2);
                break;
            // Same toggle for the confirmation field, with its own flag okPwdVisible, so the two
            // fields can be shown or masked independently.
            case R.id.look_ok_password:
                if (okPwdVisible) {
                    iv_lock_ok_password.setImageResource(R.mipmap.hide_pad);
                    okPwdVisible = false;
                    find_pwd_user_ok_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_lock_ok_password.setImageResource(R.mipmap.show_pad);
                    okPwdVisible = true;
                    find_pwd_user_ok_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // 保持光标在最后
                int index = find_pwd_user_ok_pwd.getText().length();
                find_pwd_user_ok_pwd.setSelection(index);
                break;
            case R.id.iv_finish_left:
                finish();
                break;
            case R.id.find_pwd_but_change_pwd:
                submitNewPassword();

                break;


            default:
                break;
        }
    }

    /**
     * 找回登录密码
     */
    private void submitNewPassword() {
        // All four inputs are trimmed, so a password with leading or trailing spaces is compared
        // and sent without them.
        String phone = findPwdPhone.getText().toString().trim();
        String code = findPwdPhoneCode.getText().toString().trim();
        String pwd = findPwdUserPwd.getText().toString().trim();
        String okPwd = find_pwd_user_ok_pwd.getText().toString().trim();

        // Checks run in this order and only the first failure is toasted: phone present, phone
        // format, code not empty, password not empty, password format, confirmation not empty,
        // confirmation equal to password. The request is built only when all of them pass.
        if (!ObjectUtils.isValid(phone)) { // 1）电话号码错误
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
        } else {
            String start = phone.substring(0, 1);
            if (!ValidateUtils.isPhoneNumber(phone)) {
                Toast.makeText(this, getResources().getString(R.string.hint_phonenumber_not_right), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, getResources().getString(R.string.hint_code), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(this, getResources().getString(R.string.hint_password_not_empty), Toast.LENGTH_LONG).show();
            } else if (!ValidateUtils.isPasswordValid(pwd)) {
                Toast.makeText(this, getResources().getString(R.string.hint_password_not_right), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(okPwd)) {
                Toast.makeText(this, getResources().getString(R.string.hint_ok_passwords), Toast.LENGTH_LONG).show();
            } else if (!okPwd.equals(pwd)) {
                Toast.makeText(this, getResources().getString(R.string.two_hint_not_same), Toast.LENGTH_LONG).show();
            } else {
                // 开始请求

                final Map<String, String> param = new HashMap<>();
                // The reset request carries phone, new_password and code; showUser, which toasts
                // change_ok and closes the screen on success, handles the matching reply.
                param.put("phone", phone);
                param.put("new_password", pwd);
                param.put("code", code);

                ((UserContract.Presenter) presenter).requestUser(param);

            }

        }
    }


    /**
     * Set by checkSmsPermission: true when both READ_SMS and RECEIVE_SMS are already held, false
     * when it has to ask for them.
     */
    private boolean smsPermissionGranted = false;

    /**
     * 检查短信读取权限
     */
    private void checkSmsPermission() {
        String[] perms = {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
        // PermissionHelper asks for both permissions with request code 100 when either is missing.
        if (PermissionHelper.hasPermissions(this, perms)) {
            // 具有权限
            smsPermissionGranted = true;
        } else {
            //弹出dialog权限提示框
            PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, perms);
            smsPermissionGranted = false;
        }
    }

    /**
     * 请求读短信权限
     */

    private void requestSmsPermission() {
        //判断是否已获得系统授权
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            // Asks for READ_SMS alone, with request code 0, and only when it is not already
            // granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 0);
        }
    }


    /**
     * Only request code 0 from requestSmsPermission is handled; replies to code 100 from
     * checkSmsPermission get no reaction here. If the first permission is denied, the user is told
     * to type the code by hand; an empty result array shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0请求码表示短信权限
        if (requestCode == 0) {
            //用户拒绝授权
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(FindPwdActivity.this, "您阻止了app读取您的短信，您可以自己手动输入验证码", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Seconds left on the code button. It counts down from totalCountdown and goes back to it when
     * it reaches zero or when resetCountdown runs.
     */
    private int countdownSeconds = 60;
    private final int totalCountdown = 60;

    /**
     * Runs the same two phone checks as submitNewPassword. It then sends the number under key
     * "mumber" with type "4". The button is locked and the countdown starts before the presenter
     * call, so the countdown runs whatever the reply turns out to be.
     */
    private void sendVerifyCode() {
        String phone = findPwdPhone.getText().toString().trim();

        if (!ObjectUtils.isValid(phone)) { // 1）电话号码错误
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
        } else if (!ValidateUtils.isPhoneNumber(phone)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber_not_right), Toast.LENGTH_LONG).show();
        } else {


            Map<String, String> param = new HashMap<>();
            param.put("mumber", phone);

            param.put("type", "4");

            // With countdownSeconds at 60 the button first reads 已发送(60).
            btn_get_code.setText("已发送(" + countdownSeconds + ")");
            btn_get_code.setClickable(false);
            btn_get_code.setEnabled(false);
            canResendCode = false;
            // The first tick comes one second later; countdownRunnable then reposts itself for
            // each later second.
            countdownHandler.postDelayed(countdownRunnable, 1000);

            ((UserContract.Presenter) presenter).updateUser(param);

        }
    }

    /**
     * Each run takes one second off. From 60, the first run shows 已发送(59). The 60th run, about a
     * minute after sending, brings the count to 0: it restores the get_code text, re-enables the
     * button and resets the count to 60, and it does not repost, which ends the chain.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds == 0) {
                countdownSeconds = totalCountdown;
                btn_get_code.setText(
                        FindPwdActivity.this .getResources().getString(R.string.get_code));
                btn_get_code.setClickable(true);
                btn_get_code.setEnabled(true);
                canResendCode = true;
            } else {
                btn_get_code.setText(
                        "已发送(" + countdownSeconds + ")");
                btn_get_code.setClickable(false);
                btn_get_code.setEnabled(false);
                countdownHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 图形验证码
     */
    private void showAuthCodeDialog() {
        // Builds a config with type 4, width 184 and a 验证码 hint, then attaches an AuthCodeHelper
        // to this activity and binds it to the code field.
        CodeConfig config = new CodeConfig.Builder()
                .setType(4)
                .setWidth(184).setTitle("阿里巴巴")
                .setHint("验证码")
                .build();

        AuthCodeHelper.getInstance()
                .attach(this)
                .setConfig(config)
                .bind(findPwdPhoneCode);
    }

    /**
     * 取出内容中最后一个独立的6位数字
     */
    public String extractVerifyCode(String content) {
        String regex = "(?<![0-9])([0-9]{6})(?![0-9])";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        String code = "";
        // Keeps overwriting code, so the last match wins: "code 123456, ref 654321" gives 654321.
        // The lookarounds reject six digits inside a longer run, so "1234567" gives "" (the
        // starting value returned when nothing matches).
        while (matcher.find()) {
            code = matcher.group();
        }
        return code;

    }


    /**
     * Falls back to the generic request_error text when the message is null or empty.
     */
    @Override
    public void showError(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, getResources().getString(R.string.request_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * msg 1 means the password was changed, so the screen toasts and closes. A negative msg shows
     * the server's zh text; a null response, 0 or any other positive value shows nothing.
     */
    @Override
    public void showUser(User mBaseResponse) {
        if (mBaseResponse != null) {
            if (mBaseResponse.getMsg() == 1) {
                ToastUtils.showToast(this, getString(R.string.change_ok), 3000);
                finish();

            } else if (mBaseResponse.getMsg() < 0) { // 更改失败
                ToastUtils.showToast(this, mBaseResponse.getZh(), 3000);
            }
        }
    }

    /**
     * Reply to the code request: msg 1 confirms sending, and any other value shows the server's zh
     * text.
     */
    @Override
    public void showUpdatedUser(User mBaseResponse) {
        if (mBaseResponse.getMsg() == 1) {
            Toast.makeText(this, getResources().getString(R.string.code_send_sucess), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, mBaseResponse.getZh(), Toast.LENGTH_LONG).show();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetCountdown();

    }
}
