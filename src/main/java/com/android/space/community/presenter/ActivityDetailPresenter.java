/*
 * Loads activity details and entry data for an ActivityDetailsContract view through an
 * ActivityDetailsApi model. Each load first checks connectivity with the held Activity. When
 * offline, it reports the fixed offline message through showError and sends nothing. When online,
 * it passes the params, a JSON callback and itself to the model. A non-null body goes to
 * showActivityDetails or showEntry, and a failed request goes to showError with an empty string.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.ActivityDetailsApi;
import com.android.space.community.contract.ActivityDetailsContract;
import com.android.space.community.module.entity.activities.ActivityesDetailsEntity;
import com.android.space.community.module.entity.activities.EntryBean;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * 描述  ${活动详情}$
 */

public class ActivityDetailPresenter extends ActivityDetailsContract.Presenter {
    /**
     * Serves as the context for the connectivity check and is handed to every callback this
     * presenter creates.
     */
    private Activity activity;

    /**
     * Fills the inherited view and model fields, creating a fresh ActivityDetailsApi for each
     * presenter instance.
     */
    public ActivityDetailPresenter(ActivityDetailsContract.View view, Activity activity) {
        this.view = view;
        this.model = new ActivityDetailsApi();
        this.activity = activity;
    }

    @Override
    public void loadActivityDetails(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            model.requestActivityDetails(parames, new DialogJsonCallback<ActivityesDetailsEntity>(activity,true) {
                @Override
                public void onSuccess(Response<ActivityesDetailsEntity> response) {
                    // A null response or null body returns silently, so the view gets neither data
                    // nor an error in that case.
                    if(response == null || response.body() == null) {
                        return;
                    }

                    view.showActivityDetails(response.body());
                }

                @Override
                public void onError(Response<ActivityesDetailsEntity> response) {
                    // The base callback's error handling runs first. The empty string then tells
                    // the view a failure happened, without giving a message.
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        }else {
            // The request is skipped entirely here, so the params are never sent.
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void loadEntry(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            model.requestEntry(parames, new DialogJsonCallback<EntryBean>(activity,true) {
                @Override
                public void onSuccess(Response<EntryBean> response) {
                    // Same guard as the details load: a missing body ends the callback without
                    // touching the view.
                    if(response == null || response.body() == null) {
                        return;
                    }
                    view.showEntry(response.body());
                }

                @Override
                public void onError(Response<EntryBean> response) {
                    super.onError(response);
                    // As with the details load, failure is reported as an empty-string error after
                    // the base handling.
                    view.showError("");
                }
            }, this);
        }else {
            view.showError("请查看当前网络连接");
        }
    }
}
