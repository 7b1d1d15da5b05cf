/*
 * Declares the roles for a participate-comment list, with a plain fetch and a refresh variant.
 * Both return ParticipateCommentBean through a DialogJsonCallback. Both reach the view through the
 * single method showParticipateComments, so the view cannot tell which request produced a result.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.information.ParticipateCommentBean;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface ParticipateCommentContract {
    interface ParticipateCommentModel extends BaseModel {
        void fetchParticipateComments(Map<String, String> params, DialogJsonCallback<ParticipateCommentBean> callback, BasePresenter presenter);
        /**
         * The extra boolean load is the only difference from fetchParticipateComments.
         * requestParticipateCommentsRefresh takes the same flag, so the flag can be passed
         * straight through; what it selects is decided by the implementing model.
         */
        void fetchParticipateCommentsRefresh(Map<String, String> params, DialogJsonCallback<ParticipateCommentBean> callback, BasePresenter presenter, boolean load);
    }

    interface ParticipateCommentView extends BaseView {
        void showParticipateComments(ParticipateCommentBean data);
        void showError(String msg);
    }

    abstract class ParticipateCommentPresenter extends BasePresenter<ParticipateCommentView, ParticipateCommentModel> {
        public abstract void requestParticipateComments(Map<String, String> params);
        public abstract void requestParticipateCommentsRefresh(Map<String, String> params, boolean load);
    }
}
