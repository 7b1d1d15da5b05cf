/*
 * Loads the current user's follow list or fans list for a view. Each request first checks network
 * availability through the Activity given to the constructor. With a connection, it asks the
 * FollowApi model to fetch with a DialogJsonCallback bound to that Activity, and passes the parsed
 * body to the view's matching show method. With no network, the view gets an error text and no
 * request is made. The view and model fields are inherited and are set by the constructor, so it
 * must run before either request.
 */
package com.android.space.community.mvp.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.module.entity.BaseFollowOrFansEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.FollowOrFansContract;
import com.android.space.community.api.impl.FollowApi;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * 我的关注/我的粉丝
 */
public class FollowOrFansPresenter extends FollowOrFansContract.FollowOrFansPresenter {

    private Activity activity;

    /**
     * The activity serves both as the context for the network check and as the context of each
     * DialogJsonCallback.
     */
    public FollowOrFansPresenter(FollowOrFansContract.FollowOrFansView view, Activity activity) {
        this.view=view;
        this.model = new FollowApi();
        this.activity = activity;
    }

    @Override
    public void requestFollowList(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            model.fetchFollowList(params, new DialogJsonCallback<BaseFollowOrFansEntity>(activity, true) {

                @Override
                public void onSuccess(Response<BaseFollowOrFansEntity> response) {
                    view.showFollowList(response.body());
                }

            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestFansList(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            model.fetchFansList(params, new DialogJsonCallback<BaseFollowOrFansEntity>(activity, true) {

                @Override
                public void onSuccess(Response<BaseFollowOrFansEntity> response) {
                    view.showFansList(response.body());
                }

            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
