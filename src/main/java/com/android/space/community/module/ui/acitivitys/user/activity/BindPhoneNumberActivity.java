/*
 * Lets a user bind a phone number by entering the number and an SMS code, using the
 * activity_find_pwd layout with its title and button text replaced. Button clicks check the inputs
 * and pass parameter maps to the AccountPresenter that createPresenter supplies, and results come
 * back through the PhoneBindUserContract.View callbacks. When isNew is 1, submit goes to
 * loadPhoneBindStatus, and a success there stores the token and calls updateUser. Otherwise submit
 * goes to loadUser. A 60-second countdown on the get-code button runs as a Runnable posted on one
 * static Handler, and onDestroy cancels it.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ActivityStack;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.PhoneBindUserContract;
import com.android.space.community.presenter.AccountPresenter;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.ThreeLoginUserInfo;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.module.ui.mainactivity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneNumberActivity extends BaseActivity implements PhoneBindUserContract.View {
    @BindView(R.id.find_pwd_phone)
    EditText findPwdPhone;
    @BindView(R.id.find_pwd_phone_code)
    EditText findPwdPhoneCode;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    /**
     * Submit button. Its label is set twice: first to next_step in onCreate, then to commit or
     * next_step in initData, depending on isNew.
     */
    @BindView(R.id.find_pwd_but_change_pwd)
    Button findPwdButChagePwd;
    @BindView(R.id.tv_find_pwd_title)
    TextView tv_find_pwd_title;

    /**
     * Holds 1 when the caller passed isNew=1. Any other value, including the default 0 when the
     * extra is missing, takes the loadUser path on submit.
     */
    private int isNewUser;
    /**
     * Third-party login data from the data extra, or null when the extra is missing. It is read on
     * the isNew==1 submit path and is passed on to BindPasswordActivity.
     */
    private ThreeLoginUserInfo threeLoginUserInfo;
    /**
     * The number captured at the last submit, not the field's current text. showLibraryResult
     * forwards this value as the phone extra.
     */
    private String phoneNumber;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Static, so every instance of the screen shares this one Handler. The countdown posts
     * countdownRunnable on it and removes it from it.
     */
    private static Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String message = (String) msg.obj;
            }
        }
    };

    private final int countdownSeconds = 60;
    /**
     * Seconds left on the get-code button. It starts at 60, drops by one per tick, and goes back
     * to 60 when it reaches 0 or when resetGetCodeButton runs.
     */
    private int countdown = countdownSeconds;

    /**
     * Each run takes one second off and reposts itself while time remains, so 60 becomes 59, the
     * button shows (59), and the next tick is queued. The run that reaches 0 restores the get-code
     * label, re-enables the button and does not repost, so a full countdown takes 60 runs.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if(countdown == 0){
                countdown = countdownSeconds;
                btn_get_code.setText(getResources().getString(R.string.get_code));
                btn_get_code.setClickable(true);
                btn_get_code.setEnabled(true);
            }else{
                btn_get_code.setText("已发送"+"("+countdown+")");
                btn_get_code.setClickable(false);
                btn_get_code.setEnabled(false);
                countdownHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Removes any queued tick and any what==0 message, then restores the button's label,
     * clickability and the 60-second counter. Because the Handler is static, this is what stops a
     * queued tick from later touching this activity's button.
     */
    public void resetGetCodeButton(){
        if(countdownHandler != null){
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler.removeMessages(0);
            btn_get_code.setText(getResources().getString(R.string.get_code));
            btn_get_code.setClickable(true);
            btn_get_code.setEnabled(true);
            countdown = countdownSeconds;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        findPwdButChagePwd.setText(getResources().getString(R.string.next_step));
        tv_find_pwd_title.setText(getResources().getString(R.string.bind_phone_number));
        initData();
    }

    private void initData() {
        // A missing extra reads as 0, which selects the non-new submit path.
        isNewUser = getIntent().getIntExtra("isNew", 0);
        findPwdButChagePwd.setText(isNewUser == 1 ? getString(R.string.commit) : getString(R.string.next_step));
        if (getIntent().getParcelableExtra("data") != null) {
            threeLoginUserInfo = getIntent().getParcelableExtra("data");
        }
    }

    /**
     * Its result becomes BaseActivity's presenter, and every later call casts that field to
     * PhoneBindUserContract.Presenter. Whatever this returns must therefore implement that
     * contract.
     */
    protected PhoneBindUserContract.Presenter newPresenter() {
        return new AccountPresenter(this, this);
    }

    /**
     * Only three of the eight listed IDs have a case. Clicks on the input fields and the password
     * views fall through the switch and do nothing.
     */
    @OnClick({R.id.iv_finish_left, R.id.find_pwd_phone, R.id.find_pwd_phone_code, R.id.btn_get_code,
            R.id.find_pwd_user_pwd, R.id.find_pwd_but_change_pwd, R.id.look_password, R.id.look_ok_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_left:
                finish();
                break;

            case R.id.btn_get_code:
                requestCode();
                break;

            case R.id.find_pwd_but_change_pwd:
                submitBind();
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void submitBind() {
        // Stored in the field rather than a local so that showLibraryResult can pass the submitted
        // number on.
        phoneNumber = findPwdPhone.getText().toString().trim();
        String code = findPwdPhoneCode.getText().toString().trim();
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // number, then a number rejected by ActivityStack.isPhoneNumber, then an empty code.
        // Nothing is sent until all three pass.
        if (!ObjectUtils.isNotEmpty(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
        } else if (!ActivityStack.isPhoneNumber(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber_not_right), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, getResources().getString(R.string.hint_code), Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mumber", phoneNumber);
            params.put("code", code);
            // New third-party users also send login_type and unionid, taken from
            // threeLoginUserInfo, to loadPhoneBindStatus. Everyone else sends only the number and
            // code, to loadUser.
            if (isNewUser == 1) {
                //绑定手机号
                params.put("login_type", "" + threeLoginUserInfo.getLogin_type());
                params.put("unionid", threeLoginUserInfo.getUnionid());
                ((PhoneBindUserContract.Presenter) presenter).loadPhoneBindStatus(params);
            } else {
                ((PhoneBindUserContract.Presenter) presenter).loadUser(params);
            }
        }
    }

    /**
     * 获取验证码
     */
    private void requestCode() {
        // This local shadows the phoneNumber field, so requesting a code leaves the number later
        // passed to BindPasswordActivity unchanged.
        String phoneNumber = findPwdPhone.getText().toString().trim();
        if (!ObjectUtils.isNotEmpty(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber), Toast.LENGTH_LONG).show();
        } else if (!ActivityStack.isPhoneNumber(phoneNumber)) {
            Toast.makeText(this, getResources().getString(R.string.hint_phonenumber_not_right), Toast.LENGTH_LONG).show();
        } else {
            // Sends the number under the key mumber, with type fixed to "5", through bindPhone.
            // Requesting a code does not start the countdown here.
            Map<String, String> params = new HashMap<>();
            params.put("mumber", phoneNumber);
            params.put("type", "5");
            ((PhoneBindUserContract.Presenter) presenter).bindPhone(params);
        }
    }

    /**
     * Shows the generic request_error text when the message is null or empty.
     */
    @Override
    public void showError(String error) {
        if (TextUtils.isEmpty(error))
            Toast.makeText(this, getResources().getString(R.string.request_error), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Any getZh text is toasted first. Only msg 1 with data and a non-empty token goes further:
     * the token is saved under pre_user_token and sent to updateUser. Every other reply leaves the
     * user on this screen.
     */
    @Override
    public void showPhoneBindStatus(PhoneBindStatusEntity phoneBindStatusEntity) {
        if (phoneBindStatusEntity != null) {
            if (!TextUtils.isEmpty(phoneBindStatusEntity.getZh()))
                Toast.makeText(this, phoneBindStatusEntity.getZh(), Toast.LENGTH_LONG).show();
            //绑定成功
            if (phoneBindStatusEntity.getMsg() == 1) {
                if (phoneBindStatusEntity.getData() != null) {
                    if (!TextUtils.isEmpty(phoneBindStatusEntity.getData().getToken())) {
                        PreferenceUtils.putString(BindPhoneNumberActivity.this, "pre_user_token", phoneBindStatusEntity.getData().getToken());
                        Map<String, String> params = new HashMap<>();
                        params.put("token", String.valueOf(phoneBindStatusEntity.getData().getToken()));
                        ((PhoneBindUserContract.Presenter) presenter).updateUser(params);
                    }
                }
            }
        }
    }

    /**
     * When msg is 1, this starts the countdown. The button shows the current count (60 after a
     * reset) and is disabled. Any queued tick is removed before the first one is posted one second
     * later, so repeated successes never run two countdowns at once.
     */
    @Override
    public void showUser(User user) {
        if (user != null) {
            if (!TextUtils.isEmpty(user.getZh()))
                Toast.makeText(this, user.getZh(), Toast.LENGTH_LONG).show();
            if (user.getMsg() == 1) {
                ToastUtils.showToast(this, getResources().getString(R.string.code_send_sucess), 2000);
                btn_get_code.setText("已发送" + "(" + countdown + ")");
                btn_get_code.setClickable(false);
                btn_get_code.setEnabled(false);
                countdownHandler.removeCallbacks(countdownRunnable);
                countdownHandler.postDelayed(countdownRunnable, 1000);
            }
        }
    }

    /**
     * When msg is 1, opens BindPasswordActivity with the submitted number and the third-party
     * login data, which may be null.
     */
    @Override
    public void showLibraryResult(LibraryResult result) {
        if (result != null) {
            if (!TextUtils.isEmpty(result.getZh()))
                Toast.makeText(this, result.getZh(), Toast.LENGTH_LONG).show();
            if (result.getMsg() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phoneNumber);
                bundle.putParcelable("data", threeLoginUserInfo);
                openActivityWithBundle(BindPasswordActivity.class, bundle);
            }
        }
    }

    /**
     * Acts only when user.getData() is non-null. It then stores user.toString() under pre_user,
     * posts an UpdateUserInfo InfoMessageEvent for other subscribers, opens MainActivity and
     * finishes this screen.
     */
    @Override
    public void showUpdatedUser(User user) {
        if (user.getData() != null) {
            ToastUtils.showToast(this, "登录成功", 2000);
            PreferenceUtils.putString(this, "pre_user", user.toString());
            EventBus.getDefault().post(new InfoMessageEvent("UpdateUserInfo"));
            openActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetGetCodeButton();
    }
}
