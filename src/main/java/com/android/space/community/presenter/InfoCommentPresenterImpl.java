/*
 * Connects a comment screen to InfoCommentApi. Fetching comments, posting a comment and the like
 * request each follow the same steps: check connectivity, make one model call, and on success pass
 * the typed body to the matching view method. When offline, each method passes the fixed message
 * to showError and sends nothing. No callback overrides onError, so failures are left to
 * DialogJsonCallback.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.InfoCommentApi;
import com.android.space.community.contract.InfoCommentContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.information.InfoCommentEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class InfoCommentPresenterImpl extends InfoCommentContract.InfoCommentPresenter {

    private Activity activity;

    /**
     * The model is created once here as InfoCommentApi and reused by all three requests.
     */
    public InfoCommentPresenterImpl(InfoCommentContract.InfoCommentView infoCommentView, Activity activity) {
        this.view = infoCommentView;
        this.model = new InfoCommentApi();
        this.activity = activity;
    }

    @Override
    public void requestComments(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchComments(params, new DialogJsonCallback<InfoCommentEntity>(activity, true) {
                @Override
                public void onSuccess(Response<InfoCommentEntity> infoCommentEntityResponse) {
                    view.showComments(infoCommentEntityResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void postComment(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            // Posting returns the same entity type as fetching, but the result goes to
            // showPostedComment, so the view can keep a new comment apart from a loaded list.
            model.postComment(params, new DialogJsonCallback<InfoCommentEntity>(activity, true) {
                @Override
                public void onSuccess(Response<InfoCommentEntity> infoCommentEntityResponse) {
                    view.showPostedComment(infoCommentEntityResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void requestLike(Map<String, String> like, final int position) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchLike(like, new DialogJsonCallback<infoDetailsLikeEntity>(activity, true) {
                @Override
                public void onSuccess(Response<infoDetailsLikeEntity> infoDetailsLikeEntityResponse) {
                    view.showLike(infoDetailsLikeEntityResponse.body(),position);
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

}
