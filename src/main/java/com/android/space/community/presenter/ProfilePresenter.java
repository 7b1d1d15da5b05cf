/*
 * Drives a UserUpdateContract view through a UserUpdateApi model with two calls: one sends a user
 * update and one loads user info. Both check connectivity with the held Activity and report the
 * fixed offline message through showError when offline. The update passes its body to
 * showUserUpdate and only logs failures. The info load ignores null bodies, passes the rest to
 * showLibraryResult, and reports failures as an empty-string error.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.UserUpdateApi;
import com.android.space.community.contract.UserUpdateContract;
import com.android.space.community.module.entity.user.UserUpdateEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class ProfilePresenter extends UserUpdateContract.Presenter {

    /**
     * This field has package-private access, unlike the private activity field in sibling
     * presenters. It is used for the connectivity check and the callbacks.
     */
    Activity activity;

    public ProfilePresenter(UserUpdateContract.View view, Activity activity) {
        this.view = view;
        this.model = new UserUpdateApi();
        this.activity = activity;
    }

    @Override
    public void updateUser(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            model.requestUserUpdate(parames, new DialogJsonCallback<UserUpdateEntity>(activity, true) {
                @Override
                public void onSuccess(Response<UserUpdateEntity> response) {
                    // No null check here, so showUserUpdate receives whatever body the callback
                    // produced, which may be null.
                    view.showUserUpdate(response.body());
                }

                @Override
                public void onError(Response<UserUpdateEntity> response) {
                    super.onError(response);
                    // On failure the exception is only logged under tag TAG, concatenated onto an
                    // empty string so that a null exception prints as null. The view is not
                    // notified.
                    Logger.e("TAG", "" + response.getException());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }

    }

    @Override
    public void loadUserInfo(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // This callback gets false as its second argument, while updateUser passes true.
            model.requestUserInfo(parames, new DialogJsonCallback<LibraryResult>(activity, false) {
                @Override
                public void onSuccess(Response<LibraryResult> response) {
                    // A null response or body ends the callback without calling showLibraryResult.
                    if (response == null || response.body() == null) {
                        return;
                    }
                    view.showLibraryResult(response.body());
                }

                @Override
                public void onError(Response<LibraryResult> response) {
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
