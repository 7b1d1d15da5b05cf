/*
 * Loads two comment lists from MyInfoCommentApi: comments the user received and comments the user
 * wrote. Both methods check connectivity, pass false as the callback's second argument, and send
 * the body to a separate view method without a null check. When offline, each passes the fixed
 * message to showError. Neither method overrides onError.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.MyInfoCommentApi;
import com.android.space.community.contract.MyInformationCommentContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.information.MyInfomationCommentEntity;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class MyInfomationCommentPresenter extends MyInformationCommentContract.MyInformationCommentPresenter {

    private Activity activity;

    /**
     * The model is created once here as MyInfoCommentApi and shared by both lists.
     */
    public MyInfomationCommentPresenter(MyInformationCommentContract.MyInformationCommentView view, Activity activity) {
        this.view = view;
        model = new MyInfoCommentApi();
        this.activity = activity;
    }

    @Override
    public void requestReceivedComments(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // Both lists use the same entity type, so the view tells them apart only by whether
            // showReceivedComments or showMyComments is called.
            model.fetchReceivedComments(params, new DialogJsonCallback<MyInfomationCommentEntity>(activity, false) {
                @Override
                public void onSuccess(Response<MyInfomationCommentEntity> response) {
                    view.showReceivedComments(response.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestMyComments(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchMyComments(params, new DialogJsonCallback<MyInfomationCommentEntity>(activity, false) {
                @Override
                public void onSuccess(Response<MyInfomationCommentEntity> response) {
                    view.showMyComments(response.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

}
