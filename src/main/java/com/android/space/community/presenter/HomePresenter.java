/*
 * Fetches home activity data through HomeActivityTypeApi as raw text and parses each delivered
 * body into HomeActEntity for showHomeAct. There is no connectivity check, so the request is
 * always sent.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.HomeActivityTypeApi;
import com.android.space.community.contract.HomeActContract;
import com.android.space.community.module.entity.HomeActEntity;
import com.android.space.community.network.JsonUtil;
import com.android.space.community.network.StringDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class HomePresenter extends HomeActContract.HomeActPresenter{

    private Activity activity;

    public HomePresenter(HomeActContract.HomeActView view, Activity activity) {
        this.view = view;
        this.model = new HomeActivityTypeApi();
        this.activity = activity;
    }

    @Override
    public void requestHomeAct(Map<String, String> map) {
        // The callback is built with false and receives strings, which are parsed here rather than
        // by the callback.
        model.fetchHomeAct(map, new StringDialogCallback(activity,false) {
            @Override
            public void onSuccess(Response<String> response) {
                view.showHomeAct(JsonUtil.fromJson(response.body(), HomeActEntity.class));
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                view.showHomeAct(JsonUtil.fromJson(response.body(), HomeActEntity.class));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        },this);
    }
}
