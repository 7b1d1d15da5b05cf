/*
 * Reads the phone binding status and binds a phone through PasswordApi, reporting to a
 * PhoneBindContract view. Both methods check connectivity on the stored activity and show the
 * connection-check message when offline. The status call receives a typed PhoneBindStatusEntity
 * and ignores a null response or body. bindPhone receives raw text, parses it into User, and
 * reports a null response or body through showError(""). A request error in either call ends in
 * showError("") after the base callback's handling.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.PasswordApi;
import com.android.space.community.contract.PhoneBindContract;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.JsonUtil;
import com.android.space.community.network.StringDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class PhoneBindPresenter extends PhoneBindContract.Presenter{

    /**
     * This is the context for the connectivity check and for every callback created here.
     */
    private Activity activity;

    public PhoneBindPresenter(PhoneBindContract.View view, Activity activity) {
        this.view = view;
        this.model = new PasswordApi();
        this.activity = activity;
    }

    @Override
    public void loadPhoneBindStatus(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            model.requestPhoneBindStatus(map, new DialogJsonCallback<PhoneBindStatusEntity>(activity,true) {
                @Override
                public void onSuccess(Response<PhoneBindStatusEntity> response) {
                    // A null response or body produces no view call here, while in bindPhone the
                    // same case reports showError("").
                    if(response !=null){
                        if(response.body() != null){
                            view.showPhoneBindStatus(response.body());
                        }
                    }
                }

                @Override
                public void onError(Response<PhoneBindStatusEntity> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }
    }


    @Override
    public void bindPhone(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            // The StringDialogCallback is built with true, and the map goes to requestBindPhone.
            model.requestBindPhone(map, new StringDialogCallback(activity,true) {
                @Override
                public void onSuccess(Response<String> response) {
                    if(response !=null){
                        if(response.body() != null){
                            // The body is parsed into User because StringDialogCallback delivers a
                            // string. What a malformed body yields depends on JsonUtil.fromJson.
                            view.showUser(JsonUtil.fromJson(response.body(), User.class));
                        }else{
                            view.showError("");
                        }
                    }else{
                        view.showError("");
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }
}
