/*
 * Declares the roles for information content: a list request and a single-item request by id. The
 * list uses a DialogJsonCallback typed to BaseResponse, matching showResponse. The by-id request
 * uses StringDialogCallback, which has no entity type, while the view receives InfomationEntity,
 * so the implementing classes must convert the string into that entity.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.information.InfomationEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;

import java.util.Map;

/**
 * 资讯契约
 */
public interface InformationContract {
    interface InformationModel extends BaseModel {
        void fetchInfomationList(Map<String, String> params, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter);
        void fetchInfomationById(int id, StringDialogCallback callback, BasePresenter presenter);
    }

    interface InformationView extends BaseView {
        void showInfomation(InfomationEntity data);
        void showResponse(BaseResponse response);
        void showError(String msg);
    }

    abstract class InformationPresenter extends BasePresenter<InformationView, InformationModel> {
        public abstract void requestInfomationById(int id);
        public abstract void requestInfomationList(Map<String, String> params);
    }
}
