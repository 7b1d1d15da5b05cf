/*
 * Declares the model, view and presenter roles for app-level requests: version, assets, home text,
 * a verify code and a generic submission. AppInfoPresenter is bound to AppInfoView and
 * AppInfoModel through BasePresenter's type parameters. Each model method takes a result callback
 * and a presenter. Assets and home text use StringDialogCallback, which carries no entity type,
 * while the view receives AssetsBean and HomeTextEntity, so the implementing classes must turn the
 * string result into those entities.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.AssetsBean;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.HomeTextEntity;
import com.android.space.community.module.entity.VersionEneity;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;

import java.util.Map;

/**
 * 应用信息契约：版本、资源、首页文案等请求
 */
public interface AppInfoContract {
    interface AppInfoModel extends BaseModel {
        void fetchVersion(int type, DialogJsonCallback<VersionEneity> callback, AppInfoPresenter presenter);
        /**
         * Unlike the other methods here, this takes any BasePresenter rather than only
         * AppInfoPresenter, so a presenter from another contract also fits this parameter.
         */
        void fetchAssets(StringDialogCallback callback, BasePresenter presenter);
        void fetchHomeText(StringDialogCallback callback, AppInfoPresenter presenter);
        void submitVerifyCode(String code, DialogJsonCallback<BaseResponse> callback, AppInfoPresenter presenter, int action);
        void submitRequest(Map<String, String> params, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter);
    }

    interface AppInfoView extends BaseView {
        void showVersion(VersionEneity data);
        void showAssets(AssetsBean data);
        void showHomeText(HomeTextEntity data);
        void showResponse(BaseResponse response);
        /**
         * Carries the same int action that requestVerifyCode and submitVerifyCode accept, so the
         * view can tell responses to different verify-code actions apart; the allowed values are
         * not defined in this contract.
         */
        void showResponseWithCode(BaseResponse response, int action);
        void showError(String msg);
    }

    abstract class AppInfoPresenter extends BasePresenter<AppInfoView, AppInfoModel> {
        public abstract void requestVersion(int type);
        public abstract void requestAssets();
        public abstract void requestHomeText();
        public abstract void requestVerifyCode(String code, int action);
        public abstract void submitRequest(Map<String, String> params);
    }
}
