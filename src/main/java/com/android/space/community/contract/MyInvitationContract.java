/*
 * Declares the roles for the MyInvitationEntity request. MyInvitationPresenter is typed to
 * MyInvitationView and MyInvitationModel. fetchMyInvitation takes a string-map request and a
 * DialogJsonCallback typed to MyInvitationEntity. showMyInvitation receives that same type, and
 * showError takes a plain message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.user.MyInvitationEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface MyInvitationContract {
    interface MyInvitationModel extends BaseModel {
        void fetchMyInvitation(Map<String, String> params, DialogJsonCallback<MyInvitationEntity> callback, BasePresenter presenter);
    }

    interface MyInvitationView extends BaseView {
        void showMyInvitation(MyInvitationEntity data);
        void showError(String msg);
    }

    abstract class MyInvitationPresenter extends BasePresenter<MyInvitationView, MyInvitationModel> {
        public abstract void requestMyInvitation(Map<String, String> params);
    }
}
