/*
 * Declares the roles for loading follow and fan lists. The two requests share one string-map
 * parameter shape and one result type, BaseFollowOrFansEntity. The presenter is typed to
 * FollowOrFansView and FollowOrFansModel, and the view has a separate show method for each list.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.BaseFollowOrFansEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface FollowOrFansContract {
    interface FollowOrFansModel extends BaseModel {
        void fetchFollowList(Map<String, String> params, DialogJsonCallback<BaseFollowOrFansEntity> callback, BasePresenter presenter);
        void fetchFansList(Map<String, String> params, DialogJsonCallback<BaseFollowOrFansEntity> callback, BasePresenter presenter);
    }

    interface FollowOrFansView extends BaseView {
        /**
         * Both lists arrive as BaseFollowOrFansEntity, so the view learns which list it received
         * from the method that is called, not from the data type.
         */
        void showFollowList(BaseFollowOrFansEntity data);
        void showFansList(BaseFollowOrFansEntity data);
        void showError(String msg);
    }

    abstract class FollowOrFansPresenter extends BasePresenter<FollowOrFansView, FollowOrFansModel> {
        public abstract void requestFollowList(Map<String, String> params);
        public abstract void requestFansList(Map<String, String> params);
    }
}
