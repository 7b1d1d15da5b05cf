/*
 * Collects a password, its confirmation and an optional invitation code. On submit it sends them
 * to the PhoneBindContract presenter, together with the phone number and any third-party login
 * details from the launching intent. When the presenter reports a bind status with msg 1 and a
 * token, the token is saved to preferences and passed to the presenter's bindPhone. A User with
 * data delivered to showUser ends the flow: the user is saved, a sticky UpdateUserInfo event is
 * posted and MainActivity replaces this screen.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.PhoneBindContract;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.ThreeLoginUserInfo;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.presenter.PhoneBindPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置密码
 */
public class BindPasswordActivity extends BaseActivity implements PhoneBindContract.View {

    @BindView(R.id.edit_invitation_code)
    EditText edit_invitation_code;
    @BindView(R.id.edit_set_user_pwd)
    EditText edit_set_user_pwd;
    @BindView(R.id.edit_set_user_ok_pwd)
    EditText edit_set_user_ok_pwd;
    @BindView(R.id.btn_set_pwd)
    Button btn_set_pwd;
    /**
     * Phone number from the "phone" extra; it is sent under the "mumber" key.
     */
    private String phoneNumber;
    /**
     * Third-party login details from the "data" extra. When the screen is opened without them this
     * is null, and only the phone and password are sent.
     */
    private ThreeLoginUserInfo threeLoginInfo;


    protected BasePresenter getStatusBarHeight() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_pwd);
        // The extras are read once here, and commit relies on them.
        initData();

    }

    private void initData() {
        phoneNumber = getIntent().getStringExtra("phone");
        threeLoginInfo = getIntent().getParcelableExtra("data");
    }

/* 创建P层管理 */

    protected PhoneBindContract.Presenter createPresenter() {
        return new PhoneBindPresenter(this, this);
    }

    @OnClick({R.id.btn_set_pwd, R.id.iv_finish_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_left:
                finish();
                break;
            case R.id.btn_set_pwd:
                commit();
                break;
        }
    }

    /**
     * Inputs are trimmed first, then checked in order, stopping at the first failure with a toast:
     * empty password, empty confirmation, then mismatch. So " abc12 " and "abc12" count as equal,
     * while "abc12" and "abc13" get the mismatch toast.
     */
    private void commit() {
        String invitation_code = edit_invitation_code.getText().toString().trim();
        String user_pwd = edit_set_user_pwd.getText().toString().trim();
        String user_ok_pwd = edit_set_user_ok_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(user_pwd)) {
            Toast.makeText(this, this.getResources().getString(R.string.hint_password), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(user_ok_pwd)) {
            Toast.makeText(this, this.getResources().getString(R.string.hint_password_ok), Toast.LENGTH_LONG).show();
        } else if (!user_pwd.equals(user_ok_pwd)) {
            Toast.makeText(this, this.getResources().getString(R.string.two_hint_not_same), Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mumber", phoneNumber);
            params.put("password", user_pwd);
            // Third-party fields are added only when the screen was opened with login data;
            // login_type and sex are numbers turned into strings.
            if (threeLoginInfo != null) {
                params.put("username", threeLoginInfo.getUsername());
                params.put("login_type", threeLoginInfo.getLogin_type() + "");
                params.put("unionid", threeLoginInfo.getUnionid());
                params.put("sex", threeLoginInfo.getSex() + "");
                params.put("img", threeLoginInfo.getImg());
            }
            // The invitation code is optional and is left out of the request when blank.
            if (!TextUtils.isEmpty(invitation_code)) {
                params.put("inviter", invitation_code);
            }
            ((PhoneBindContract.Presenter) presenter).loadPhoneBindStatus(params);
        }
    }

    @Override
    public void showError(String errormsg) {
        // A null or empty message falls back to the generic request-error string.
        if (TextUtils.isEmpty(errormsg)) {
            Toast.makeText(this, this.getResources().getString(R.string.request_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, errormsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showPhoneBindStatus(PhoneBindStatusEntity entity) {
        if (entity != null) {
            // The server's own message is shown whenever present, whether or not the bind
            // succeeded.
            if (!TextUtils.isEmpty(entity.getZh())) {
                Toast.makeText(this, entity.getZh(), Toast.LENGTH_LONG).show();
            }
            // Only msg 1 with a non-empty token goes on: the token is saved under "pre_user_token"
            // and then sent to bindPhone.
            if (entity.getMsg() == 1 && entity.getData() != null && !TextUtils.isEmpty(entity.getData().getToken())) {
                PreferenceUtils.putString(this, "pre_user_token", entity.getData().getToken());
                Map<String, String> parameters = new HashMap<>();
                parameters.put("token", String.valueOf(entity.getData().getToken()));
                ((PhoneBindContract.Presenter) presenter).bindPhone(parameters);
            }
        }
    }

    @Override
    public void showUser(User user) {
        // A user without data causes nothing, with no toast and no navigation.
        if (user.getData() != null) {
            ToastUtils.showToast(this, "登录成功", 2000);
            // The user is saved in its toString form under "pre_user". The sticky event lets
            // screens that subscribe later still receive the update.
            PreferenceUtils.putString(this, "pre_user", user.toString());
            EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateUserInfo"));
            openActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
