/*
 * Declares the roles for signing in: obtaining and refreshing a token, sending a verify code,
 * loading the user and checking phone binding. LoginPresenter is typed to LoginView and
 * LoginModel. Token and refresh-token both return TokenEntity but have separate view methods.
 * sendVerifyCode uses StringDialogCallback, which has no entity type, and showCodeSent takes a
 * String message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.TokenEntity;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;

import java.util.Map;

/**
 * 登录相关契约
 */
public interface LoginContract {

    interface LoginModel extends BaseModel {
        void fetchToken(Map<String, String> params, DialogJsonCallback<TokenEntity> callback, BasePresenter presenter);
        void sendVerifyCode(Map<String, String> params, StringDialogCallback callback, BasePresenter presenter);
        void fetchRefreshToken(Map<String, String> params, DialogJsonCallback<TokenEntity> callback, BasePresenter presenter);
        void fetchUser(Map<String, String> params, DialogJsonCallback<User> callback, BasePresenter presenter);
        void fetchPhoneBindStatus(Map<String, String> params, DialogJsonCallback<PhoneBindStatusEntity> callback, BasePresenter presenter);
    }

    interface LoginView extends BaseView {
        void showToken(TokenEntity data);
        void showRefreshToken(TokenEntity data);
        void showUser(User data);
        /**
         * No request in LoginPresenter or LoginModel is named for a user update or for completion.
         * This method and onLoginComplete are therefore not paired one-to-one with a request in
         * this contract.
         */
        void showUpdatedUser(User data);
        void showCodeSent(String msg);
        void showPhoneBindStatus(PhoneBindStatusEntity data);
        void showError(String msg);
        void onLoginComplete();
    }

    abstract class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
        public abstract void requestToken(Map<String, String> params);
        public abstract void requestRefreshToken(Map<String, String> params);
        public abstract void requestUser(Map<String, String> params);
        public abstract void requestPhoneBindStatus(Map<String, String> params);
        public abstract void requestSendCode(Map<String, String> params);
    }
}
