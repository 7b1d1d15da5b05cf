/*
 * Declares the MVP contract for updating a user and loading their info. updateUser and
 * loadUserInfo on the Presenter pair with requestUserUpdate and requestUserInfo on the Model.
 */
package com.android.space.community.contract;

import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.user.UserUpdateEntity;

import java.util.Map;

public interface UserUpdateContract {
	interface View extends BaseView {
		void showUserUpdate(UserUpdateEntity userUpdateEntity);
		void showLibraryResult(LibraryResult libraryResult);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		/**
		 * requestUserUpdate parses into UserUpdateEntity, which fits showUserUpdate.
		 * requestUserInfo parses into LibraryResult, which fits showLibraryResult.
		 */
		void requestUserUpdate(Map<String,String> map, DialogJsonCallback<UserUpdateEntity> dialogJsonCallback, BasePresenter basePresenter);
		void requestUserInfo(Map<String,String> map, DialogJsonCallback<LibraryResult> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void updateUser(Map<String,String> map);
		public abstract void loadUserInfo(Map<String,String> map);
	}
}
