/*
 * Declares the MVP contract for a user info detail request. loadUserInfo on the Presenter takes a
 * String parameter map. requestUserInfo on the Model adds a DialogJsonCallback parsing
 * UserInfoEntity and the presenter. The View shows the entity or an error message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.user.UserInfoEntity;

import java.util.Map;

public interface UserInfoDetailContract {
	interface View extends BaseView {
		void showUserInfo(UserInfoEntity userInfoEntity);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestUserInfo(Map<String,String> map, DialogJsonCallback<UserInfoEntity> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadUserInfo(Map<String,String> map);
	}
}
