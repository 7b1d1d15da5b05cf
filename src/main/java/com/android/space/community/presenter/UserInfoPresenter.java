/*
 * Loads and updates user info for a UserInfoContract view through a UserAccountApi model. The load
 * uses a string callback and parses the raw body with JsonUtil into a UserInfoEntity before
 * showing it. It has no connectivity check, and it shows data from both the cache and network
 * callbacks. The update checks connectivity, sends through a JSON callback, and passes its
 * BaseResponse body to showResult.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.UserAccountApi;
import com.android.space.community.contract.UserInfoContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.JsonUtil;
import com.android.space.community.network.StringDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    private Activity activity;

    public UserInfoPresenter(UserInfoContract.View view, Activity activity) {
        this.view = view;
        this.model = new UserAccountApi();
        this.activity = activity;
    }

    @Override
    public void loadUserInfo(Map<String, String> parames) {
        // The info load calls the model's requestPhoneBind method, and because there is no offline
        // branch, the request is always handed to the model.
        model.requestPhoneBind(parames, new StringDialogCallback(activity,false) {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsing happens here on the raw string; a null body is passed straight into
                // JsonUtil.fromJson.
                view.showUserInfo(JsonUtil.fromJson(response.body(),UserInfoEntity.class));
            }

            // OkGo calls onCacheSuccess when cached data is delivered, so with caching enabled the
            // view can receive showUserInfo twice: once from the cache and once from the network.
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                view.showUserInfo(JsonUtil.fromJson(response.body(),UserInfoEntity.class));
            }
        }, this);
    }

    @Override
    public void updateUserInfo(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            // The update calls the model's requestUserInfo method, and its body is shown without a
            // null check or an onError override.
            model.requestUserInfo(parames, new DialogJsonCallback<BaseResponse>(activity,false) {
                @Override
                public void onSuccess(Response<BaseResponse> response) {
                    view.showResult(response.body());
                }

            }, this);
        }else {
            view.showError("请查看当前网络连接");
        }
    }
}
