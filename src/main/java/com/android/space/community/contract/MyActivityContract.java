/*
 * Declares the roles for the MyActivityEntity request. MyActivityPresenter is typed to
 * MyActivityView and MyActivityModel. fetchMyActivity takes a string-map request and a
 * DialogJsonCallback typed to MyActivityEntity. showMyActivity receives that same type, and
 * showError takes a plain message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.activities.MyActivityEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface MyActivityContract {
    interface MyActivityModel extends BaseModel {
        void fetchMyActivity(Map<String, String> params, DialogJsonCallback<MyActivityEntity> callback, BasePresenter presenter);
    }

    interface MyActivityView extends BaseView {
        void showMyActivity(MyActivityEntity data);
        void showError(String msg);
    }

    abstract class MyActivityPresenter extends BasePresenter<MyActivityView, MyActivityModel> {
        public abstract void requestMyActivity(Map<String, String> params);
    }
}
