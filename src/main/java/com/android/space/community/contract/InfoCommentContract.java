/*
 * Declares the roles for an information item's comments: loading them, posting one, and a like
 * request. Loading and posting both use a DialogJsonCallback typed to InfoCommentEntity, but they
 * reach the view through separate methods, showComments and showPostedComment. The presenter is
 * typed to InfoCommentView and InfoCommentModel.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.information.InfoCommentEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface InfoCommentContract {
    interface InfoCommentModel extends BaseModel {
        void fetchComments(Map<String, String> params, DialogJsonCallback<InfoCommentEntity> callback, BasePresenter presenter);
        void postComment(Map<String, String> params, DialogJsonCallback<InfoCommentEntity> callback, BasePresenter presenter);
        void fetchLike(Map<String, String> params, DialogJsonCallback<infoDetailsLikeEntity> callback, BasePresenter presenter);
    }

    interface InfoCommentView extends BaseView {
        void showComments(InfoCommentEntity data);
        void showPostedComment(InfoCommentEntity data);
        /**
         * fetchLike takes no position. For requestLike's position to reach this int, the presenter
         * must keep that value until the like callback returns.
         */
        void showLike(infoDetailsLikeEntity data, int type);
        void showError(String msg);
    }

    abstract class InfoCommentPresenter extends BasePresenter<InfoCommentView, InfoCommentModel> {
        public abstract void requestComments(Map<String, String> params);
        public abstract void postComment(Map<String, String> params);
        public abstract void requestLike(Map<String, String> params, int position);
    }
}
