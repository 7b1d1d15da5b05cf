/*
 * Declares the MVP contract for checking and changing a phone binding. The Presenter has
 * loadPhoneBindStatus and bindPhone, and the Model has one request for each.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;

import java.util.Map;

public interface PhoneBindContract {
	interface View extends BaseView {
		void showPhoneBindStatus(PhoneBindStatusEntity phoneBindStatusEntity);
		/**
		 * The bind request replies as a String through StringDialogCallback rather than as a
		 * parsed entity, so nothing in this contract ties that text to the User passed to
		 * showUser.
		 */
		void showUser(User user);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestPhoneBindStatus(Map<String, String> map, DialogJsonCallback<PhoneBindStatusEntity> dialogJsonCallback, BasePresenter basePresenter);
		void requestBindPhone(Map<String, String> map, StringDialogCallback stringDialogCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadPhoneBindStatus(Map<String,String> map);
		public abstract void bindPhone(Map<String,String> map);
	}
}
