/*
 * Loads user info through UserInfoApi when online and passes the UserInfoEntity body to
 * showUserInfo, while offline calls get the connection-check message.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.UserInfoApi;
import com.android.space.community.contract.UserInfoDetailContract;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class UserInfoDetailPresenter extends UserInfoDetailContract.Presenter{

    private Activity activity;

    public UserInfoDetailPresenter(UserInfoDetailContract.View view, Activity activity) {
        this.view = view;
        this.model = new UserInfoApi();
        this.activity = activity;
    }

    @Override
    public void loadUserInfo(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            // Only onSuccess is overridden, so a failed request gets no showError from here and
            // only DialogJsonCallback's own error handling runs.
            model.requestUserInfo(map, new DialogJsonCallback<UserInfoEntity>(activity,false) {
                @Override
                public void onSuccess(Response<UserInfoEntity> response) {
                    // The body is passed on without a null check, so showUserInfo must accept
                    // null.
                    UserInfoEntity entity = response.body();
                    view.showUserInfo(entity);
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }
    }
}
