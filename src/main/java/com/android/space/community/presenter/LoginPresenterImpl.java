/*
 * Runs the account flows against AccountApi: login token, token refresh, phone-bind status,
 * sending a verification code, and fetching the user. Each method checks connectivity first and,
 * when offline, passes the fixed message to showError without sending. The typed callbacks forward
 * the body only when both the response and its body are non-null. Each onError override runs the
 * base handler and then calls showError with an empty string. Sending a code is the exception: it
 * parses a raw JSON string into User and passes it to showUpdatedUser.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.AccountApi;
import com.android.space.community.contract.LoginContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.JsonUtil;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.module.entity.TokenEntity;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {
    private Activity activity;

    /**
     * The model is created once here as AccountApi, and all five flows share it.
     */
    public LoginPresenterImpl(LoginContract.LoginView view, Activity activity) {
        this.view = view;
        model = new AccountApi();
        this.activity = activity;
    }

    @Override
    public void requestToken(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchToken(params, new DialogJsonCallback<TokenEntity>(activity, true) {
                @Override
                public void onSuccess(Response<TokenEntity> response) {
                    // This is called before the null check, so the view hears that login finished
                    // even when no token body arrived; showToken follows only when there is a
                    // body.
                    view.onLoginComplete();
                    if (response != null && response.body() != null) {
                        view.showToken(response.body());
                    }
                }

                @Override
                public void onError(Response<TokenEntity> response) {
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestRefreshToken(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchRefreshToken(params, new DialogJsonCallback<TokenEntity>(activity, true) {
                @Override
                public void onSuccess(Response<TokenEntity> response) {
                    // A null response or body produces neither showRefreshToken nor an error, so
                    // the view receives nothing in that case.
                    if (response != null && response.body() != null) {
                        view.showRefreshToken(response.body());
                    }
                }

                @Override
                public void onError(Response<TokenEntity> response) {
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestPhoneBindStatus(final Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // This is the only flow in the class that passes false as the callback's second
            // argument.
            model.fetchPhoneBindStatus(params, new DialogJsonCallback<PhoneBindStatusEntity>(activity, false) {
                @Override
                public void onSuccess(Response<PhoneBindStatusEntity> phoneBindStatusEntityResponse) {
                    if (phoneBindStatusEntityResponse != null && phoneBindStatusEntityResponse.body() != null) {
                        view.showPhoneBindStatus(phoneBindStatusEntityResponse.body());
                    }
                }

                @Override
                public void onError(Response<PhoneBindStatusEntity> response) {
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestSendCode(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // The reply is read as a string and parsed into User. There is no null check and no
            // onError override here, unlike the typed flows.
            model.sendVerifyCode(params, new StringDialogCallback(activity, true) {
                @Override
                public void onSuccess(Response<String> s) {
                    view.showUpdatedUser(JsonUtil.fromJson(s.body(), User.class));
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestUser(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchUser(params, new DialogJsonCallback<User>(activity, true) {
                @Override
                public void onSuccess(Response<User> userResponse) {
                    // The view receives a User only when both the response and its body are
                    // present; failures go to onError below.
                    if (userResponse != null && userResponse.body() != null) {
                        view.showUser(userResponse.body());
                    }
                }

                @Override
                public void onError(Response<User> response) {
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
