/*
 * Declares the roles for a more-brand list request. The model takes a string map and a
 * DialogJsonCallback typed to MoreBrandEntity, which is the type showMoreBrand accepts. The
 * presenter is named just Presenter, as in PurseContract and UserContract, so code that uses more
 * than one of them writes MoreBrandContract.Presenter.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.activities.MoreBrandEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface MoreBrandContract {
    interface MoreBrandModel extends BaseModel {
        void fetchMoreBrand(Map<String, String> params, DialogJsonCallback<MoreBrandEntity> callback, BasePresenter presenter);
    }

    interface MoreBrandView extends BaseView {
        void showMoreBrand(MoreBrandEntity data);
        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<MoreBrandView, MoreBrandModel> {
        public abstract void requestMoreBrand(Map<String, String> params);
    }
}
