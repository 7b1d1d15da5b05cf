/*
 * Shows the pre-registration screen and moves the user on from it. nextEnterRegister opens
 * RegisterActivity and goLogin opens LoginActivity, each as a new activity on top of this one.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.space.community.R;

public class RegisterSkipActivity extends MyBaseActivity {

    @BindView(R.id.user_phone_number)
    EditText user_phone_number;
    @BindView(R.id.user_verification_Code)
    EditText user_verification_Code;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.wx_login)
    ImageView wx_login;
    @BindView(R.id.qq_login)
    ImageView qq_login;
    @BindView(R.id.sina_login)
    ImageView sina_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_register_skip);
    }

    public void getVerificationCode(View view) {


    }

    public void nextEnterRegister(View view) {
        // RegisterActivity's onCreate reads no extras, so the intent carries none.
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 点击去登录
     *
     * @param view
     */
    public void goLogin(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.tv_skip, R.id.wx_login, R.id.qq_login, R.id.sina_login})
    public void onClick(View view) {
        switch (view.getId()) {
            //微信登录
            case R.id.wx_login:

                break;
            case R.id.qq_login:

                break;
            case R.id.sina_login:

                break;
        }
    }
}
