/*
 * Connects an app-info screen to HomeApi. Each request method hands the model a callback built on
 * the activity, and that callback passes the response body to one view method. The body is either
 * already typed or is a JSON string that JsonUtil parses. requestVersion and submitRequest check
 * connectivity first; offline, they send nothing and pass the fixed offline message to showError.
 * requestAssets, requestHomeText and requestVerifyCode call the model without that check. The view
 * and model are set once in the constructor and shared by every method.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.HomeApi;
import com.android.space.community.contract.AppInfoContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.JsonUtil;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.module.entity.AssetsBean;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.HomeTextEntity;
import com.android.space.community.module.entity.VersionEneity;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class AppInfoPresenterImpl extends AppInfoContract.AppInfoPresenter {
    /**
     * Used for the connectivity checks and as the first argument of every callback this class
     * creates.
     */
    private Activity activity;

    /**
     * The model is created here as a HomeApi, so all five requests go through that one instance.
     */
    public AppInfoPresenterImpl(AppInfoContract.AppInfoView homeTextView, Activity activity) {
        this.view = homeTextView;
        super.model = new HomeApi();
        this.activity = activity;
    }

    @Override
    public void requestVersion(int version) {
        // Only when connected does the version number reach the model; otherwise the view gets the
        // fixed message and no callback is created.
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchVersion(version, new DialogJsonCallback<VersionEneity>(activity, false) {

                @Override
                public void onSuccess(Response<VersionEneity> versionEneityResponse) {
                    view.showVersion(versionEneityResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestAssets() {
        // No connectivity check here, so an offline attempt ends in onError below rather than in
        // the fixed offline message.
        model.fetchAssets(new StringDialogCallback(activity, true) {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                   view.showAssets(JsonUtil.fromJson(stringResponse.body(), AssetsBean.class));
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // The base handler runs before rendering, and the cached body is parsed exactly
                // like a network body, so showAssets can be reached from either path.
                super.onCacheSuccess(response);
                view.showAssets(JsonUtil.fromJson(response.body(), AssetsBean.class));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The base error handling runs first; the view then gets an empty string, which
                // tells it the request failed but carries no text.
                view.showError("");
            }
        }, this);
    }

    @Override
    public void submitRequest(Map<String, String> map) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.submitRequest(map, new DialogJsonCallback<BaseResponse>(activity, false) {

                @Override
                public void onSuccess(Response<BaseResponse> baseResponseResponse) {
                    view.showResponse(baseResponseResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestHomeText() {
        model.fetchHomeText(new StringDialogCallback(activity, false) {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                view.showHomeText(JsonUtil.fromJson(stringResponse.body(), HomeTextEntity.class));
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                // Cached home text is parsed the same way as a network reply, so showHomeText may
                // be called from this path as well as from onSuccess.
                view.showHomeText(JsonUtil.fromJson(response.body(), HomeTextEntity.class));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.showError("");
            }
        }, this);
    }

    @Override
    public void requestVerifyCode(String phoneNumber, final int type) {
        // type goes to the model and is also captured as final, so showResponseWithCode gets back
        // the same value the caller sent, e.g. 2 in, 2 back.
        model.submitVerifyCode(phoneNumber, new DialogJsonCallback<BaseResponse>(activity, true) {
            @Override
            public void onSuccess(Response<BaseResponse> baseResponseResponse) {
                view.showResponseWithCode(baseResponseResponse.body(), type);
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                // Unlike the asset and home-text calls, this failure path only runs the base
                // handler and does not call the view.
                super.onError(response);
            }
        }, this, type);
    }
}
