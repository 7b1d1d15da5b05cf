/*
 * Declares the roles for an information details screen: the detail, likes, attention, a text list
 * and reports. InformationDetailsPresenter is typed to InformationDetailsView and
 * InformationDetailsModel. Each model method takes a string-map request, a DialogJsonCallback
 * typed to its result, and a presenter. Several results share BaseResponse, so the view tells them
 * apart by which show method is called rather than by their type.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.information.InfomationDetailsAttenEntity;
import com.android.space.community.module.entity.information.InfomationDetailsLikeEntity;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface InformationDetailsContract {
    interface InformationDetailsModel extends BaseModel {
        void fetchDetail(Map<String, String> params, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter);
        void fetchLikeList(Map<String, String> params, DialogJsonCallback<InfomationDetailsLikeEntity> callback, BasePresenter presenter);
        void fetchLikeStatus(Map<String, String> params, DialogJsonCallback<infoDetailsLikeEntity> callback, BasePresenter presenter);
        void fetchAttention(Map<String, String> params, DialogJsonCallback<InfomationDetailsAttenEntity> callback, BasePresenter presenter);
        void fetchAttenAction(Map<String, String> params, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter);
        void fetchTextList(Map<String, String> params, DialogJsonCallback<InfomationDetailsTextListEntity> callback, BasePresenter presenter);
        void submitReport(Map<String, String> params, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter);
    }

    interface InformationDetailsView extends BaseView {
        /**
         * showResponse, showAttentionResult and showReportResult all take BaseResponse. A view
         * therefore cannot use the argument type to decide whether a detail, attention or report
         * result arrived.
         */
        void showResponse(BaseResponse response);
        void showLikeList(InfomationDetailsLikeEntity data);
        void showTextList(InfomationDetailsTextListEntity data);
        void showAtten(InfomationDetailsAttenEntity data);
        /**
         * requestDetailPage passes the liked row's position as this value.
         */
        void showLikeStatus(infoDetailsLikeEntity data, int type);
        void showAttentionResult(BaseResponse response);
        void showReportResult(BaseResponse response);
        void showError(String msg);
    }

    abstract class InformationDetailsPresenter extends BasePresenter<InformationDetailsView, InformationDetailsModel> {
        public abstract void requestDetail(Map<String, String> params);
        /**
         * This is the only request method here that takes a position, and no model method accepts
         * one. The presenter must keep the position itself until the model's callback returns, so
         * that it can pass the value on.
         */
        public abstract void requestDetailPage(Map<String, String> params, int position);
        public abstract void requestAttenAction(Map<String, String> params);
        public abstract void requestLikeList(Map<String, String> params);
        public abstract void requestTextList(Map<String, String> params);
        public abstract void requestAttention(Map<String, String> params);
        public abstract void requestLikeStatus(Map<String, String> params);
        public abstract void requestReport(Map<String, String> params);
    }
}
