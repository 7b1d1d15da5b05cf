/*
 * Sends four account requests through a PhoneBindApi model and forwards each outcome to a
 * PhoneBindUserContract view. Every public method first checks connectivity with the stored
 * activity. When offline it calls showError with the connection-check message and sends nothing.
 * When online it passes the map, a callback and the presenter itself to one model method. The
 * callback hands a non-null body to a view method and reports every other outcome through
 * showError(""). Three requests use DialogJsonCallback with a typed body, while updateUser uses
 * StringDialogCallback and parses the text into User with JsonUtil.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.PhoneBindApi;
import com.android.space.community.contract.PhoneBindUserContract;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.JsonUtil;
import com.android.space.community.network.StringDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class AccountPresenter extends PhoneBindUserContract.Presenter{

    /**
     * Serves both the connectivity check and the context handed to each callback, so it must be
     * set before any request method runs.
     */
    private Activity activity;

    public AccountPresenter(PhoneBindUserContract.View view, Activity activity) {
        this.view = view;
        this.model = new PhoneBindApi();
        this.activity = activity;
    }

    @Override
    public void loadPhoneBindStatus(Map<String, String> map) {
        // An offline call ends here with a message, no callback is built, and the model is never
        // called.
        if(NetworkUtils.isNetworkConnected(activity)){
            model.requestPhoneBindStatus(map, new DialogJsonCallback<PhoneBindStatusEntity>(activity,true) {
                @Override
                public void onSuccess(Response<PhoneBindStatusEntity> response) {
                    // A null response and a null body both end in showError(""), so each success
                    // callback makes exactly one view call.
                    if(response !=null){
                        if(response.body() != null){
                            view.showPhoneBindStatus(response.body());
                        }else{
                            view.showError("");
                        }
                    }else{
                        view.showError("");
                    }
                }

                @Override
                public void onError(Response<PhoneBindStatusEntity> response) {
                    super.onError(response);
                    // This runs after the base class's own error handling, so the view's
                    // empty-message error comes on top of whatever DialogJsonCallback does.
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
            // Passes false where loadPhoneBindStatus passes true, and the User body goes to
            // showUser.
            model.requestUser(map, new DialogJsonCallback<User>(activity,false) {
                @Override
                public void onSuccess(Response<User> response) {
                    if(response !=null){
                        if(response.body() != null){
                            view.showUser(response.body());
                        }else{
                            view.showError("");
                        }
                    }else{
                        view.showError("");
                    }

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

    @Override
    public void loadUser(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            // The map goes to requestUpdateUser, and the result is a LibraryResult shown through
            // showLibraryResult.
            model.requestUpdateUser(map, new DialogJsonCallback<LibraryResult>(activity,false) {
                @Override
                public void onSuccess(Response<LibraryResult> response) {
                    if(response !=null){
                        if(response.body() != null){
                            view.showLibraryResult(response.body());
                        }else{
                            view.showError("");
                        }
                    }else{
                        view.showError("");
                    }
                }

                @Override
                public void onError(Response<LibraryResult> response) {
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
            // The map goes to requestBindPhone, and the callback receives raw text, which
            // JsonUtil.fromJson turns into User for showUpdatedUser.
            model.requestBindPhone(map, new StringDialogCallback(activity,true) {
                @Override
                public void onSuccess(Response<String> response) {
                    if(response !=null){
                        if(response.body() != null){
                            view.showUpdatedUser(JsonUtil.fromJson(response.body(), User.class));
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
