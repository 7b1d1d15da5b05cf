/*
 * Requests the comments the user has taken part in, through a UserActRequest model. Both request
 * methods first check network availability through the stored Activity. With a connection, they
 * call the model with the params map, a DialogJsonCallback bound to that Activity, and the
 * presenter itself. Without one, they send an error text to the view and stop. Neither success
 * callback forwards the response, so the view hears from this presenter only when there is no
 * network.
 */
package com.android.space.community.mvp.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.module.entity.information.ParticipateCommentBean;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.ParticipateCommentContract;
import com.android.space.community.api.impl.UserActRequest;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * 我参与的回复
 */
public class ParticipateCommentPresenter extends ParticipateCommentContract.ParticipateCommentPresenter {

    private Activity activity;

    /**
     * The constructor creates its own model, so each presenter instance works with a fresh
     * UserActRequest.
     */
    public ParticipateCommentPresenter(ParticipateCommentContract.ParticipateCommentView view, Activity activity) {
        this.view = view;
        this.model = new UserActRequest();
        this.activity = activity;
    }

    @Override
    public void requestParticipateCommentsRefresh(Map<String, String> params, boolean loadMore) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            model.fetchParticipateCommentsRefresh(params, new DialogJsonCallback<ParticipateCommentBean>(activity, true) {

                @Override
                public void onSuccess(Response<ParticipateCommentBean> response) {
                    // 不处理返回结果
                }

            }, this, true);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestParticipateComments(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            model.fetchParticipateComments(params, new DialogJsonCallback<ParticipateCommentBean>(activity, true) {

                @Override
                public void onSuccess(Response<ParticipateCommentBean> response) {
                    // 不处理返回结果
                }

            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
