/*
 * Declares an MVP contract that adds user loading and updating to the phone-binding requests. The
 * Presenter declares four entry points, the Model has four matching requests, and the View has a
 * show method for each kind of result plus showError.
 */
package com.android.space.community.contract;

import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;

import java.util.Map;

public interface PhoneBindUserContract {
	interface View extends BaseView {
		void showPhoneBindStatus(PhoneBindStatusEntity phoneBindStatusEntity);
		void showUser(User user);
		/**
		 * requestUpdateUser parses into LibraryResult, which fits showLibraryResult. requestUser
		 * parses into User, which fits showUser or showUpdatedUser.
		 */
		void showLibraryResult(LibraryResult libraryResult);
		void showError(String msg);
		void showUpdatedUser(User user);
	}
	interface Model extends BaseModel {
		void requestPhoneBindStatus(Map<String, String> map, DialogJsonCallback<PhoneBindStatusEntity> dialogJsonCallback, BasePresenter basePresenter);
		/**
		 * The bind request alone uses StringDialogCallback, so its reply stays raw text. The other
		 * three requests are parsed by Gson into their callback's type argument.
		 */
		void requestBindPhone(Map<String, String> map, StringDialogCallback stringDialogCallback, BasePresenter basePresenter);
		void requestUser(Map<String,String> map, DialogJsonCallback<User> dialogJsonCallback, BasePresenter basePresenter);
		void requestUpdateUser(Map<String,String> map, DialogJsonCallback<LibraryResult> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadPhoneBindStatus(Map<String,String> map);
		public abstract void bindPhone(Map<String,String> map);
		public abstract void loadUser(Map<String,String> map);
		public abstract void updateUser(Map<String,String> map);
	}
}
