/*
 * Each method checks connectivity on the stored activity and shows the connection-check message
 * when offline. Otherwise it sends the map to one ResetPasswordApi method along with the presenter
 * itself. requestUser goes through fetchUser to showUser, and updateUser goes through
 * sendUserUpdate to showUpdatedUser.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.ResetPasswordApi;
import com.android.space.community.contract.UserContract;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * Presenter that loads and updates the user through ResetPasswordApi. Both calls deliver User as a
 * typed body and pass true to DialogJsonCallback.
 */
public class UserPresenter extends UserContract.Presenter{

    /**
     * This is the context for the connectivity checks and for both callbacks.
     */
    private Activity activity;

    public UserPresenter(UserContract.UserView view, Activity activity) {
        this.view = view;
        this.model = new ResetPasswordApi();
        this.activity = activity;
    }

    @Override
    public void requestUser(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            model.fetchUser(map, new DialogJsonCallback<User>(activity,true) {
                @Override
                public void onSuccess(Response<User> response) {
                    // The body goes to the view without a null check, so showUser, and likewise
                    // showUpdatedUser, must accept null.
                    view.showUser(response.body());
                }

                @Override
                public void onError(Response<User> response) {
                    // super.onError runs before the view gets showError with an empty message.
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }

    @Override
    public void updateUser(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            model.sendUserUpdate(map, new DialogJsonCallback<User>(activity,true) {
                @Override
                public void onSuccess(Response<User> response) {
                    view.showUpdatedUser(response.body());
                }

                @Override
                public void onError(Response<User> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }
}
