/*
 * Declares the roles for the purse request. The presenter, named just Presenter and typed to
 * PurseView and PurseModel, has one request method. fetchPurse takes a string-map request and a
 * DialogJsonCallback typed to PurseEntity, which is the type showPurse receives.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.PurseEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

/**
 * 钱包契约
 */
public interface PurseContract {

    interface PurseModel extends BaseModel {
        void fetchPurse(Map<String, String> params, DialogJsonCallback<PurseEntity> callback, BasePresenter presenter);
    }

    interface PurseView extends BaseView {
        void showPurse(PurseEntity data);
        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<PurseView, PurseModel> {
        public abstract void requestPurse(Map<String, String> params);
    }
}
