/*
 * Submits three authentication steps and loads the authentication status through AuthApi, routing
 * each result to its own view method. Each method checks connectivity on the stored activity first
 * and shows the connection-check message when offline. The three step submissions share one shape:
 * a DialogJsonCallback<BaseResponse> built with true, whose body goes to showStep1Result,
 * showStep2Result or showStep3Result. loadAuthStatus instead builds its callback with false and
 * delivers an AuthStatusBean to showAuthStatus. The presenter keeps no step state, so any order
 * among the step calls is left to the caller.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.AuthApi;
import com.android.space.community.contract.AuthStatusContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.AuthStatusBean;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class AuthPresenter extends AuthStatusContract.Presenter{

    private Activity activity;

    public AuthPresenter(AuthStatusContract.View view, Activity activity) {
        this.view = view;
        this.model = new AuthApi();
        this.activity = activity;
    }

    @Override
    public void submitAuthStep1(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            model.requestAuthStep1(map, new DialogJsonCallback<BaseResponse>(activity,true) {
                @Override
                public void onSuccess(Response<BaseResponse> response) {
                    // The body is forwarded without a null check, so showStep1Result must accept
                    // null, and the same holds for the other two steps.
                    view.showStep1Result(response.body());
                }

                @Override
                public void onError(Response<BaseResponse> response) {
                    // super.onError runs first, then the view gets showError with an empty
                    // message.
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }

    @Override
    public void submitAuthStep2(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            model.requestAuthStep2(map, new DialogJsonCallback<BaseResponse>(activity,true) {
                @Override
                public void onSuccess(Response<BaseResponse> response) {
                    view.showStep2Result(response.body());
                }

                @Override
                public void onError(Response<BaseResponse> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }

    @Override
    public void submitAuthStep3(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            model.requestAuthStep3(map, new DialogJsonCallback<BaseResponse>(activity,true) {
                @Override
                public void onSuccess(Response<BaseResponse> response) {
                    view.showStep3Result(response.body());
                }

                @Override
                public void onError(Response<BaseResponse> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }

    @Override
    public void loadAuthStatus(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            // Unlike the three step submissions, this callback passes false as its second
            // argument.
            model.requestAuthStatus(map, new DialogJsonCallback<AuthStatusBean>(activity,false) {
                @Override
                public void onSuccess(Response<AuthStatusBean> response) {
                    // Here too the body goes to the view unchecked, so showAuthStatus must accept
                    // null.
                    view.showAuthStatus(response.body());
                }

                @Override
                public void onError(Response<AuthStatusBean> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }
}
