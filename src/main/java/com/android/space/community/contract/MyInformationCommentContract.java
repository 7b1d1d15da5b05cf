/*
 * Declares the roles for two comment lists, loaded by fetchMyComments and fetchReceivedComments.
 * Both share the request shape and the result type MyInfomationCommentEntity. The presenter is
 * typed to MyInformationCommentView and MyInformationCommentModel, and the view has one show
 * method for each list.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.information.MyInfomationCommentEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface MyInformationCommentContract {
    interface MyInformationCommentModel extends BaseModel {
        void fetchMyComments(Map<String, String> params, DialogJsonCallback<MyInfomationCommentEntity> callback, BasePresenter presenter);
        void fetchReceivedComments(Map<String, String> params, DialogJsonCallback<MyInfomationCommentEntity> callback, BasePresenter presenter);
    }

    interface MyInformationCommentView extends BaseView {
        /**
         * Both lists use MyInfomationCommentEntity, so which list the view received is known only
         * from which of these two methods is called.
         */
        void showMyComments(MyInfomationCommentEntity data);
        void showReceivedComments(MyInfomationCommentEntity data);
        void showError(String msg);
    }

    abstract class MyInformationCommentPresenter extends BasePresenter<MyInformationCommentView, MyInformationCommentModel> {
        public abstract void requestMyComments(Map<String, String> params);
        public abstract void requestReceivedComments(Map<String, String> params);
    }
}
