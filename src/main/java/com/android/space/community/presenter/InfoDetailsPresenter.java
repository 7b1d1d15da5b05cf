/*
 * Maps each detail-screen request onto one InfoMessageApi call and one view method; the activity,
 * view and model are set once in the constructor. Two method names do not match their calls.
 * requestDetailPage calls fetchLikeStatus and answers through showLikeStatus. requestLikeStatus
 * does no like work and simply forwards to requestReport. requestTextList and requestReport build
 * their callbacks with false as the second argument, while the other methods pass true.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.InfoMessageApi;
import com.android.space.community.contract.InformationDetailsContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.information.InfomationDetailsAttenEntity;
import com.android.space.community.module.entity.information.InfomationDetailsLikeEntity;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * Presenter for the detail screen. All requests but the visit counter share one shape: a check, one
 * model call, and one view method on success. When offline, showError is called and nothing is
 * sent. No callback overrides onError, so failures stay with the base callback.
 */
public class InfoDetailsPresenter extends InformationDetailsContract.InformationDetailsPresenter {

    /**
     * Used for the connectivity checks and as the first argument of every callback this class
     * creates.
     */
    private Activity activity;

    public InfoDetailsPresenter(InformationDetailsContract.InformationDetailsView infoDetailsView, Activity activity) {
        this.view = infoDetailsView;
        // The model is created once here as InfoMessageApi and used by every request.
        this.model = new InfoMessageApi();
        this.activity = activity;
    }

    @Override
    public void requestTextList(Map<String, String> textList) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // false is passed here, while the attention, like-list, detail and follow-action
            // requests pass true.
            model.fetchTextList(textList, new DialogJsonCallback<InfomationDetailsTextListEntity>(activity, false) {
                @Override
                public void onSuccess(Response<InfomationDetailsTextListEntity> infomationDetailsTextListEntityResponse) {
                    view.showTextList(infomationDetailsTextListEntityResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestAttention(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // The attention data arrives as its own entity type and goes only to showAtten.
            model.fetchAttention(params, new DialogJsonCallback<InfomationDetailsAttenEntity>(activity, true) {
                @Override
                public void onSuccess(Response<InfomationDetailsAttenEntity> infomationDetailsAttenEntityResponse) {
                    view.showAtten(infomationDetailsAttenEntityResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestLikeList(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // The like list goes to showLikeList; per-item like status uses a different entity and
            // goes through requestDetailPage instead.
            model.fetchLikeList(params, new DialogJsonCallback<InfomationDetailsLikeEntity>(activity, true) {
                @Override
                public void onSuccess(Response<InfomationDetailsLikeEntity> infomationDetailsLikeEntityResponse) {
                    view.showLikeList(infomationDetailsLikeEntityResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestDetail(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // The detail request and the follow action both return a plain BaseResponse, but they
            // end in different view methods, showResponse and showAttentionResult. The view
            // therefore tells them apart by which method is called, not by type.
            model.fetchDetail(params, new DialogJsonCallback<BaseResponse>(activity, true) {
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
    public void requestAttenAction(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchAttenAction(params, new DialogJsonCallback<BaseResponse>(activity, true) {
                @Override
                public void onSuccess(Response<BaseResponse> baseResponseResponse) {
                    view.showAttentionResult(baseResponseResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    /**
     * Despite the method name, this calls fetchLikeStatus; position is not sent but is captured as
     * final so showLikeStatus gets the same index back.
     */
    @Override
    public void requestDetailPage(Map<String, String> like, final int position) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchLikeStatus(like, new DialogJsonCallback<infoDetailsLikeEntity>(activity, true) {
                @Override
                public void onSuccess(Response<infoDetailsLikeEntity> infoDetailsLikeEntityResponse) {
                    view.showLikeStatus(infoDetailsLikeEntityResponse.body(), position);
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    /**
     * The 10-second visit counter: information/userviews, answered in showReportResult.
     */
    @Override
    public void requestLikeStatus(Map<String, String> params) {
        // Forwards the whole call, so requestReport's connectivity check, false flag and
        // showReportResult all apply here too.
        requestReport(params);
    }

    @Override
    public void requestReport(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // false is passed here, as in requestTextList.
            model.submitReport(params, new DialogJsonCallback<BaseResponse>(activity, false) {
                @Override
                public void onSuccess(Response<BaseResponse> baseResponseResponse) {
                    view.showReportResult(baseResponseResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

}
