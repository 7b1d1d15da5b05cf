/*
 * Declares the MVP contract for loading and updating user info. The Presenter has loadUserInfo and
 * updateUserInfo, the Model has requestUserInfo and requestPhoneBind, and the View has
 * showUserInfo, showResult and showError.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.UserInfoEntity;

import java.util.Map;

public interface UserInfoContract {
	interface View extends BaseView {
		void showUserInfo(UserInfoEntity userInfoEntity);
		void showResult(BaseResponse baseResponse);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		/**
		 * requestUserInfo's callback parses into BaseResponse rather than UserInfoEntity.
		 * requestPhoneBind returns raw text through StringDialogCallback.
		 */
		void requestUserInfo(Map<String,String> map, DialogJsonCallback<BaseResponse> dialogJsonCallback, BasePresenter basePresenter);
		void requestPhoneBind(Map<String,String> map, StringDialogCallback stringDialogCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadUserInfo(Map<String,String> map);
		public abstract void updateUserInfo(Map<String,String> map);
	}
}
